/*
 * Serializable bean holding one record's fields as private values with public getter and setter
 * pairs. Most fields are Strings, and VIEWS, COMMUNITYID and USERID are ints. The class adds no
 * checks or conversions, so each setter stores its argument exactly as given.
 */
package com.alteto.steward.vo;

import java.io.Serializable;

public class Tiaozao implements Serializable{
	private String CREDATE;
	private String LXR;
	private String OLD;
	private String TITLE;
	/**
	 * PRICE is kept as a String, so no numeric parsing or validation happens in this class.
	 */
	private String PRICE;
	private String PIC;
	private String RID;
	/**
	 * An int, so a record built without calling setVIEWS reports 0 views.
	 */
	private int VIEWS;
	private String TEL;
	private String CONTENT;
	private String KIND;
	private String TYPE;
	private String STATE;
	private String STATE_DESC;
	public String getSTATE() {
		return STATE;
	}
	public void setSTATE(String sTATE) {
		STATE = sTATE;
	}
	public String getSTATE_DESC() {
		return STATE_DESC;
	}
	public void setSTATE_DESC(String sTATE_DESC) {
		STATE_DESC = sTATE_DESC;
	}
	private String COMMUNITYNAME;
	public String getCOMMUNITYNAME() {
		return COMMUNITYNAME;
	}
	public void setCOMMUNITYNAME(String cOMMUNITYNAME) {
		COMMUNITYNAME = cOMMUNITYNAME;
	}
	public int getVIEWS() {
		return VIEWS;
	}
	public void setVIEWS(int vIEWS) {
		VIEWS = vIEWS;
	}
	/**
	 * Like USERID, this int reads as 0 until its setter is called.
	 */
	private int COMMUNITYID;
	public int getCOMMUNITYID() {
		return COMMUNITYID;
	}
	public void setCOMMUNITYID(int cOMMUNITYID) {
		COMMUNITYID = cOMMUNITYID;
	}
	public int getUSERID() {
		return USERID;
	}
	public void setUSERID(int uSERID) {
		USERID = uSERID;
	}
	/**
	 * Declared after its accessors, which Java allows; it is the only USERID field the getter and
	 * setter use.
	 */
	private int USERID;
	public String getCONTENT() {
		return CONTENT;
	}
	public void setCONTENT(String cONTENT) {
		CONTENT = cONTENT;
	}
	public String getKIND() {
		return KIND;
	}
	public void setKIND(String kIND) {
		KIND = kIND;
	}
	public String getCREDATE() {
		return CREDATE;
	}
	public void setCREDATE(String cREDATE) {
		CREDATE = cREDATE;
	}
	public String getLXR() {
		return LXR;
	}
	public void setLXR(String lXR) {
		LXR = lXR;
	}
	public String getOLD() {
		return OLD;
	}
	public void setOLD(String oLD) {
		OLD = oLD;
	}
	public String getTITLE() {
		return TITLE;
	}
	public void setTITLE(String tITLE) {
		TITLE = tITLE;
	}
	public String getPRICE() {
		return PRICE;
	}
	public void setPRICE(String pRICE) {
		PRICE = pRICE;
	}
	public String getPIC() {
		return PIC;
	}
	public void setPIC(String pIC) {
		PIC = pIC;
	}
	public String getRID() {
		return RID;
	}
	public void setRID(String rID) {
		RID = rID;
	}
	public String getTEL() {
		return TEL;
	}
	public void setTEL(String tEL) {
		TEL = tEL;
	}
	public String getTYPE() {
		return TYPE;
	}
	public void setTYPE(String tYPE) {
		TYPE = tYPE;
	}
}
