/*
 * Login response that extends BaseModel and adds a list of JoberInfo entries. Each entry describes
 * one account as Strings: its number, phone, role, community, owner, company and login details.
 * The list and the entries are filled and read through plain getters and setters.
 */
package com.alteto.steward.vo;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 登录 请求结果的实体类
 */
public class ReJoberInfo extends BaseModel implements Serializable{
	/**
	 * data has package access and no initial value, so it is null until setData runs; code reading
	 * getData should expect null as well as an empty list.
	 */
	List<JoberInfo> data;
	
	public List<JoberInfo> getData() {
		return data;
	}
	public void setData(List<JoberInfo> data) {
		this.data = data;
	}
	/**
	 * JoberInfo is a non-static inner class, so creating one directly needs an enclosing
	 * ReJoberInfo instance, as in outer.new JoberInfo().
	 */
	public class JoberInfo{
		/**
		 * All fields are Strings with package access, including ids such as USER_ID and
		 * COMMUNITY_ID, so numeric ids arrive as text and must be parsed before any arithmetic.
		 */
		String NUMBER;//账号
		String IP;
		String PHONE;//手机号码
		String  USER_ID;//管理员id
		String LAST_LOGIN;//上次登录时间
		String ROLE_NAME;
		String EMAIL;
		String OPERNAME;
		String COMMUNITYNAME;
		String OWNERNAME;
		String NAME;
		String OPER_ID;
		String OWNER_ID;
		String COMMUNITY_ID;
		String PASSWORD;
		String USERNAME;
		String ROLE_ID;
		String COMPANYNAME;
		String COMPANY_ID;
		/**
		 * Each getter returns the field as stored, or null if it was never set, and each setter
		 * overwrites it with no trimming or checks.
		 */
		public String getNUMBER() {
			return NUMBER;
		}
		public void setNUMBER(String nUMBER) {
			NUMBER = nUMBER;
		}
		public String getIP() {
			return IP;
		}
		public void setIP(String iP) {
			IP = iP;
		}
		public String getPHONE() {
			return PHONE;
		}
		public void setPHONE(String pHONE) {
			PHONE = pHONE;
		}
		public String getUSER_ID() {
			return USER_ID;
		}
		public void setUSER_ID(String uSER_ID) {
			USER_ID = uSER_ID;
		}
		public String getLAST_LOGIN() {
			return LAST_LOGIN;
		}
		public void setLAST_LOGIN(String lAST_LOGIN) {
			LAST_LOGIN = lAST_LOGIN;
		}
		public String getROLE_NAME() {
			return ROLE_NAME;
		}
		public void setROLE_NAME(String rOLE_NAME) {
			ROLE_NAME = rOLE_NAME;
		}
		public String getEMAIL() {
			return EMAIL;
		}
		public void setEMAIL(String eMAIL) {
			EMAIL = eMAIL;
		}
		public String getOPERNAME() {
			return OPERNAME;
		}
		public void setOPERNAME(String oPERNAME) {
			OPERNAME = oPERNAME;
		}
		public String getCOMMUNITYNAME() {
			return COMMUNITYNAME;
		}
		public void setCOMMUNITYNAME(String cOMMUNITYNAME) {
			COMMUNITYNAME = cOMMUNITYNAME;
		}
		public String getOWNERNAME() {
			return OWNERNAME;
		}
		public void setOWNERNAME(String oWNERNAME) {
			OWNERNAME = oWNERNAME;
		}
		public String getNAME() {
			return NAME;
		}
		public void setNAME(String nAME) {
			NAME = nAME;
		}
		public String getOPER_ID() {
			return OPER_ID;
		}
		public void setOPER_ID(String oPER_ID) {
			OPER_ID = oPER_ID;
		}
		public String getOWNER_ID() {
			return OWNER_ID;
		}
		public void setOWNER_ID(String oWNER_ID) {
			OWNER_ID = oWNER_ID;
		}
		public String getCOMMUNITY_ID() {
			return COMMUNITY_ID;
		}
		public void setCOMMUNITY_ID(String cOMMUNITY_ID) {
			COMMUNITY_ID = cOMMUNITY_ID;
		}
		public String getPASSWORD() {
			return PASSWORD;
		}
		public void setPASSWORD(String pASSWORD) {
			PASSWORD = pASSWORD;
		}
		public String getUSERNAME() {
			return USERNAME;
		}
		public void setUSERNAME(String uSERNAME) {
			USERNAME = uSERNAME;
		}
		public String getROLE_ID() {
			return ROLE_ID;
		}
		public void setROLE_ID(String rOLE_ID) {
			ROLE_ID = rOLE_ID;
		}
		public String getCOMPANYNAME() {
			return COMPANYNAME;
		}
		public void setCOMPANYNAME(String cOMPANYNAME) {
			COMPANYNAME = cOMPANYNAME;
		}
		public String getCOMPANY_ID() {
			return COMPANY_ID;
		}
		public void setCOMPANY_ID(String cOMPANY_ID) {
			COMPANY_ID = cOMPANY_ID;
		}
	}
}
