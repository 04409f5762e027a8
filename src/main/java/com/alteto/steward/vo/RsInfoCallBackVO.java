/*
 * Wraps one page of InfoCallBackVO entries with paging details and a status code, where 0 means
 * normal. The int constructor sets status directly, while the no-argument one keeps it at 0 with
 * both references null.
 */
package com.alteto.steward.vo;

import java.io.Serializable;
import java.util.List;

public class RsInfoCallBackVO implements Serializable {
	private static final long serialVersionUID = 1L;
	private int status = 0;//0正常
	private List<InfoCallBackVO> gInfoCallBackVOList;//活动列表
	private PageInfoResultVO pageInfoResultVO;//页面子结构
	public int getStatus() {
		return status;
	}
	public RsInfoCallBackVO(int status) {
		super();
		this.status = status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	/**
	 * Under the JavaBeans rule, this pair exposes a property named GInfoCallBackVOList with a
	 * capital G, not the field name.
	 */
	public List<InfoCallBackVO> getGInfoCallBackVOList() {
		return gInfoCallBackVOList;
	}
	public void setGInfoCallBackVOList(List<InfoCallBackVO> gInfoCallBackVOList) {
		this.gInfoCallBackVOList = gInfoCallBackVOList;
	}
	public PageInfoResultVO getPageInfoResultVO() {
		return pageInfoResultVO;
	}
	public void setPageInfoResultVO(PageInfoResultVO pageInfoResultVO) {
		this.pageInfoResultVO = pageInfoResultVO;
	}
	public RsInfoCallBackVO() {
		super();
	}

}
