/*
 * Pairs one page of SUserHelpVO entries and its PageInfoResultVO with an integer status, each
 * reached through a plain get and set.
 */
package com.alteto.steward.vo;

import java.util.List;

public class RsUserHelpListResultVO {
	private PageInfoResultVO pageInfoResultVO;

	private List<SUserHelpVO> sUserHelpListVo;

	public List<SUserHelpVO> getsUserHelpListVo() {
		return sUserHelpListVo;
	}

	public void setsUserHelpListVo(List<SUserHelpVO> sUserHelpListVo) {
		this.sUserHelpListVo = sUserHelpListVo;
	}

	public PageInfoResultVO getPageInfoResultVO() {
		return pageInfoResultVO;
	}

	public void setPageInfoResultVO(PageInfoResultVO pageInfoResultVO) {
		this.pageInfoResultVO = pageInfoResultVO;
	}

	public RsUserHelpListResultVO() {

	}

	/** 处理状态 */
	private int status;

	/**
	 * Sets only the status; the list and the page info stay null until their setters run.
	 */
	public RsUserHelpListResultVO(int status) {
		this.status = status;
	}

	public int getStatus() {
		return this.status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
