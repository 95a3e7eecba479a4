/*
 * Holds one image's id, relative path, like count and share count, assigned in the constructor and
 * read through getters.
 */
package com.meldeto;

public class DornetraObject {

	int img_id;
	String path;
	int like;
	int share;

	public DornetraObject(int img_id, String path, int like, int share) {

		this.img_id = img_id;
		this.path = path;
		this.like = like;
		this.share = share;
	}

	public int getImg_id() {
		return img_id;
	}

	public int getLike() {
		return like;
	}

	public int getShare() {
		return share;
	}

	public String getPath() {
		return path;
	}
}
