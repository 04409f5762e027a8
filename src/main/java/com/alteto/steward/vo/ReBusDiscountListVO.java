/*
 * Pairs a discount type id, kept as a String, with a PageInfoResultVO for paging. Both are set and
 * read through plain accessors without checks.
 */
package com.alteto.steward.vo;

public class ReBusDiscountListVO {
	private String discountTypeId;
	private PageInfoResultVO pageInfoResultVO;
	public PageInfoResultVO getPageInfoResultVO() {
		return pageInfoResultVO;
	}
	public void setPageInfoResultVO(PageInfoResultVO pageInfoResultVO) {
		this.pageInfoResultVO = pageInfoResultVO;
	}

	public String getDiscountTypeId() {
		return discountTypeId;
	}
	public void setDiscountTypeId(String discountTypeId) {
		this.discountTypeId = discountTypeId;
	}

}
