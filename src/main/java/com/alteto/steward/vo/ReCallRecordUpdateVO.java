/*
 * Carries an update to a stored call record: its id, the call length, the user id and a status
 * flag, each a boxed Integer with a plain getter and setter.
 */
package com.alteto.steward.vo;

/**
 * 功能：电话通话记录提交
 */
public class ReCallRecordUpdateVO {
//主键自增Id
	private Integer callRecordId;
	//通话时长
	private Integer CallLong;

	public Integer getCallRecordId() {
		return callRecordId;
	}

	public void setCallRecordId(Integer callRecordId) {
		this.callRecordId = callRecordId;
	}

	public Integer getCallLong() {
		return CallLong;
	}

	public void setCallLong(Integer callLong) {
		CallLong = callLong;
	}
	// 用户Id
	private Integer usersId;
	//状态1已接通 0取消拨打
	private Integer status;
	public Integer getUsersId() {
		return usersId;
	}

	public void setUsersId(Integer usersId) {
		this.usersId = usersId;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
}
