/*
 * Carries the results of property certification lookups on top of the BaseModel fields as a list
 * of inner HousingCertification records. Each record is a flat set of strings and ints describing
 * the community, block, cell and unit, a user, and state and flag values. The records hold data
 * only; nothing here validates or derives values. Several codes have a _DESC string beside them,
 * and each pair is stored independently, so whoever fills a record sets both.
 */
package com.alteto.steward.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 房产认证
 */
public class RsHousingCertification extends BaseModel  implements Serializable{

	private List<HousingCertification> data;

	public List<HousingCertification> getData() {
		return data;
	}

	public void setData(List<HousingCertification> data) {
		this.data = data;
	}

	/**
	 * Non-static inner class, so each record keeps a reference to its enclosing
	 * RsHousingCertification and is not itself declared Serializable.
	 */
	public class HousingCertification {

		 private String AUDITDATE;
			public void setAUDITDATE(String AUDITDATE) {
			     this.AUDITDATE = AUDITDATE;
			 }
			 public String getAUDITDATE() {
			     return AUDITDATE;
			 }

			 private String CELLNAME;
				public String getCELLNAME() {
					return CELLNAME;
				}

				public void setCELLNAME(String cELLNAME) {
					CELLNAME = cELLNAME;
				}
				
				private int CELLID;
				/**
				 * CELLNO is an int here, while Cell in RsCell keeps CELLNO as a String, so a cell
				 * number such as 0102 parsed into this field reads 102 and loses its leading zero.
				 */
				private int CELLNO;

				public int getCELLID() {
					return CELLID;
				}

				public void setCELLID(int cELLID) {
					CELLID = cELLID;
				}
				public int getCELLNO() {
					return CELLNO;
				}

				public void setCELLNO(int cELLNO) {
					CELLNO = cELLNO;
				}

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
			 /**
			  * These IDCARD accessors come before the field they use, which is declared further
			  * down; Java resolves fields by class, not by position.
			  */
			 public String getIDCARD() {
				return IDCARD;
			}
			public void setIDCARD(String iDCARD) {
				IDCARD = iDCARD;
			}
			public int getCOMMUNITYID() {
			     return COMMUNITYID;
			 }

			private String COMMUNITYNAME;
			public void setCOMMUNITYNAME(String COMMUNITYNAME) {
			     this.COMMUNITYNAME = COMMUNITYNAME;
			 }
			 public String getCOMMUNITYNAME() {
			     return COMMUNITYNAME;
			 }

			private String CREDATE;
			public void setCREDATE(String CREDATE) {
			     this.CREDATE = CREDATE;
			 }
			 public String getCREDATE() {
			     return CREDATE;
			 }

			/**
			 * DEFAULTFLAG holds the raw flag text and DEFAULTFLAG_DESC is a separate string;
			 * changing one leaves the other untouched.
			 */
			private String DEFAULTFLAG;
			public void setDEFAULTFLAG(String DEFAULTFLAG) {
			     this.DEFAULTFLAG = DEFAULTFLAG;
			 }
			 public String getDEFAULTFLAG() {
			     return DEFAULTFLAG;
			 }

			private String DEFAULTFLAG_DESC;
			public void setDEFAULTFLAG_DESC(String DEFAULTFLAG_DESC) {
			     this.DEFAULTFLAG_DESC = DEFAULTFLAG_DESC;
			 }
			 public String getDEFAULTFLAG_DESC() {
			     return DEFAULTFLAG_DESC;
			 }

			private String IDCARD;

			private String MOBILE;
			public void setMOBILE(String MOBILE) {
			     this.MOBILE = MOBILE;
			 }
			 public String getMOBILE() {
			     return MOBILE;
			 }

			private int RID;
			public void setRID(int RID) {
			     this.RID = RID;
			 }
			 public int getRID() {
			     return RID;
			 }

			/**
			 * STATE and STATE_DESC are likewise independent strings, with no link kept between
			 * them.
			 */
			private String STATE;
			public void setSTATE(String STATE) {
			     this.STATE = STATE;
			 }
			 public String getSTATE() {
			     return STATE;
			 }

			private String STATE_DESC;
			public void setSTATE_DESC(String STATE_DESC) {
			     this.STATE_DESC = STATE_DESC;
			 }
			 public String getSTATE_DESC() {
			     return STATE_DESC;
			 }

			private int UNITID;
			public void setUNITID(int UNITID) {
			     this.UNITID = UNITID;
			 }
			 public int getUNITID() {
			     return UNITID;
			 }

			private String UNITNO;
			public void setUNITNO(String UNITNO) {
			     this.UNITNO = UNITNO;
			 }
			 public String getUNITNO() {
			     return UNITNO;
			 }

			/**
			 * USERID is an int, so a record that never had it set reports 0 rather than null.
			 */
			private int USERID;
			public void setUSERID(int USERID) {
			     this.USERID = USERID;
			 }
			 public int getUSERID() {
			     return USERID;
			 }

			private String USERNAME;
			public void setUSERNAME(String USERNAME) {
			     this.USERNAME = USERNAME;
			 }
			 public String getUSERNAME() {
			     return USERNAME;
			 }

			 private String REALNAME;
			 public String getREALNAME() {
				return REALNAME;
			}

			public void setREALNAME(String rEALNAME) {
				REALNAME = rEALNAME;
			}
			private String USERTYPE;
			public void setUSERTYPE(String USERTYPE) {
			     this.USERTYPE = USERTYPE;
			 }
			 public String getUSERTYPE() {
			     return USERTYPE;
			 }

			private String USERTYPE_DESC;
			public void setUSERTYPE_DESC(String USERTYPE_DESC) {
			     this.USERTYPE_DESC = USERTYPE_DESC;
			 }
			 public String getUSERTYPE_DESC() {
			     return USERTYPE_DESC;
			 }

	} 

}
