package com.dornetra;

/**
 * One row of the trending menu: an icon token, a title and a colour string.
 */
public class RowItem {

	private String icon;
	private String title;
	private String color;

	/**
	 * color must be a string Color.parseColor accepts, such as "#ff6666". LazyAdapter parses it
	 * for every row.
	 */
	public RowItem(String icon, String title, String color) {
		this.icon = icon;
		this.title = title;
		this.color = color;
	}

	public String getIcon() {
		return icon;
	}

	public String getTitle() {
		return title;
	}

	public String getColor() {
		return color;
	}
}
