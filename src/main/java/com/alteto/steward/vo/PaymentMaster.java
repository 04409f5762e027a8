/*
 * Serializable bill header holding the total, the state, the community and unit it belongs to, the
 * billing period, the creator and a remark. Each field has a getter and setter, with no validation
 * and no derived values.
 */
package com.alteto.steward.vo;

import java.io.Serializable;

public class PaymentMaster implements Serializable{
	private double BILLTOTAL;  //总账单费用
	/**
	 * BILLSTATE holds the state code as a String, so comparisons against the codes listed here
	 * must use string values such as "3", not ints.
	 */
	private String BILLSTATE;  //账单状态 (账单状态：1；回执状态：2；已收账：3；已领取：4)
	/**
	 * UNITID and COMMUNITYID are primitive ints that default to 0 when unset, so an id of 0 cannot
	 * be told apart from a missing id.
	 */
	private int UNITID;        //单元ID
	private int COMMUNITYID;   //部落ID 
	private String CREBY;      //管理员
	private String CREDATE;    //创建时间
	/**
	 * The billing start and end dates are plain Strings; nothing here parses them or checks that
	 * STARTDATE comes before ENDDATE.
	 */
	private String ENDDATE;    //计费结束时间
	private String REMARKS;    //备注
	private String STARTDATE;  // 计费起始时间
	private double TXTRENT;    //租金费用
	private String UUID;       //主账单ID（主账单模糊ID）
	public void setBILLSTATE(String BILLSTATE) {
		this.BILLSTATE = BILLSTATE;
	}
	public String getBILLSTATE() {
		return this.BILLSTATE;
	}
	public void setBILLTOTAL(double BILLTOTAL) {
		this.BILLTOTAL = BILLTOTAL;
	}
	public double getBILLTOTAL() {
		return this.BILLTOTAL;
	}
	public void setCOMMUNITYID(int COMMUNITYID) {
		this.COMMUNITYID = COMMUNITYID;
	}
	public int getCOMMUNITYID() {
		return this.COMMUNITYID;
	}
	public void setCREBY(String CREBY) {
		this.CREBY = CREBY;
	}
	public String getCREBY() {
		return this.CREBY;
	}
	public void setCREDATE(String CREDATE) {
		this.CREDATE = CREDATE;
	}
	public String getCREDATE() {
		return this.CREDATE;
	}
	public void setENDDATE(String ENDDATE) {
		this.ENDDATE = ENDDATE;
	}
	public String getENDDATE() {
		return this.ENDDATE;
	}
	public void setREMARKS(String REMARKS) {
		this.REMARKS = REMARKS;
	}
	public String getREMARKS() {
		return this.REMARKS;
	}
	public void setSTARTDATE(String STARTDATE) {
		this.STARTDATE = STARTDATE;
	}
	public String getSTARTDATE() {
		return this.STARTDATE;
	}
	public void setTXTRENT(double TXTRENT) {
		this.TXTRENT = TXTRENT;
	}
	public double getTXTRENT() {
		return this.TXTRENT;
	}
	public void setUNITID(int UNITID) {
		this.UNITID = UNITID;
	}
	public int getUNITID() {
		return this.UNITID;
	}
	public void setUUID(String UUID) {
		this.UUID = UUID;
	}
	public String getUUID() {
		return this.UUID;
	}
}
