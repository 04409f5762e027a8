/*
 * Describes one smart device: its unit and room, its code, type, MAC, LAN and external IP
 * addresses, serial number, add and update dates, and three Integer codes for status, online
 * status and platform. It has only plain accessors and no logic.
 */
package com.alteto.steward.vo;

public class SSmartEquipVO {

    private Integer id;//主键
    private String unitBuild;//单元-栋
    private String roomNumber;//房间号
    private String equipCode;//设备编号
    /**
     * An Integer code whose meanings this class does not define, so every writer and reader has to
     * agree on the values.
     */
    private Integer equipType;//设备类型
    private String equipMac;//设备mac地址
    /**
     * Both addresses are plain Strings with no validation, so whatever text is set is stored as
     * given.
     */
    private String localIpaddress;//局域网ip地址
    private String outIpAddress;//外网ip地址
    /**
     * Dates are Strings kept in whatever form the caller supplies, so sorting them as text gives
     * time order only if every writer uses the same fixed-width format.
     */
    private String updateDate;//更新时间
    private String equipNumber;//设备sn号
    private String addDate;//添加时间

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(Integer onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public Integer getPlatForm() {
        return platForm;
    }

    public void setPlatForm(Integer platForm) {
        this.platForm = platForm;
    }

    /**
     * These fields are declared after the accessors that read them; field order within a class has
     * no effect on those methods.
     */
    private Integer status;//'状态';
    private Integer onlineStatus;//'在线状态';
    private Integer platForm;//'平台来源'


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUnitBuild() {
        return unitBuild;
    }

    public void setUnitBuild(String unitBuild) {
        this.unitBuild = unitBuild;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public String getEquipCode() {
        return equipCode;
    }

    public void setEquipCode(String equipCode) {
        this.equipCode = equipCode;
    }

    public Integer getEquipType() {
        return equipType;
    }

    public void setEquipType(Integer equipType) {
        this.equipType = equipType;
    }

    public String getEquipMac() {
        return equipMac;
    }

    public void setEquipMac(String equipMac) {
        this.equipMac = equipMac;
    }

    public String getLocalIpaddress() {
        return localIpaddress;
    }

    public void setLocalIpaddress(String localIpaddress) {
        this.localIpaddress = localIpaddress;
    }

    public String getOutIpAddress() {
        return outIpAddress;
    }

    public void setOutIpAddress(String outIpAddress) {
        this.outIpAddress = outIpAddress;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getEquipNumber() {
        return equipNumber;
    }

    public void setEquipNumber(String equipNumber) {
        this.equipNumber = equipNumber;
    }

    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }
}
