/*
 * Serializable result that pairs an int status with a list of SAccountRecordVO entries. The only
 * constructor requires the status, and the list stays null until setsAccountRecordVO is called.
 */
package com.alteto.steward.vo;

import java.io.Serializable;
import java.util.List;

public class RsAccountRecordResultVO implements Serializable {
	/**
	 * 帐户历史记录信息
	 */
	private static final long serialVersionUID = 1L;
	//响应状态值
	private int status;
	//帐户历史记录信息list数组
	private List<SAccountRecordVO> sAccountRecordVO;
	public RsAccountRecordResultVO(int status){
		this.status=status;
	}
	public int getStatus() {
		return status;
	}

	/**
	 * The accessor names keep the lower-case s after get and set, matching the field name
	 * sAccountRecordVO.
	 */
	public List<SAccountRecordVO> getsAccountRecordVO() {
		return sAccountRecordVO;
	}

	public void setsAccountRecordVO(List<SAccountRecordVO> sAccountRecordVO) {
		this.sAccountRecordVO = sAccountRecordVO;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	
}
