/*
 * Holds one row of user sync data: an Integer id, a sort string, huserno and hpwd strings, a sync
 * date string and a primaryKey string, each with a plain get and set.
 */
package com.alteto.steward.vo;

/**
 * 同步用户表模块
 */
public class SUsersSyncInfoVO {


    private Integer id;
    private String sort;
    private String huserno;
    private String hpwd;
    private String syncDate;

    /**
     * A String kept separately from the Integer id; nothing here links the two values.
     */
    private  String primaryKey;

    public Integer getId() {
        return id;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getHuserno() {
        return huserno;
    }

    public void setHuserno(String huserno) {
        this.huserno = huserno;
    }

    public String getHpwd() {
        return hpwd;
    }

    public void setHpwd(String hpwd) {
        this.hpwd = hpwd;
    }


    public String getSyncDate() {
        return syncDate;
    }

    public void setSyncDate(String syncDate) {
        this.syncDate = syncDate;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }
}
