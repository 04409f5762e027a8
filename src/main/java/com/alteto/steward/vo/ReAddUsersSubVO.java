/*
 * Serializable carrier for a registered user's basic details: main user id, user name, mobile
 * number, platform code and nickname, each behind a plain getter and setter.
 */
package com.alteto.steward.vo;

import java.io.Serializable;

/**
 * 作用:转移注册用户相同的手机号码的基本信息依据
 */
public class ReAddUsersSubVO implements Serializable {
	/**
	 * A fixed serialVersionUID lets serialized instances stay readable while the field layout
	 * stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	public Integer getMainUsersId() {
		return mainUsersId;
	}

	public void setMainUsersId(Integer mainUsersId) {
		this.mainUsersId = mainUsersId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserMobile() {
		return userMobile;
	}

	public void setUserMobile(String userMobile) {
		this.userMobile = userMobile;
	}

	public Integer getPlatForm() {
		return platForm;
	}

	public void setPlatForm(Integer platForm) {
		this.platForm = platForm;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	private Integer mainUsersId;
	private String userName;
	private String userMobile;
	/**
	 * The ids and the platform are boxed Integers, so an unset value stays null instead of
	 * defaulting to 0.
	 */
	private Integer platForm;
	private String nickName;

}
