/*
 * Extends BaseVO with a PageInfoResultVO for paging, held by reference and exposed through a plain
 * getter and setter.
 */
package com.alteto.steward.vo;

public class ReNewsVO extends BaseVO{
	/**
	 * 功能：发布物业新闻
	 */
	private static final long serialVersionUID = 1L;
	//消息入参VO
	private PageInfoResultVO pageInfoResultVO;
	public PageInfoResultVO getPageInfoResultVO() {
		return pageInfoResultVO;
	}
	public void setPageInfoResultVO(PageInfoResultVO pageInfoResultVO) {
		this.pageInfoResultVO = pageInfoResultVO;
	}
	
}
