package com.alteto.steward.vo;

import java.io.Serializable;

/**
 * Serializable record of one Huodong entry. It holds the entry's title, address, content, start
 * and end times, picture, contact number, status, type and key, along with who published it and
 * when. It also carries a comment count and a participant count, a whole-number fee, the current
 * user's favourite flag, and the related shop and community names and ids. Each field is private
 * with a plain getter and setter, and nothing is parsed or checked, so dates and times stay as
 * whatever strings were supplied.
 */
public class Huodong implements Serializable {
	// 活动签订主体日期
	private String CREDATE;// 活动签订主体日期
	// 活动签订的发布的主体
	private String CREBY;// 活动签订的发布的主体
	private String AC_NAME;// 活动的标题
	private String ADDR;// 活动地址
	private String CONTENT;// 活动的内容，详细信息
	private String ENDTIME;// 活动的结束时间
	private String PIC;// 活动的图片
	/**
	 * The start time is a raw string, and the class never compares it with ENDTIME.
	 */
	private String STARTTIME;// 活动的开始时间
	private String TEL;// 主体联系方式
	private String STATUS;// 活动的状态
	private String TYPE;// 活动的类型
	/**
	 * The key is kept as a String, not a number.
	 */
	private String RID;// 主键id
	// 活动评论数量
	private int COMMENTCOUNT;// 活动评论数量
	// 活动参与的数量
	private int LIKECOUNT;// 活动参与的数量
	// 商家的图片
	private String SHOPIMAGE;// 商家的图片
	// 商家的费用
	private int FEE;// 商家的费用
	// 改用户是否收藏该活动 0：未收藏；1：已收藏
	private int ISLIKE;// 改用户是否收藏该活动 0：未收藏；1：已收藏
	// 商家的id
	private String SHOPID;// 商家的id
	// 社区名称
	private String COMMUNITYNAME;// 社区名称
	// 店铺名称
	private String SHOPNAME;// 店铺名称
	/**
	 * These two fields carry no notes and are plain strings, set separately from CREBY.
	 */
	private String REALNAME;
	private String USERNAME;

	public String getRID() {
		return RID;
	}



	public String getUSERNAME() {
		return USERNAME;
	}

	public void setUSERNAME(String uSERNAME) {
		USERNAME = uSERNAME;
	}

	public String getREALNAME() {
		return REALNAME;
	}

	public void setREALNAME(String rEALNAME) {
		REALNAME = rEALNAME;
	}

	public void setRID(String rID) {
		RID = rID;
	}

	public String getCREDATE() {
		return CREDATE;
	}

	public String getCREBY() {
		return CREBY;
	}

	public void setCREBY(String cREBY) {
		CREBY = cREBY;
	}

	public void setCREDATE(String cREDATE) {
		CREDATE = cREDATE;
	}

	public String getAC_NAME() {
		return AC_NAME;
	}

	public void setAC_NAME(String aC_NAME) {
		AC_NAME = aC_NAME;
	}

	public String getADDR() {
		return ADDR;
	}

	public void setADDR(String aDDR) {
		ADDR = aDDR;
	}

	public String getCONTENT() {
		return CONTENT;
	}

	public void setCONTENT(String cONTENT) {
		CONTENT = cONTENT;
	}

	public String getENDTIME() {
		return ENDTIME;
	}

	public void setENDTIME(String eNDTIME) {
		ENDTIME = eNDTIME;
	}

	public String getPIC() {
		return PIC;
	}

	public void setPIC(String pIC) {
		PIC = pIC;
	}

	public String getSTARTTIME() {
		return STARTTIME;
	}

	public void setSTARTTIME(String sTARTTIME) {
		STARTTIME = sTARTTIME;
	}

	public String getTEL() {
		return TEL;
	}

	public void setTEL(String tEL) {
		TEL = tEL;
	}

	public String getSTATUS() {
		return STATUS;
	}

	public void setSTATUS(String sTATUS) {
		STATUS = sTATUS;
	}

	public String getTYPE() {
		return TYPE;
	}

	public void setTYPE(String tYPE) {
		TYPE = tYPE;
	}

	/**
	 * An int field reads 0 until it is set, so a count that was never supplied looks the same as a
	 * real zero.
	 */
	public int getCOMMENTCOUNT() {
		return COMMENTCOUNT;
	}

	public void setCOMMENTCOUNT(int cOMMENTCOUNT) {
		COMMENTCOUNT = cOMMENTCOUNT;
	}

	public int getLIKECOUNT() {
		return LIKECOUNT;
	}

	public void setLIKECOUNT(int lIKECOUNT) {
		LIKECOUNT = lIKECOUNT;
	}

	public String getSHOPIMAGE() {
		return SHOPIMAGE;
	}

	public void setSHOPIMAGE(String sHOPIMAGE) {
		SHOPIMAGE = sHOPIMAGE;
	}

	/**
	 * FEE is an int, so it cannot hold a fractional amount.
	 */
	public int getFEE() {
		return FEE;
	}

	public void setFEE(int fEE) {
		FEE = fEE;
	}

	/**
	 * Reads 0 (not favourited) when the value was never set, because 0 is the int default.
	 */
	public int getISLIKE() {
		return ISLIKE;
	}

	public void setISLIKE(int iSLIKE) {
		ISLIKE = iSLIKE;
	}

	public String getSHOPID() {
		return SHOPID;
	}

	public void setSHOPID(String sHOPID) {
		SHOPID = sHOPID;
	}

	public String getCOMMUNITYNAME() {
		return COMMUNITYNAME;
	}

	public void setCOMMUNITYNAME(String cOMMUNITYNAME) {
		COMMUNITYNAME = cOMMUNITYNAME;
	}

	public String getSHOPNAME() {
		return SHOPNAME;
	}

	public void setSHOPNAME(String sHOPNAME) {
		SHOPNAME = sHOPNAME;
	}
}
