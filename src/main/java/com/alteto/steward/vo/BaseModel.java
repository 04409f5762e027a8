/*
 * Holds the code and message that every subclass response inherits; the codes are strings, so
 * compare them with equals.
 */
package com.alteto.steward.vo;

import java.io.Serializable;

/**
 * 接口返回的公共部分：code（"101" 成功，"204" 没有更多数据）和 msg（提示信息）
 */
public class BaseModel implements Serializable {

	private String code;
	private String msg;

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
}
