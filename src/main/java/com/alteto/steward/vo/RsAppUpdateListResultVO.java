/*
 * Wraps an update check's status and its version details; unlike BaseModel, the status here is an
 * int.
 */
package com.alteto.steward.vo;

import java.io.Serializable;

/**
 * 版本更新查询结果：status 101 有新版本，403/404 已是最新版本
 */
public class RsAppUpdateListResultVO implements Serializable {
	private static final long serialVersionUID = 1L;
	private int status;
	private AppUpdateListVO appUpdateListVO;

	public int getStatus() {
		return status;
	}

	public AppUpdateListVO getAppUpdateListVO() {
		return appUpdateListVO;
	}
}
