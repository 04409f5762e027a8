/*
 * Extends BaseModel with a list of UsersKeys entries, each holding a user id, a block id, GAP, a
 * state, a lock MAC and name, and a RID. UsersKeys is a non-static inner class, so an instance
 * needs an enclosing RsUsersKeysListResultVO to be created.
 */
package com.alteto.steward.vo;

import java.io.Serializable;
import java.util.List;

public class RsUsersKeysListResultVO extends BaseModel  implements Serializable {

    private List<UsersKeys> data;

    public List<UsersKeys> getData() {
        return data;
    }

    public void setData(List<UsersKeys> data) {
        this.data = data;
    }

    /**
     * The int fields BLOCKID, state and RID read as 0 when never set, so a missing value looks the
     * same as a real 0; the String fields read as null instead.
     */
    public class UsersKeys {
        private String UCUSERID;
        private int  BLOCKID;
        private String GAP;
        /**
         * state is the only lower-case field name here, and its accessors follow it as getState
         * and setState.
         */
        private int state;
        private String LOCKMAC;
        private String LOCKNAME;
        private int RID;

        public String getUCUSERID() {
            return UCUSERID;
        }

        public void setUCUSERID(String UCUSERID) {
            this.UCUSERID = UCUSERID;
        }

        public int getBLOCKID() {
            return BLOCKID;
        }

        public void setBLOCKID(int BLOCKID) {
            this.BLOCKID = BLOCKID;
        }

        public String getGAP() {
            return GAP;
        }

        public void setGAP(String GAP) {
            this.GAP = GAP;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getLOCKMAC() {
            return LOCKMAC;
        }

        public void setLOCKMAC(String LOCKMAC) {
            this.LOCKMAC = LOCKMAC;
        }

        public String getLOCKNAME() {
            return LOCKNAME;
        }

        public void setLOCKNAME(String LOCKNAME) {
            this.LOCKNAME = LOCKNAME;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }
    }
}
