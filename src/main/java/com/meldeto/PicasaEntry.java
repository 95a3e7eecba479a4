/*
 * Holds one grid tile: an id, a title, a thumbnail URL and a star flag.
 * HeaderFooterGridViewAdapter shows the title, loads the thumbnail and hides the star badge when
 * the flag equals "0", ignoring case.
 */
package com.meldeto;

public class PicasaEntry {

	private String mId;
	private String mTitle;
	private String mThumbnailUrl;
	private String mstar;
	public PicasaEntry(String id, String title, String thumbnailUrl, String star) {
		mId = id;
		mTitle = title;
		mThumbnailUrl = thumbnailUrl;
		mstar=star;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getThumbnailUrl() {
		return mThumbnailUrl;
	}
	public String getStar(){
		return mstar;
	}
	public String getmId(){
		return mId;
	}
}
