/*
 * Extends BaseVO with a callback type code, an added date and content string, a platform code and
 * a version string; each is a nullable boxed type or String with a plain get and set.
 */
package com.alteto.steward.vo;

import java.io.Serializable;

public class SInfoCallBackVO extends BaseVO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer callBackType;
	private String addDate;
	private String addContent;
	private Integer platForm;
	/**
	 * version is free text; nothing here parses or compares it.
	 */
	private String version;
	
	public Integer getCallBackType() {
		return callBackType;
	}
	public void setCallBackType(Integer callBackType) {
		this.callBackType = callBackType;
	}
	public String getAddDate() {
		return addDate;
	}
	public void setAddDate(String addDate) {
		this.addDate = addDate;
	}
	public String getAddContent() {
		return addContent;
	}
	public void setAddContent(String addContent) {
		this.addContent = addContent;
	}
	public Integer getPlatForm() {
		return platForm;
	}
	public void setPlatForm(Integer platForm) {
		this.platForm = platForm;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}

}
