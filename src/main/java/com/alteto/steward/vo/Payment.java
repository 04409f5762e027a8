/*
 * Pairs one bill's master record with its list of fee lines, both exposed through getters only.
 */
package com.alteto.steward.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 账单：主账单和费用明细
 */
public class Payment implements Serializable {

	private PaymentMaster master;
	private List<PaymentDetail> detail;

	public PaymentMaster getMaster() {
		return master;
	}

	public List<PaymentDetail> getDetail() {
		return detail;
	}
}
