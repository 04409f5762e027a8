/*
 * Does no work itself; START_STICKY asks the system to recreate it after its process is killed,
 * and a null binder refuses binding.
 */
package com.alteto.steward.update;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 主页启动的后台常驻服务：应用退到后台时进程保持服务优先级，被系统回收后自动重启。
 */
public class MainService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
