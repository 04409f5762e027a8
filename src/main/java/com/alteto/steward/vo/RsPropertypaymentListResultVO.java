/*
 * Wraps one page of SPropertyPaymentVO records with its PageInfoResultVO and an integer status, so
 * the three travel together as a single Serializable value.
 */
package com.alteto.steward.vo;

import java.io.Serializable;
import java.util.List;

public class RsPropertypaymentListResultVO implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Reads as 0 when the no-argument constructor is used, since an int field cannot be null.
	 */
	private int status;

	private PageInfoResultVO pageInfoResultVO;

	/**
	 * Null until setsPropertyPaymentVOList is called.
	 */
	private List<SPropertyPaymentVO> sPropertyPaymentVOList;

	public RsPropertypaymentListResultVO() {

	}

	public RsPropertypaymentListResultVO(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public PageInfoResultVO getPageInfoResultVO() {
		return pageInfoResultVO;
	}

	public void setPageInfoResultVO(PageInfoResultVO pageInfoResultVO) {
		this.pageInfoResultVO = pageInfoResultVO;
	}

	public List<SPropertyPaymentVO> getsPropertyPaymentVOList() {
		return sPropertyPaymentVOList;
	}

	public void setsPropertyPaymentVOList(List<SPropertyPaymentVO> sPropertyPaymentVOList) {
		this.sPropertyPaymentVOList = sPropertyPaymentVOList;
	}

}
