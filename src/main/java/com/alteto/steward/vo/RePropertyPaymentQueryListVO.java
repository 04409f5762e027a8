/*
 * Pairs a PageInfoResultVO for paging with a quarter id and a resident id, both boxed Integers,
 * through plain getters and setters.
 */
package com.alteto.steward.vo;

/**
 * 物业账单列表VO
 */
public class RePropertyPaymentQueryListVO {
  //消息入参VO
  private PageInfoResultVO pageInfoResultVO;

public PageInfoResultVO getPageInfoResultVO() {
	return pageInfoResultVO;
}

public void setPageInfoResultVO(PageInfoResultVO pageInfoResultVO) {
	this.pageInfoResultVO = pageInfoResultVO;
}

//季度id
private Integer proQuaterId;
public Integer getProQuaterId() {
	return proQuaterId;
}

public void setProQuaterId(Integer proQuaterId) {
	this.proQuaterId = proQuaterId;
}

//住户id
private Integer userId;

public Integer getUserId() {
	return userId;
}

public void setUserId(Integer userId) {
	this.userId = userId;
}
}
