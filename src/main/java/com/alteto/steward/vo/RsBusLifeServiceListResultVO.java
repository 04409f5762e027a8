/*
 * Wraps one page of life-service results for transfer: a list of SBusLifeServiceVO entries, paging
 * details and a status code. The no-argument constructor keeps status at 0, while the int
 * constructor is the error path and leaves the list and page info null, so readers check status
 * before using them.
 */
package com.alteto.steward.vo;

import java.io.Serializable;
import java.util.List;

/**生活服务结果结构体
 * @title RsBusLifeServiceListResultVO
 */

public class RsBusLifeServiceListResultVO implements Serializable{
	private static final long serialVersionUID = 1L;
	private List<SBusLifeServiceVO> sBusLifeServiceVOList;	
	private PageInfoResultVO pageInfoResultVO;
	private int status = 0;//0正常 1无附近列表或企业
	
	
	public int getStatus() {
		return status;
	}
	/**
	 * 构造方法  错误情况下调用
	 * @param st
	 */
	public RsBusLifeServiceListResultVO(int st) {
		super();
		this.status = st;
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
	public List<SBusLifeServiceVO> getsBusLifeServiceVOList() {
		return sBusLifeServiceVOList;
	}
	public void setsBusLifeServiceVOList(
			List<SBusLifeServiceVO> sBusLifeServiceVOList) {
		this.sBusLifeServiceVOList = sBusLifeServiceVOList;
	}
	public RsBusLifeServiceListResultVO() {
		super();
	}

}
