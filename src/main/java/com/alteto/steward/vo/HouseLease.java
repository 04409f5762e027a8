/*
 * Read-only record of a rental listing: every field is a String with a getter and no setter,
 * including area and price, so callers must parse any numbers themselves.
 */
package com.alteto.steward.vo;

import java.io.Serializable;

/**
 * 租赁房源
 */
public class HouseLease implements Serializable {

	private String RID;
	private String BLOCKID;// 楼栋ID
	private String UNITID;// 房间ID
	private String BLOCKNO;// 楼栋号
	private String UNITNO;// 房间号
	private String TITLE;
	private String ROOM;// 户型，如 "2室1厅"
	private String AREA;// 面积
	private String PRICE;// 价格
	private String CONTENT;
	/**
	 * A single string holding several names; splitting on commas gives each image, so
	 * "a.jpg,b.jpg" yields two names.
	 */
	private String IMAGES;// 图片文件名，逗号分隔

	public String getRID() {
		return RID;
	}

	public String getBLOCKID() {
		return BLOCKID;
	}

	public String getUNITID() {
		return UNITID;
	}

	public String getBLOCKNO() {
		return BLOCKNO;
	}

	public String getUNITNO() {
		return UNITNO;
	}

	public String getTITLE() {
		return TITLE;
	}

	public String getROOM() {
		return ROOM;
	}

	public String getAREA() {
		return AREA;
	}

	public String getPRICE() {
		return PRICE;
	}

	public String getCONTENT() {
		return CONTENT;
	}

	public String getIMAGES() {
		return IMAGES;
	}
}
