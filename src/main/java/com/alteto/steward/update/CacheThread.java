/*
 * Runs on its own thread so the file walk stays off the caller's thread; the clean flag picks
 * between emptying both cache directories and summing their sizes, never both.
 */
package com.alteto.steward.update;

import android.content.Context;
import android.os.Handler;

import java.io.File;

/**
 * 缓存线程：统计应用缓存目录（内部与外部）的大小，clean为true时先清空它们。
 * 结果经handler送回：101 obj为缓存大小(Long)，102 表示已清除。
 */
public class CacheThread extends Thread {

	private Context context;
	private Handler handler;
	private boolean clean;

	public CacheThread(Context context, Handler handler, boolean clean) {
		this.context = context;
		this.handler = handler;
		this.clean = clean;
	}

	@Override
	public void run() {
		File[] dirs = {context.getCacheDir(), context.getExternalCacheDir()};
		long size = 0;
		for (File dir : dirs) {
			if (clean) {
				delete(dir);
			} else {
				size += sizeOf(dir);
			}
		}
		if (clean) {
			handler.sendEmptyMessage(102);
		} else {
			handler.obtainMessage(101, size).sendToTarget();
		}
	}

	// 目录下所有文件的总大小（外部存储不可用时目录为null）
	private long sizeOf(File file) {
		if (file == null) {
			return 0;
		}
		// Directories add no length of their own; only files count, and listFiles is null for a
		// plain file, which ends the recursion.
		long size = file.isFile() ? file.length() : 0;
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				size += sizeOf(child);
			}
		}
		return size;
	}

	// 删除目录下的内容，保留目录本身
	private void delete(File dir) {
		File[] children = dir == null ? null : dir.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
				// Emptying a child before deleting it matters because File.delete fails on a
				// non-empty directory.
				child.delete();
			}
		}
	}
}
