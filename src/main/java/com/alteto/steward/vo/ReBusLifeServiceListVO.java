/*
 * Holds a PageInfoResultVO for paging together with a life-service menu id stored as a String; the
 * accessors store and return each reference unchanged.
 */
package com.alteto.steward.vo;

public class ReBusLifeServiceListVO {
	private PageInfoResultVO pageInfoResultVO;

	public PageInfoResultVO getPageInfoResultVO() {
		return pageInfoResultVO;
	}

	public void setPageInfoResultVO(PageInfoResultVO pageInfoResultVO) {
		this.pageInfoResultVO = pageInfoResultVO;
	}
//生活服务菜单项Id
	private String lifeMenuId;

	public String getLifeMenuId() {
		return lifeMenuId;
	}

	public void setLifeMenuId(String lifeMenuId) {
		this.lifeMenuId = lifeMenuId;
	}
	
}
