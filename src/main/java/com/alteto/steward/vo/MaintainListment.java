/*
 * Serializable record of one trouble report as listed. It holds the remark texts and images, a
 * float mark, the state, a suggestion and the trouble title. Creation, dispatch, arrival and
 * completion times are kept as strings. It also carries the location chain of district, community,
 * block, unit and cell, by id, number and name, plus the ids and names of the users, dispatchers,
 * accepters and completers linked to it. Each field has a plain getter and setter. Some setters
 * use this.FIELD because the parameter shares the field's name, and others use a differently cased
 * parameter name.
 */
package com.alteto.steward.vo;

import java.io.Serializable;

public class MaintainListment implements Serializable {

    private String REMARK;
    private String REMARK_SUB;
    /**
     * A single string, so several images can only arrive encoded in one value. The same holds for
     * COMIMAGES.
     */
    private String IMAGES;
    /**
     * MARK is a float and reads 0.0 until it is set.
     */
    private float MARK;
    private String COMPLETEDATE;
    private String CREDATE;
    private String RID;
    private String STATE;
    private String SUGGESTION;
    private String TROUBLETITLE;
    private String DISPATCHTIME;
    private String ARRIVALTIME;

    /**
     * Unit, community and cell ids are ints, while BLOCKNO, UNITNO and the cell numbers are
     * strings, so the two kinds cannot be compared directly.
     */
    private int UNITID;
    private int COMMUNITYID;

    private int CELLID;
    private String SBRID;
    private String JD;

    private String USERNAME;
    private int USERID;
    private String DISTRICTNAME;
    private String COMMUNITYNAME;
    /**
     * CELLNO is a separate field from CELLNNO, and each has its own accessors. Setting one leaves
     * the other unchanged.
     */
    private String CELLNO;
    private String ADDR;
    private String UNITNAME;
    private String DISPATCHID;
    private String ACCEPTERNAME;
    private String COMPLETEBY;
    private String REALNAME;
    private String DISPATCHNAME;
    private String NAME;
    private String CELLNAME;
    private String BLOCKNAME;
    private String CELLNNO;
    private String BLOCKNO;
    private String UNITNO;
    private String ACCEPTERID;
    private String COMREMARK;
    private String COMIMAGES;

    public String getBLOCKNAME() {
        return BLOCKNAME;
    }

    public void setBLOCKNAME(String bLOCKNAME) {
        BLOCKNAME = bLOCKNAME;
    }

    public String getBLOCKNO() {
        return BLOCKNO;
    }

    public void setBLOCKNO(String bLOCKNO) {
        BLOCKNO = bLOCKNO;
    }

    public String getCELLNAME() {
        return CELLNAME;
    }

    public void setCELLNAME(String cELLNAME) {
        CELLNAME = cELLNAME;
    }

    public String getCELLNNO() {
        return CELLNNO;
    }

    public void setCELLNNO(String cELLNNO) {
        CELLNNO = cELLNNO;
    }

    public String getUNITNO() {
        return UNITNO;
    }

    public void setUNITNO(String uNITNO) {
        UNITNO = uNITNO;
    }

    /**
     * The parameter has the same name as the field, so this. is required. Without it, the line
     * would assign the parameter to itself and leave the field unchanged.
     */
    public void setCOMMUNITYID(int COMMUNITYID) {
        this.COMMUNITYID = COMMUNITYID;
    }

    public int getCOMMUNITYID() {
        return this.COMMUNITYID;
    }

    public void setCREDATE(String CREDATE) {
        this.CREDATE = CREDATE;
    }

    public String getCREDATE() {
        return this.CREDATE;
    }

    public void setIMAGES(String IMAGES) {
        this.IMAGES = IMAGES;
    }

    public String getIMAGES() {
        return this.IMAGES;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public String getREMARK() {
        return this.REMARK;
    }

    public String getRID() {
        return RID;
    }

    /**
     * Here the parameter is spelled rID, so the bare name RID already refers to the field.
     */
    public void setRID(String rID) {
        RID = rID;
    }

    public void setSTATE(String STATE) {
        this.STATE = STATE;
    }

    public String getSTATE() {
        return this.STATE;
    }

    public void setTROUBLETITLE(String TROUBLETITLE) {
        this.TROUBLETITLE = TROUBLETITLE;
    }

    public String getTROUBLETITLE() {
        return this.TROUBLETITLE;
    }

    public void setUNITID(int UNITID) {
        this.UNITID = UNITID;
    }

    public int getUNITID() {
        return this.UNITID;
    }

    public void setUSERID(int USERID) {
        this.USERID = USERID;
    }

    public int getUSERID() {
        return this.USERID;
    }

    public String getDISPATCHTIME() {
        return DISPATCHTIME;
    }

    public void setDISPATCHTIME(String dISPATCHTIME) {
        DISPATCHTIME = dISPATCHTIME;
    }

    public String getARRIVALTIME() {
        return ARRIVALTIME;
    }

    public void setARRIVALTIME(String aRRIVALTIME) {
        ARRIVALTIME = aRRIVALTIME;
    }

    public String getCOMPLETEDATE() {
        return COMPLETEDATE;
    }

    public void setCOMPLETEDATE(String cOMPLETEDATE) {
        COMPLETEDATE = cOMPLETEDATE;
    }

    public String getUSERNAME() {
        return USERNAME;
    }

    public void setUSERNAME(String uSERNAME) {
        USERNAME = uSERNAME;
    }

    public String getACCEPTERNAME() {
        return ACCEPTERNAME;
    }

    public void setACCEPTERNAME(String aCCEPTERNAME) {
        ACCEPTERNAME = aCCEPTERNAME;
    }

    public String getREMARK_SUB() {
        return REMARK_SUB;
    }

    public void setREMARK_SUB(String rEMARK_SUB) {
        REMARK_SUB = rEMARK_SUB;
    }

    public String getREALNAME() {
        return REALNAME;
    }

    public void setREALNAME(String rEALNAME) {
        REALNAME = rEALNAME;
    }

    public String getDISPATCHNAME() {
        return DISPATCHNAME;
    }

    public void setDISPATCHNAME(String dISPATCHNAME) {
        DISPATCHNAME = dISPATCHNAME;
    }

    public String getSUGGESTION() {
        return SUGGESTION;
    }

    public void setSUGGESTION(String sUGGESTION) {
        SUGGESTION = sUGGESTION;
    }

    public String getCOMMUNITYNAME() {
        return COMMUNITYNAME;
    }

    public void setCOMMUNITYNAME(String cOMMUNITYNAME) {
        COMMUNITYNAME = cOMMUNITYNAME;
    }

    public String getDISTRICTNAME() {
        return DISTRICTNAME;
    }

    public void setDISTRICTNAME(String dISTRICTNAME) {
        DISTRICTNAME = dISTRICTNAME;
    }

    public String getCELLNO() {
        return CELLNO;
    }

    public void setCELLNO(String cELLNO) {
        CELLNO = cELLNO;
    }

    /**
     * Returns the primitive float, so an unset mark comes back as 0.0 rather than null.
     */
    public float getMARK() {
        return MARK;
    }

    public void setMARK(float mARK) {
        MARK = mARK;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String nAME) {
        NAME = nAME;
    }

    public String getADDR() {
        return ADDR;
    }

    public void setADDR(String aDDR) {
        ADDR = aDDR;
    }

    public String getUNITNAME() {
        return UNITNAME;
    }

    public void setUNITNAME(String uNITNAME) {
        UNITNAME = uNITNAME;
    }

    public String getDISPATCHID() {
        return DISPATCHID;
    }

    public void setDISPATCHID(String dISPATCHID) {
        DISPATCHID = dISPATCHID;
    }

    public String getCOMPLETEBY() {
        return COMPLETEBY;
    }

    public void setCOMPLETEBY(String cOMPLETEBY) {
        COMPLETEBY = cOMPLETEBY;
    }

    public int getCELLID() {
        return CELLID;
    }

    public void setCELLID(int cELLID) {
        CELLID = cELLID;
    }

    public String getJD() {
        return JD;
    }

    public void setJD(String jD) {
        JD = jD;
    }

    public String getSBRID() {
        return SBRID;
    }

    public void setSBRID(String sBRID) {
        SBRID = sBRID;
    }

    public String getACCEPTERID() {
        return ACCEPTERID;
    }

    public void setACCEPTERID(String aCCEPTERID) {
        ACCEPTERID = aCCEPTERID;
    }

    public String getCOMREMARK() {
        return COMREMARK;
    }

    public void setCOMREMARK(String cOMREMARK) {
        COMREMARK = cOMREMARK;
    }

    public String getCOMIMAGES() {
        return COMIMAGES;
    }

    public void setCOMIMAGES(String cOMIMAGES) {
        COMIMAGES = cOMIMAGES;
    }

}
