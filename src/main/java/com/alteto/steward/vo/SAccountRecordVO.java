/*
 * Describes one account operation as a Serializable record: the uid, an operation type, an amount,
 * a charge count, a status, a date string and a platform code. Every field is a boxed type or a
 * String, so each one is null until it is set.
 */
package com.alteto.steward.vo;

import java.io.Serializable;

public class SAccountRecordVO implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * An Integer rather than an int, so an unset id reads as null and stays distinct from 0.
     */
    private Integer id;
    private String uid;
    private Integer operType;
    private Double operAmount;
    private Integer chargeNumber;
    private Integer operStatus;
    /**
     * The date is held as a String, and this class checks no format on it.
     */
    private String operDate;
    private Integer operPlatform;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Integer getOperType() {
        return operType;
    }

    public void setOperType(Integer operType) {
        this.operType = operType;
    }

    public Double getOperAmount() {
        return operAmount;
    }

    public void setOperAmount(Double operAmount) {
        this.operAmount = operAmount;
    }

    public Integer getChargeNumber() {
        return chargeNumber;
    }

    public void setChargeNumber(Integer chargeNumber) {
        this.chargeNumber = chargeNumber;
    }

    public Integer getOperStatus() {
        return operStatus;
    }

    public void setOperStatus(Integer operStatus) {
        this.operStatus = operStatus;
    }

    public String getOperDate() {
        return operDate;
    }

    public void setOperDate(String operDate) {
        this.operDate = operDate;
    }

    public Integer getOperPlatform() {
        return operPlatform;
    }

    public void setOperPlatform(Integer operPlatform) {
        this.operPlatform = operPlatform;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
