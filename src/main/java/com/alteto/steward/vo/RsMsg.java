/*
 * Extends the inherited code and message with a data list of Msg entries.
 */
package com.alteto.steward.vo;

import java.util.List;

/**
 * 公告列表
 */
public class RsMsg extends BaseModel {

	private List<Msg> data;

	public List<Msg> getData() {
		return data;
	}
}
