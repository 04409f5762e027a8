/*
 * Carries a list of property records on top of the BaseModel fields. Each record is an inner
 * Housing that holds identifiers and names for the community, block and unit, with plain accessors
 * and no logic. Field declarations are interleaved with the methods, which Java allows, so look
 * through the whole class before adding a field.
 */
package com.alteto.steward.vo;

import java.util.List;

/**
 * 房产
 */
public class RsHousing extends BaseModel {

	private List<Housing> data;

	public List<Housing> getData() {
		return data;
	}

	public void setData(List<Housing> data) {
		this.data = data;
	}

	/**
	 * Non-static inner class, so each Housing holds a reference to its enclosing RsHousing. The
	 * accessor names keep the field case, so under the JavaBeans rule getCOMMUNITYID exposes a
	 * property named COMMUNITYID.
	 */
	public class Housing {

		private String BLOCKNAME;// 楼栋名称
		private String BLOCKNO;// 楼栋号
		private String UNITNO;// 单元号
		private int COMMUNITYID;//小区ID
		private int UNITID;//房产证ID
		private int BLOCKID;//楼栋ID
		public int getCOMMUNITYID() {
		     return COMMUNITYID;
		 }
		public int getINDOORUNITID() {
			return INDOORUNITID;
		}
		public void setINDOORUNITID(int iNDOORUNITID) {
			INDOORUNITID = iNDOORUNITID;
		}
		private int INDOORUNITID;//室内机单元ID
		/**
		 * The area is kept as a String here, while HousingRoom stores UNITAREA as a double, so
		 * values move between them only through a conversion.
		 */
		private String UNITAREA;
		public String getOPERID() {
			return OPERID;
		}
		public void setOPERID(String oPERID) {
			OPERID = oPERID;
		}
		private String OPERID;//用户id
		private String USERTYPE;//房产证类型
		private int RID;
		
		public String getBLOCKNO() {
			return BLOCKNO;
		}
		
		public String getUNITAREA() {
			return UNITAREA;
		}
		
		public void setUNITAREA(String uNITAREA) {
			UNITAREA = uNITAREA;
		}
		public void setBLOCKNO(String bLOCKNO) {
			BLOCKNO = bLOCKNO;
		}
		public void setCOMMUNITYID(int cOMMUNITYID) {
		     this.COMMUNITYID = cOMMUNITYID;
		 }
		public String getCOMMUNITYNAME() {
			return COMMUNITYNAME;
		}
		public void setCOMMUNITYNAME(String cOMMUNITYNAME) {
			COMMUNITYNAME = cOMMUNITYNAME;
		}
		private String COMMUNITYNAME;//小区名字
		public String getBLOCKNAME() {
			return BLOCKNAME;
		}
		
		public int getBLOCKID() {
			return BLOCKID;
		}
		public void setBLOCKID(int bLOCKID) {
			BLOCKID = bLOCKID;
		}
		public void setBLOCKNAME(String bLOCKNAME) {
			BLOCKNAME = bLOCKNAME;
		}
		public String getUNITNO() {
			return UNITNO;
		}
		public void setUNITNO(String uNITNO) {
			UNITNO = uNITNO;
		}
		public String getUSERTYPE() {
			return USERTYPE;
		}
		public void setUSERTYPE(String uSERTYPE) {
			USERTYPE = uSERTYPE;
		}
		public int getRID() {
			return RID;
		}
		public void setRID(int rID) {
			RID = rID;
		}
		public int getUNITID() {
			return UNITID;
		}
		public void setUNITID(int uNITID) {
			UNITID = uNITID;
		}
		

		

	}

}
