/*
 * Holds one page of SNewsVO entries together with an integer status and the paging details from
 * PageInfoResultVO, so all three can be returned as one Serializable object.
 */
package com.alteto.steward.vo;

import java.io.Serializable;
import java.util.List;

public class RsNewsListResultVO implements Serializable {
	private static final long serialVersionUID = 1L;

	private PageInfoResultVO pageInfoResultVO;

	public PageInfoResultVO getPageInfoResultVO() {
		return pageInfoResultVO;
	}

	public void setPageInfoResultVO(PageInfoResultVO pageInfoResultVO) {
		this.pageInfoResultVO = pageInfoResultVO;
	}

	private int status;

	/**
	 * Stays null until setsNewsVOList is called, because neither constructor creates a list.
	 */
	private List<SNewsVO> sNewsVOList;

	public RsNewsListResultVO(){

	}

	public RsNewsListResultVO(int status){
		this.status = status;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public List<SNewsVO> getsNewsVOList() {
		return sNewsVOList;
	}

	public void setsNewsVOList(List<SNewsVO> sNewsVOList) {
		this.sNewsVOList = sNewsVOList;
	}



}
