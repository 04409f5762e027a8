/*
 * Carries a list of repair-progress entries on top of the BaseModel fields, filled through setData
 * and read back through getData. Each entry is an inner Baoxiu_flowingwater: plain string fields
 * with matching accessors and no logic, so any checking of values is left to the code that reads
 * them.
 */
package com.alteto.steward.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 报修流水
 * 
 */
public class RsBaoxiu_flowingwater extends BaseModel {

	private List<Baoxiu_flowingwater> data;

	public List<Baoxiu_flowingwater> getData() {
		return data;
	}

	public void setData(List<Baoxiu_flowingwater> data) {
		this.data = data;
	}
	
	/**
	 * Declared non-static, so each entry holds a hidden reference to an enclosing
	 * RsBaoxiu_flowingwater instance and can only be created through one.
	 */
	public class Baoxiu_flowingwater  implements Serializable {
		String TROUBLEID;//报修记录ID
		String CRETIME;//记录生成时间
		/**
		 * The progress codes are stored as text, so a check for the closed state compares against
		 * the string -1, not the number.
		 */
		String STATE;//报修进度  0报修中 1已受理 2已维修  -1 已关闭 
		String USERNAME;//报修人
		String JD;//维修记录的进程： X年X月X日,xx物业已接单，请等待。 (针对业主APP进度查看使用)
		String REMARKS;//具体的维修记录
		String OPERID;
		public String getTROUBLEID() {
			return TROUBLEID;
		}
		public void setTROUBLEID(String tROUBLEID) {
			TROUBLEID = tROUBLEID;
		}
		public String getCRETIME() {
			return CRETIME;
		}
		public void setCRETIME(String cRETIME) {
			CRETIME = cRETIME;
		}
		public String getSTATE() {
			return STATE;
		}
		public void setSTATE(String sTATE) {
			STATE = sTATE;
		}
		public String getUSERNAME() {
			return USERNAME;
		}
		public void setUSERNAME(String uSERNAME) {
			USERNAME = uSERNAME;
		}
		public String getJD() {
			return JD;
		}
		public void setJD(String jD) {
			JD = jD;
		}
		public String getREMARKS() {
			return REMARKS;
		}
		public void setREMARKS(String rEMARKS) {
			REMARKS = rEMARKS;
		}
		public String getOPERID() {
			return OPERID;
		}
		public void setOPERID(String oPERID) {
			OPERID = oPERID;
		}
	}
}
