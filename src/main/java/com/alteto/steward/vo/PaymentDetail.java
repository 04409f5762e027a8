/*
 * One fee line of a bill with a numeric rate, quantity and total; the total is stored as given and
 * is not computed here from rate times quantity.
 */
package com.alteto.steward.vo;

import java.io.Serializable;

/**
 * 账单的一项费用
 */
public class PaymentDetail implements Serializable {

	private String FEETYPE_DEC;// 费用名称
	private double FEERATE;// 费率
	private double QUANTITY;// 数量
	/**
	 * A double, so a whole amount such as 80 reads as "80.0" when joined into a string.
	 */
	private double FEETOTAL;// 费用总额

	public String getFEETYPE_DEC() {
		return FEETYPE_DEC;
	}

	public void setFEETYPE_DEC(String fEETYPE_DEC) {
		FEETYPE_DEC = fEETYPE_DEC;
	}

	public double getFEERATE() {
		return FEERATE;
	}

	public void setFEERATE(double fEERATE) {
		FEERATE = fEERATE;
	}

	public double getQUANTITY() {
		return QUANTITY;
	}

	public void setQUANTITY(double qUANTITY) {
		QUANTITY = qUANTITY;
	}

	public double getFEETOTAL() {
		return FEETOTAL;
	}

	public void setFEETOTAL(double fEETOTAL) {
		FEETOTAL = fEETOTAL;
	}
}
