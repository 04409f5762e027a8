/*
 * Serializable holder for one bill line: a fee type and its total amount, both kept as strings.
 */
package com.alteto.steward.vo;

import java.io.Serializable;

public class AddBillDetail implements Serializable {

	private String FEETYPE;// 费用类型
	private String FEETOTAL;// 费用总额


	public String getFEETYPE() {
		return FEETYPE;
	}

	public void setFEETYPE(String fEETYPE) {
		FEETYPE = fEETYPE;
	}

	public String getFEETOTAL() {
		return FEETOTAL;
	}

	public void setFEETOTAL(String fEETOTAL) {
		FEETOTAL = fEETOTAL;
	}



}
