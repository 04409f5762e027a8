/*
 * Holds a list of Cell records on top of the BaseModel fields. Each Cell is a flat holder of block
 * id, cell name and number, creation time and RID, with plain accessors and no behaviour.
 */
package com.alteto.steward.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 单元集合
 */
public class RsCell extends BaseModel implements Serializable{

	private List<Cell> data;

	public List<Cell> getData() {
		return data;
	}

	public void setData(List<Cell> data) {
		this.data = data;
	}
	
	/**
	 * Non-static and not Serializable, so a Cell is tied to an enclosing RsCell instance; its int
	 * fields BLOCKID and RID read 0 when never set.
	 */
	public class Cell {

		private int BLOCKID;
		private String CELLNAME;
		private String CELLNO;
		//唯一识别单元ID
		private int RID;
		public void setBLOCKID(int BLOCKID) {
		     this.BLOCKID = BLOCKID;
		 }
		 public int getBLOCKID() {
		     return BLOCKID;
		 }

		public void setCELLNAME(String CELLNAME) {
		     this.CELLNAME = CELLNAME;
		 }
		 public String getCELLNAME() {
		     return CELLNAME;
		 }

		public void setCELLNO(String CELLNO) {
		     this.CELLNO = CELLNO;
		 }
		 public String getCELLNO() {
		     return CELLNO;
		 }

		private String CRETIME;
		public void setCRETIME(String CRETIME) {
		     this.CRETIME = CRETIME;
		 }
		 public String getCRETIME() {
		     return CRETIME;
		 }

		public void setRID(int RID) {
		     this.RID = RID;
		 }
		 public int getRID() {
		     return RID;
		 }

	}

}
