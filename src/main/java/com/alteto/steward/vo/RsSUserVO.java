/*
 * Models a user record as one inner UserVO, held in the field named map, plus a rid string, on top
 * of BaseModel. Every accessor is a plain get or set with no logic. UserVO is a non-static inner
 * class, so each UserVO instance is bound to an enclosing RsSUserVO and must be created through
 * one, as in outer.new UserVO().
 */
package com.alteto.steward.vo;

import java.io.Serializable;

public class RsSUserVO extends BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Despite its name, map holds a single UserVO rather than a Map; getMap and setMap pass that
     * object in and out directly.
     */
    private UserVO map;
    /**
     * A String set and read only through setRid and getRid, independent of the UserVO in map.
     */
    private String rid;

    /**
     * Stores every user attribute as a String, including ids such as USERID, APPUSERID and
     * COMMUNITYID, which are therefore kept as text rather than numbers.
     */
    public class UserVO{
        private String USERNAME;
        private String ADDRESS;
        private String APPUSERID;

        /**
         * LOGINTOKEN is held and returned as plain text, the same way as the other fields.
         */
        private String LOGINTOKEN;
        private String CITY;
        private String COMMUNITYNAME;
        private String CONTACT;
        private String PHONE;
        private String USERID;
        private String ROLE;
        private String ROLENAME;
        private String COMMUNITYID;

        public String getUSERNAME() {
            return USERNAME;
        }

        public void setUSERNAME(String USERNAME) {
            this.USERNAME = USERNAME;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public String getAPPUSERID() {
            return APPUSERID;
        }

        public void setAPPUSERID(String APPUSERID) {
            this.APPUSERID = APPUSERID;
        }

        public String getLOGINTOKEN() {
            return LOGINTOKEN;
        }

        public void setLOGINTOKEN(String LOGINTOKEN) {
            this.LOGINTOKEN = LOGINTOKEN;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public String getCITY() {
            return CITY;
        }

        public void setCITY(String CITY) {
            this.CITY = CITY;
        }

        public String getCOMMUNITYNAME() {
            return COMMUNITYNAME;
        }

        public void setCOMMUNITYNAME(String COMMUNITYNAME) {
            this.COMMUNITYNAME = COMMUNITYNAME;
        }

        public String getCONTACT() {
            return CONTACT;
        }

        public void setCONTACT(String CONTACT) {
            this.CONTACT = CONTACT;
        }

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public String getUSERID() {
            return USERID;
        }

        public void setUSERID(String USERID) {
            this.USERID = USERID;
        }

        public String getROLE() {
            return ROLE;
        }

        public void setROLE(String ROLE) {
            this.ROLE = ROLE;
        }

        public String getROLENAME() {
            return ROLENAME;
        }

        public void setROLENAME(String ROLENAME) {
            this.ROLENAME = ROLENAME;
        }

        public String getCOMMUNITYID() {
            return COMMUNITYID;
        }

        public void setCOMMUNITYID(String COMMUNITYID) {
            this.COMMUNITYID = COMMUNITYID;
        }
    }

    public UserVO getMap() {
        return map;
    }

    public void setMap(UserVO map) {
        this.map = map;
    }

    /**
     * Static accessor that returns the constant 1 used as serialVersionUID; it reads no instance
     * state.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}
