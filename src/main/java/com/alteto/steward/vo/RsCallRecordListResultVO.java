/*
 * Pairs an integer status with a list of call records, read through getters only, with no setters.
 */
package com.alteto.steward.vo;

import java.util.List;

/**
 * 呼叫记录列表结果：status 101 成功
 */
public class RsCallRecordListResultVO {
	private int status;
	private List<SCallRecordVO> sCallRecordListVO;

	public int getStatus() {
		return status;
	}

	public List<SCallRecordVO> getsCallRecordListVO() {
		return sCallRecordListVO;
	}
}
