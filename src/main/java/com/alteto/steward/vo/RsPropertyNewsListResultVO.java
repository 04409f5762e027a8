/*
 * Holds an integer status, a PageInfoResultVO and a list of SPropertyNewsVO in one Serializable
 * object, each reached through a plain get and set.
 */
package com.alteto.steward.vo;

import java.io.Serializable;
import java.util.List;

public class RsPropertyNewsListResultVO implements Serializable {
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
	 * Holds whatever list reference setsPropertyNewsVOList received, without copying it, and is
	 * null until that setter runs.
	 */
	private List<SPropertyNewsVO> sPropertyNewsVOList;

	public RsPropertyNewsListResultVO(){

	}

	public RsPropertyNewsListResultVO(int status){
		this.status = status;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public List<SPropertyNewsVO> getsPropertyNewsVOList() {
		return sPropertyNewsVOList;
	}

	public void setsPropertyNewsVOList(List<SPropertyNewsVO> sPropertyNewsVOList) {
		this.sPropertyNewsVOList = sPropertyNewsVOList;
	}
}
