/*
 * Plain serializable holder for a notice entry: creator id and name, title, creation date as text,
 * remark, a numeric RID and a view count, each read and written through a getter and setter pair
 * with no checks or conversion.
 */
package com.alteto.steward.vo;

import java.io.Serializable;

/**
 * 公告消息
 */
public class Msg implements Serializable{
	private String CREBY;
	private String CREBYNAME;
	private String NOTICETITLE;
	private String CREDATE;
	private String REMARK;
	/**
	 * RID and VIEWS are primitive ints, so an instance that never had them set reports 0 rather
	 * than null.
	 */
	private int RID;
	private int VIEWS;
	public int getVIEWS() {
		return VIEWS;
	}
	public void setVIEWS(int vIEWS) {
		VIEWS = vIEWS;
	}
	public String getCREBY() {
		return CREBY;
	}
	public void setCREBY(String cREBY) {
		CREBY = cREBY;
	}
	public String getCREBYNAME() {
		return CREBYNAME;
	}
	public void setCREBYNAME(String cREBYNAME) {
		CREBYNAME = cREBYNAME;
	}
	
	public String getNOTICETITLE() {
		return NOTICETITLE;
	}
	public void setNOTICETITLE(String nOTICETITLE) {
		NOTICETITLE = nOTICETITLE;
	}
	public String getCREDATE() {
		return CREDATE;
	}
	public void setCREDATE(String cREDATE) {
		CREDATE = cREDATE;
	}
	public String getREMARK() {
		return REMARK;
	}
	public void setREMARK(String rEMARK) {
		REMARK = rEMARK;
	}
	public int getRID() {
		return RID;
	}
	public void setRID(int rID) {
		RID = rID;
	}
	
}
