package com.dornetra;

/**
 * One row of the trending menu: an icon token, a title and a colour string.
 */
public class RowItem {

	private String image;
	private String title;
	private String desc;

	public RowItem(String image, String title, String desc) {
		this.image = image;
		this.title = title;
		this.desc = desc;
	}

	public String getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}

	public String getDesc() {
		return desc;
	}
}
