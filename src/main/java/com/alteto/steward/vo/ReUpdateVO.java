/*
 * Extends BaseModel with a single data field holding an UpdateVO. That UpdateVO carries one app
 * release record: version number, creator, id, platform type, URL, memo and creation date.
 */
package com.alteto.steward.vo;

/**
 * App升级返回字段
 *
 */
public class ReUpdateVO extends BaseModel{
	
	/**
	 * data is null until setData is called, so callers reading getData must handle a missing
	 * record.
	 */
	private UpdateVO data;
	/**
	 * App升级子类封装
	 *
	 */
	public class UpdateVO{
		private String VERSIONNUMBER;//版本号
		private String CREBYNAME;//创建方式
		private String CREBY;//创建人
		private int RID;//RID
		/**
		 * TYPE is a String, so the platform codes must be compared as "0" and "1".
		 */
		private String TYPE;//类型_安卓：0 iphone：1
		private String URL;//网址
		private String MEMO;//备注
		private String CREDATE;//创建时间
		public void setVERSIONNUMBER(String vERSIONNUMBER) {
			VERSIONNUMBER = vERSIONNUMBER;
		}
		public String getVERSIONNUMBER() {
			return VERSIONNUMBER;
		}
		public void setCREBYNAME(String cREBYNAME) {
			CREBYNAME = cREBYNAME;
		}
		public String getCREBYNAME() {
			return CREBYNAME;
		}
		public void setCREBY(String cREBY) {
			CREBY = cREBY;
		}
		public String getCREBY() {
			return CREBY;
		}
		public void setRID(int rID) {
			RID = rID;
		}
		public int getRID() {
			return RID;
		}
		public void setTYPE(String tYPE) {
			TYPE = tYPE;
		}
		public String getTYPE() {
			return TYPE;
		}
		public void setURL(String uRL) {
			URL = uRL;
		}
		public String getURL() {
			return URL;
		}
		public void setMEMO(String mEMO) {
			MEMO = mEMO;
		}
		public String getMEMO() {
			return MEMO;
		}
		public void setCREDATE(String cREDATE) {
			CREDATE = cREDATE;
		}
		public String getCREDATE() {
			return CREDATE;
		}
	}

	
	
	public UpdateVO getData() {
		return data;
	}
	public void setData(UpdateVO data) {
		this.data = data;
	}
	
}
