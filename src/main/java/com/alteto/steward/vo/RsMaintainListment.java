/*
 * Extends the inherited code and message with a data list of MaintainListment entries.
 */
package com.alteto.steward.vo;

import java.util.List;

/**
 * 报修列表
 */
public class RsMaintainListment extends BaseModel {

	private List<MaintainListment> data;

	public List<MaintainListment> getData() {
		return data;
	}
}
