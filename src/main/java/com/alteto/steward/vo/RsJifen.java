/*
 * Carries a list of points records on top of the BaseModel fields. Each record is an inner Jifen
 * holding source type, description and creation time as strings, with plain accessors.
 */
package com.alteto.steward.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 积分记录
 * 
 */
public class RsJifen extends BaseModel implements Serializable {

	private List<Jifen> data;

	public List<Jifen> getData() {
		return data;
	}

	public void setData(List<Jifen> data) {
		this.data = data;
	}
	/**
	 * Declared Serializable but non-static, so Java serialization of a Jifen also writes its
	 * enclosing RsJifen.
	 */
	public class Jifen implements Serializable{
		private String SRCTYPE;//积分来源
		private String MARK;//积分描述
		private String CREDATE;//创建时间
		public String getCREDATE() {
			return CREDATE;
		}
		public void setCREDATE(String cREDATE) {
			CREDATE = cREDATE;
		}
		public String getMARK() {
			return MARK;
		}
		public void setMARK(String mARK) {
			MARK = mARK;
		}
		public String getSRCTYPE() {
			return SRCTYPE;
		}
		public void setSRCTYPE(String sRCTYPE) {
			SRCTYPE = sRCTYPE;
		}
		
	}
}
