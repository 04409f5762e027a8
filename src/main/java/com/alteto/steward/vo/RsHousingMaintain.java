/*
 * Carries a list of property-maintenance records on top of the BaseModel fields. Each record is an
 * inner HousingMaintain with block, community, creator and creation-date values and plain
 * accessors. Dates are kept as strings, so any parsing or ordering by CREDATE is done by the
 * caller.
 */
package com.alteto.steward.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 房产维护
 */
public class RsHousingMaintain extends BaseModel implements Serializable {

	private List<HousingMaintain> data;

	public List<HousingMaintain> getData() {
		return data;
	}

	public void setData(List<HousingMaintain> data) {
		this.data = data;
	}

	public class HousingMaintain {

		private String BLOCKNAME;
		public void setBLOCKNAME(String BLOCKNAME) {
		     this.BLOCKNAME = BLOCKNAME;
		 }
		 public String getBLOCKNAME() {
		     return BLOCKNAME;
		 }

		private String BLOCKNO;
		public void setBLOCKNO(String BLOCKNO) {
		     this.BLOCKNO = BLOCKNO;
		 }
		 public String getBLOCKNO() {
		     return BLOCKNO;
		 }

		private int COMMUNITYID;
		public void setCOMMUNITYID(int COMMUNITYID) {
		     this.COMMUNITYID = COMMUNITYID;
		 }
		 public int getCOMMUNITYID() {
		     return COMMUNITYID;
		 }

		private String CREBY;
		public void setCREBY(String CREBY) {
		     this.CREBY = CREBY;
		 }
		 public String getCREBY() {
		     return CREBY;
		 }

		private String CREDATE;
		public void setCREDATE(String CREDATE) {
		     this.CREDATE = CREDATE;
		 }
		 public String getCREDATE() {
		     return CREDATE;
		 }

		/**
		 * RID is an int and reads 0 until set, so 0 cannot be told apart from a missing value.
		 */
		private int RID;
		public void setRID(int RID) {
		     this.RID = RID;
		 }
		 public int getRID() {
		     return RID;
		 }

	}

}
