/*
 * Groups an integer status with one SUsersinfoVO, one SUsersSyncInfoVO and a String array into a
 * single Serializable result; every field has a plain get and set with no checks.
 */
package com.alteto.steward.vo;

import java.io.Serializable;

public class RsSUserInfoResultVO implements Serializable {
    private static final long serialVersionUID = 1L;
    private int status;
    private SUsersinfoVO sUsersinfoVO;
    private SUsersSyncInfoVO sUserSyncInfoVO;
    /**
     * The array reference is stored and returned as is, so a caller that edits the array returned
     * by getProArray changes the contents held by this object.
     */
    private String[] proArray;

    public RsSUserInfoResultVO(){

    }

    public RsSUserInfoResultVO(int status){
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public SUsersinfoVO getsUsersinfoVO() {
        return sUsersinfoVO;
    }

    public void setsUsersinfoVO(SUsersinfoVO sUsersinfoVO) {
        this.sUsersinfoVO = sUsersinfoVO;
    }

    public SUsersSyncInfoVO getsUserSyncInfoVO() {
        return sUserSyncInfoVO;
    }

    public void setsUserSyncInfoVO(SUsersSyncInfoVO sUserSyncInfoVO) {
        this.sUserSyncInfoVO = sUserSyncInfoVO;
    }

    public String[] getProArray() {
        return proArray;
    }

    public void setProArray(String[] proArray) {
        this.proArray = proArray;
    }
}
