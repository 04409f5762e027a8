/*
 * Wraps one page of member-activity results for transfer: a list of SBusDiscountVO entries, the
 * paging details and an int status code. The one-argument constructor is the error path and leaves
 * the list and page info null, while the no-argument one keeps status at 0.
 */
package com.alteto.steward.vo;

import java.io.Serializable;
import java.util.List;

/**会员活动结果结构体
 * @title RsBusDiscountListResultVO
 */
public class RsBusDiscountListResultVO implements Serializable{
	
	private static final long serialVersionUID = 1L;
	/*会员活动结果*/
	private List<SBusDiscountVO> sBusDiscountVOList;	
	/*页面信息子结构*/
	private PageInfoResultVO pageInfoResultVO;
	/*结果错误码*/
	private int status = 0;
	
	/**
	 * 构造方法  错误情况下调用
	 * @param st
	 */
	public RsBusDiscountListResultVO(int st) {
		super();
		this.status = st;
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
	/**
	 * With a lowercase s after get, the JavaBeans property name is sBusDiscountVOList, the same as
	 * the field.
	 */
	public List<SBusDiscountVO> getsBusDiscountVOList() {
		return sBusDiscountVOList;
	}
	public void setsBusDiscountVOList(List<SBusDiscountVO> sBusDiscountVOList) {
		this.sBusDiscountVOList = sBusDiscountVOList;
	}
	public RsBusDiscountListResultVO() {
		super();
	}

}
