/*
 * Pairs a sending user and a receiving user as two Strings with plain getters and setters; neither
 * value is checked.
 */
package com.alteto.steward.vo;

public class ReAppSendLockVO {
	//[发送用户]
	private String fromHUser;
	//[接收用户]
	private String toHUser;
	public String getFromHUser() {
		return fromHUser;
	}
	public void setFromHUser(String fromHUser) {
		this.fromHUser = fromHUser;
	}
	public String getToHUser() {
		return toHUser;
	}
	public void setToHUser(String toHUser) {
		this.toHUser = toHUser;
	}
	
}
