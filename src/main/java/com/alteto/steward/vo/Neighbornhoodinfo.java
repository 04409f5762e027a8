/*
 * Serializable record whose fields match upper-case keys such as RID, COMMUNITYID and CREDATE, as
 * the sample values beside them show. Every value except HELPERID is kept as a String, and each
 * field has a plain getter and setter that store or return it unchanged.
 */
package com.alteto.steward.vo;

import java.io.Serializable;

/**
 * The fields have package-private access, so other code in the same package can read or write them
 * directly without going through the accessors.
 */
public class Neighbornhoodinfo implements Serializable{
	/**
	 * The sample RID beside this line is larger than the int maximum of 2147483647, so holding it
	 * as a String keeps it intact whatever its length.
	 */
	String RID;//"RID":16080624463328,
	String COMMUNITYID;//"COMMUNITYID":1000,
	String BLOCKID;//"BLOCKID":14,
	String UNITID;//"UNITID":10,
	String USERID;
	String CONTEXT;//"大幅度撒旦法",
	/**
	 * VIEWS and MARK are Strings even though their samples are numbers, so callers must parse them
	 * before doing arithmetic, and a missing value stays null rather than 0.
	 */
	String VIEWS;//"VIEWS":0,
	String CREDATE;//"CREDATE":"2016-08-06 10:54:09",
	String LXDH;
	String STATE;//"STATE":"1",
	String IMAGES;
	String MARK;//"MARK":2
	String CODE_TYPE;
	String CODE;
	String CODE_VALUE;
	String TYPE;
	String HELPERNAME;
	/**
	 * HELPERID is the only primitive field, so it reads 0 when never set, while the String fields
	 * stay null.
	 */
	int HELPERID;
	String EVALUATE;
	String HX_SYS_CODE;
	String TYPE_DESC;
	public String getTYPE_DESC() {
		return TYPE_DESC;
	}
	public void setTYPE_DESC(String tYPE_DESC) {
		TYPE_DESC = tYPE_DESC;
	}
	public String getRID() {
		return RID;
	}
	public void setRID(String rID) {
		RID = rID;
	}
	public String getCOMMUNITYID() {
		return COMMUNITYID;
	}
	public void setCOMMUNITYID(String cOMMUNITYID) {
		COMMUNITYID = cOMMUNITYID;
	}
	public String getBLOCKID() {
		return BLOCKID;
	}
	public void setBLOCKID(String bLOCKID) {
		BLOCKID = bLOCKID;
	}
	public String getUNITID() {
		return UNITID;
	}
	public void setUNITID(String uNITID) {
		UNITID = uNITID;
	}
	public String getUSERID() {
		return USERID;
	}
	public void setUSERID(String uSERID) {
		USERID = uSERID;
	}
	public String getCONTEXT() {
		return CONTEXT;
	}
	public void setCONTEXT(String cONTEXT) {
		CONTEXT = cONTEXT;
	}
	public String getVIEWS() {
		return VIEWS;
	}
	public void setVIEWS(String vIEWS) {
		VIEWS = vIEWS;
	}
	public String getCREDATE() {
		return CREDATE;
	}
	public void setCREDATE(String cREDATE) {
		CREDATE = cREDATE;
	}
	public String getLXDH() {
		return LXDH;
	}
	public void setLXDH(String lXDH) {
		LXDH = lXDH;
	}
	public String getSTATE() {
		return STATE;
	}
	public void setSTATE(String sTATE) {
		STATE = sTATE;
	}
	public String getIMAGES() {
		return IMAGES;
	}
	public void setIMAGES(String iMAGES) {
		IMAGES = iMAGES;
	}
	public String getMARK() {
		return MARK;
	}
	public void setMARK(String mARK) {
		MARK = mARK;
	}
	public int getHELPERID() {
		return HELPERID;
	}
	public void setHELPERID(int hELPERID) {
		HELPERID = hELPERID;
	}
	public String getEVALUATE() {
		return EVALUATE;
	}
	public void setEVALUATE(String eVALUATE) {
		EVALUATE = eVALUATE;
	}
	public String getHX_SYS_CODE() {
		return HX_SYS_CODE;
	}
	public void setHX_SYS_CODE(String hX_SYS_CODE) {
		HX_SYS_CODE = hX_SYS_CODE;
	}
	public String getCODE_TYPE() {
		return CODE_TYPE;
	}
	public void setCODE_TYPE(String cODE_TYPE) {
		CODE_TYPE = cODE_TYPE;
	}
	public String getCODE() {
		return CODE;
	}
	public void setCODE(String cODE) {
		CODE = cODE;
	}
	public String getCODE_VALUE() {
		return CODE_VALUE;
	}
	public void setCODE_VALUE(String cODE_VALUE) {
		CODE_VALUE = cODE_VALUE;
	}
	public String getTYPE() {
		return TYPE;
	}
	public void setTYPE(String tYPE) {
		TYPE = tYPE;
	}
	public String getHELPERNAME() {
		return HELPERNAME;
	}
	public void setHELPERNAME(String hELPERNAME) {
		HELPERNAME = hELPERNAME;
	}
	
}
