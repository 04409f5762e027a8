/*
 * Bundles an integer processing status with one SDisturbParamVO and a list of SDisturbParamTimeVO
 * entries into a single Serializable result.
 */
package com.alteto.steward.vo;

import java.io.Serializable;
import java.util.List;

public class RsOwnerDisturbParamResultVO implements Serializable {
	private static final long serialVersionUID = 1L;
	/** 处理状态 */
	private int status;

	private SDisturbParamVO disturbParamVO;

	/**
	 * Null until set; the setter keeps the caller's list reference, so later changes to that list
	 * show through this object.
	 */
	private List<SDisturbParamTimeVO> sDisturbParamTimeVOList;

	public RsOwnerDisturbParamResultVO() {

	}

	/**
	 * Sets only the status; disturbParamVO and the list stay null.
	 */
	public RsOwnerDisturbParamResultVO(int status) {
		this.status = status;
	}

	public int getStatus() {
		return this.status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public SDisturbParamVO getDisturbParamVO() {
		return disturbParamVO;
	}

	public void setDisturbParamVO(SDisturbParamVO disturbParamVO) {
		this.disturbParamVO = disturbParamVO;
	}

	public List<SDisturbParamTimeVO> getsDisturbParamTimeVOList() {
		return sDisturbParamTimeVOList;
	}

	public void setsDisturbParamTimeVOList(List<SDisturbParamTimeVO> sDisturbParamTimeVOList) {
		this.sDisturbParamTimeVOList = sDisturbParamTimeVOList;
	}
}
