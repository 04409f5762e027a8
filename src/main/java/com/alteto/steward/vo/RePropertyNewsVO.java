/*
 * Query holder that combines a news type code, a PageInfoResultVO for paging and a quarter id.
 * type and proquaterId are boxed Integers and stay null when not set.
 */
package com.alteto.steward.vo;

public class RePropertyNewsVO {
	
	  private Integer type;//新闻类型 1物业新闻，2物业公告
	  //消息入参VO
	  private PageInfoResultVO pageInfoResultVO;
	  
	// 季度id
	private Integer proquaterId;

	public PageInfoResultVO getPageInfoResultVO() {
		return pageInfoResultVO;
	}

	public Integer getProquaterId() {
		return proquaterId;
	}

	public void setProquaterId(Integer proquaterId) {
		this.proquaterId = proquaterId;
	}

	public void setPageInfoResultVO(PageInfoResultVO pageInfoResultVO) {
		this.pageInfoResultVO = pageInfoResultVO;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}
	  
	  
	  
	
}
