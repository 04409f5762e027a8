/*
 * Member profile model that extends BaseModelUser and adds a public map field. The map field holds
 * the member's details in the nested MemberMap class. MemberMap is an inner class, not a static
 * one, so creating it with new needs an enclosing MemberInfoModel instance. Its fields cover
 * rights, last login, a float total mark, IP, user id, name, status, password, BZ, username, role
 * id, skin, phone, email and number. Each field has a plain getter and setter with no checks.
 */
package com.alteto.steward.vo;

public class MemberInfoModel extends BaseModelUser {

    /**
     * Has no initializer, so it stays null until it is assigned or filled in.
     */
    public MemberInfoModel.MemberMap map;

    public class MemberMap{

        private String RIGHTS;
        private String LAST_LOGIN;
        /**
         * The only numeric field in MemberMap. It reads 0.0 when never set, while every other
         * field reads null.
         */
        private float TOTALMARK;

        private String IP;
        /**
         * The user id is a String here, not a number.
         */
        private String USER_ID;
        private String NAME;
        //0：现有；1：没有；
        private String STATUS;//0：现有；1：没有；

        private String PASSWORD;
        private String BZ;
        private String USERNAME;
        private String ROLE_ID;
        private String SKIN;

        private String PHONE;
        private String EMAIL;
        private String NUMBER;

        public String getNUMBER() {
            return NUMBER;
        }
        public void setNUMBER(String nUMBER) {
            NUMBER = nUMBER;
        }
        public String getRIGHTS() {
            return RIGHTS;
        }
        public void setRIGHTS(String rIGHTS) {
            RIGHTS = rIGHTS;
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
        public float getTOTALMARK() {
            return TOTALMARK;
        }
        public void setTOTALMARK(float tOTALMARK) {
            TOTALMARK = tOTALMARK;
        }
        public String getEMAIL() {
            return EMAIL;
        }
        public void setEMAIL(String eMAIL) {
            EMAIL = eMAIL;
        }
        public String getNAME() {
            return NAME;
        }
        public void setNAME(String nAME) {
            NAME = nAME;
        }
        public String getSTATUS() {
            return STATUS;
        }
        public void setSTATUS(String sTATUS) {
            STATUS = sTATUS;
        }
        public String getPASSWORD() {
            return PASSWORD;
        }
        public void setPASSWORD(String pASSWORD) {
            PASSWORD = pASSWORD;
        }
        public String getBZ() {
            return BZ;
        }
        public void setBZ(String bZ) {
            BZ = bZ;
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
        public String getSKIN() {
            return SKIN;
        }
        public void setSKIN(String sKIN) {
            SKIN = sKIN;
        }

    }

}
