/*
 * Collects the fields of a bill to publish through setters only, with no getters; the dates, rent
 * and total stay as strings, and this class neither checks nor converts them.
 */
package com.alteto.steward.vo;

import java.io.Serializable;

/**
 * 发布账单的主账单，金额以字符串提交
 */
public class AddBillMaster implements Serializable {

	private String STARTDATE;// 计费起始时间
	private String ENDDATE;// 计费结束时间
	private String TXTRENT;// 租金费用
	private String REMARKS;// 备注
	private String BILLTOTAL;// 总账单费用

	public void setSTARTDATE(String sTARTDATE) {
		STARTDATE = sTARTDATE;
	}

	public void setENDDATE(String eNDDATE) {
		ENDDATE = eNDDATE;
	}

	public void setTXTRENT(String tXTRENT) {
		TXTRENT = tXTRENT;
	}

	public void setREMARKS(String rEMARKS) {
		REMARKS = rEMARKS;
	}

	public void setBILLTOTAL(String bILLTOTAL) {
		BILLTOTAL = bILLTOTAL;
	}
}
