/*
 * Records one call between devices: from and to strings, a call type, the device code at each end,
 * start and end date strings, a call length, the user id at each end, and a list of
 * SCallRecordResVO entries. It is a plain bean with matching get and set methods and no logic.
 */
package com.alteto.steward.vo;

import java.util.List;

/**
 * 呼叫设备记录
 */

public class SCallRecordVO {
    private Integer id;
    private String from; //来源
    private String to ;
    private Integer callType;//呼叫类型
    private String fromDeviceCode;//来源设备code
    private String toDeviceCode;//呼叫设备code
    private String callDate;
    private String callEndDate;
    /**
     * callLong is set on its own; nothing here derives it from callDate and callEndDate, so the
     * three values agree only if the caller keeps them in step.
     */
    private Integer callLong;
    private Integer fromuserId;
    private Integer toUsersId;
    /**
     * This list has package-private access, unlike the private fields above it, so any class in
     * com.alteto.steward.vo can read or replace it directly without going through the accessors.
     */
    List<SCallRecordResVO> sCallRecordResVOList;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public Integer getCallType() {
        return callType;
    }

    public void setCallType(Integer callType) {
        this.callType = callType;
    }

    public String getFromDeviceCode() {
        return fromDeviceCode;
    }

    public void setFromDeviceCode(String fromDeviceCode) {
        this.fromDeviceCode = fromDeviceCode;
    }

    public String getToDeviceCode() {
        return toDeviceCode;
    }

    public void setToDeviceCode(String toDeviceCode) {
        this.toDeviceCode = toDeviceCode;
    }

    public String getCallDate() {
        return callDate;
    }

    public void setCallDate(String callDate) {
        this.callDate = callDate;
    }

    public String getCallEndDate() {
        return callEndDate;
    }

    public void setCallEndDate(String callEndDate) {
        this.callEndDate = callEndDate;
    }

    public Integer getCallLong() {
        return callLong;
    }

    public void setCallLong(Integer callLong) {
        this.callLong = callLong;
    }

    public Integer getFromuserId() {
        return fromuserId;
    }

    public void setFromuserId(Integer fromuserId) {
        this.fromuserId = fromuserId;
    }

    public Integer getToUsersId() {
        return toUsersId;
    }

    public void setToUsersId(Integer toUsersId) {
        this.toUsersId = toUsersId;
    }

    public List<SCallRecordResVO> getsCallRecordResVOList() {
        return sCallRecordResVOList;
    }

    public void setsCallRecordResVOList(List<SCallRecordResVO> sCallRecordResVOList) {
        this.sCallRecordResVOList = sCallRecordResVOList;
    }
}
