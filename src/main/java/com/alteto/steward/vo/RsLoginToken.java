package com.alteto.steward.vo;

/**
 * 对讲登录 token，放在 rid 中
 */
public class RsLoginToken extends BaseModel {

	private String rid;

	public String getRid() {
		return rid;
	}
}
