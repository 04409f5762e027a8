/*
 * Extends the inherited code and message with a data list of PaymentDetail fee lines.
 */
package com.alteto.steward.vo;

import java.util.List;

/**
 * 账单明细列表
 */
public class RsPaymentDetail extends BaseModel {

	private List<PaymentDetail> data;

	public List<PaymentDetail> getData() {
		return data;
	}
}
