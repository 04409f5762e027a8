/*
 * One menu entry: an int value for its icon, stored as bitmap_name, and a text label.
 */
package com.alteto.steward.vo;

/**
 * 菜单的名字和图标
 */
public class MenuTitlesVo {
	private int bitmap_name;
	private String content;


	public int getBitmap_name() {
		return bitmap_name;
	}


	public void setBitmap_name(int bitmap_name) {
		this.bitmap_name = bitmap_name;
	}


	public String getContent() {
		return content;
	}


	public void setContent(String content) {
		this.content = content;
	}

}
