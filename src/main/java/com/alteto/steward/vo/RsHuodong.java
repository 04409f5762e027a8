/*
 * Extends the inherited code and message with a data list of Huodong entries.
 */
package com.alteto.steward.vo;

import java.util.List;

/**
 * 社区活动列表
 */
public class RsHuodong extends BaseModel {

	private List<Huodong> data;

	public List<Huodong> getData() {
		return data;
	}
}
