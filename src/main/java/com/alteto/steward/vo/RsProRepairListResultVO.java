/*
 * Carries a page of SProRepairVO entries, the PageInfoResultVO for that page and an integer status
 * as one Serializable result object.
 */
package com.alteto.steward.vo;

import java.io.Serializable;
import java.util.List;

public class RsProRepairListResultVO implements Serializable {
	private static final long serialVersionUID = 1L;
	private int status;
	private PageInfoResultVO pageInfoResultVO;
	private List<SProRepairVO> sProRepairVOList;


	public RsProRepairListResultVO(){
		
	}
	
	/**
	 * Leaves pageInfoResultVO and sProRepairVOList null, so code that reads the list from an
	 * object built this way must check for null before iterating.
	 */
	public RsProRepairListResultVO(int status){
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

	public List<SProRepairVO> getsProRepairVOList() {
		return sProRepairVOList;
	}

	public void setsProRepairVOList(List<SProRepairVO> sProRepairVOList) {
		this.sProRepairVOList = sProRepairVOList;
	}


	
}
