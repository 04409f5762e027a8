/*
 * Holds the inputs for a password reset as three Strings: new password, mobile number and SMS
 * code.
 */
package com.alteto.steward.vo;

public class ReForgetPassword {
	//[新密码]
	private String pwd;
	//[手机号]
	private String userMobile;
	//[短信验证码]
	private String smsCode;

	public String getSmsCode() {
		return smsCode;
	}
	public void setSmsCode(String smsCode) {
		this.smsCode = smsCode;
	}
	/**
	 * JavaBeans naming reads getpwd and getuserMobile as the properties pwd and userMobile.
	 */
	public String getpwd() {
		return pwd;
	}
	public void setpwd(String pwd) {
		this.pwd = pwd;
	}
	public String getuserMobile() {
		return userMobile;
	}
	public void setuserMobile(String userMobile) {
		this.userMobile = userMobile;
	}
}
