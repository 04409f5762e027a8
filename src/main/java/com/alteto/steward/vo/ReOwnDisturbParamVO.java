/*
 * Holds a user's do-not-disturb settings: the user id, the settings record id, an on/off switch
 * and a two-dimensional String array, all behind plain accessors.
 */
package com.alteto.steward.vo;

/**
 * 业主免打扰时间段集合
  */
public class ReOwnDisturbParamVO {
	
//用户id
	private Integer usersId;
	//业主免打扰设置Id
	private Integer ownerDisturbParamId;
	//开关打开1，关闭0
	private Integer switch_;
	//业主免打扰开始时间点
	private String[][] disturbParamIds;
	
	
	public Integer getUsersId() {
		return usersId;
	}
	public void setUsersId(Integer usersId) {
		this.usersId = usersId;
	}
	public Integer getOwnerDisturbParamId() {
		return ownerDisturbParamId;
	}
	public void setOwnerDisturbParamId(Integer ownerDisturbParamId) {
		this.ownerDisturbParamId = ownerDisturbParamId;
	}
	public Integer getSwitch_() {
		return switch_;
	}
	public void setSwitch_(Integer switch_) {
		this.switch_ = switch_;
	}

	public String[][] getDisturbParamIds() {
		return disturbParamIds;
	}

	public void setDisturbParamIds(String[][] disturbParamIds) {
		this.disturbParamIds = disturbParamIds;
	}
	
	
}
