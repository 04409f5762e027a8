/*
 * Describes a phone call to be recorded: the calling user as a String identifier, the called user
 * as an Integer id, and an Integer call type. The two Integer fields stay null when they are not
 * set.
 */
package com.alteto.steward.vo;

public class ReCallRecordSubmitVO {
//拨打电话用户Id
	private String fromHUserNo;
	//接收拨打用户Id
	private Integer toUsersId;
	public Integer getToUsersId() {
		return toUsersId;
	}

	public void setToUsersId(Integer toUsersId) {
		this.toUsersId = toUsersId;
	}

	public String getFromHUserNo() {
		return fromHUserNo;
	}

	public void setFromHUserNo(String fromHUserNo) {
		this.fromHUserNo = fromHUserNo;
	}

	//呼叫类型
	private Integer callType;

	public Integer getCallType() {
		return callType;
	}

	public void setCallType(Integer callType) {
		this.callType = callType;
	}
	
}
