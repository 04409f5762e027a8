/*
 * Carries a list of room records on top of the BaseModel fields. Each record is an inner
 * HousingRoom with block, community, unit number and type, area, state and bill values. The
 * records only store what they are given; callers set and read every field through its accessor
 * pair.
 */
package com.alteto.steward.vo;

import java.io.Serializable;
import java.util.List;

public class RsHousingRoom extends BaseModel implements Serializable {

	private List<HousingRoom> data;

	public List<HousingRoom> getData() {
		return data;
	}

	public void setData(List<HousingRoom> data) {
		this.data = data;
	}

	public class HousingRoom  {

		 private int BLOCKID;
		 public void setBLOCKID(int BLOCKID) {
		     this.BLOCKID = BLOCKID;
		 }
		 public int getBLOCKID() {
		     return BLOCKID;
		 }
		 /**
		  * HASBILL is held as a string, not a boolean, so callers compare its text.
		  */
		 private String HASBILL;
		public String getHASBILL() {
			return HASBILL;
		}

		public void setHASBILL(String hASBILL) {
			HASBILL = hASBILL;
		}
		private int COMMUNITYID;
		 public void setCOMMUNITYID(int COMMUNITYID) {
		     this.COMMUNITYID = COMMUNITYID;
		 }
		 public int getCOMMUNITYID() {
		     return COMMUNITYID;
		 }

		private String CREDATE;
		 public void setCREDATE(String CREDATE) {
		     this.CREDATE = CREDATE;
		 }
		 public String getCREDATE() {
		     return CREDATE;
		 }

		private int RID;
		 public void setRID(int RID) {
		     this.RID = RID;
		 }
		 public int getRID() {
		     return RID;
		 }

		private String STATE;
		 public void setSTATE(String STATE) {
		     this.STATE = STATE;
		 }
		 public String getSTATE() {
		     return STATE;
		 }

		/**
		 * The area is a primitive double here, so an unset area reads 0.0 and, unlike the String
		 * UNITAREA in Housing, can never be null.
		 */
		private double UNITAREA;
		 public void setUNITAREA(double UNITAREA) {
		     this.UNITAREA = UNITAREA;
		 }
		 public double getUNITAREA() {
		     return UNITAREA;
		 }

		private String UNITNO;
		 public void setUNITNO(String UNITNO) {
		     this.UNITNO = UNITNO;
		 }
		 public String getUNITNO() {
		     return UNITNO;
		 }

		private String UNITTYPE;
		 public void setUNITTYPE(String UNITTYPE) {
		     this.UNITTYPE = UNITTYPE;
		 }
		 public String getUNITTYPE() {
		     return UNITTYPE;
		 }

	}

}
