package com.alteto.steward.vo;

/**
 * 呼叫记录的图片/视频资源
 */
public class SCallRecordResVO {
	private String path;// 文件名，在 /images/ 下

	public String getPath() {
		return path;
	}
}
