/*
 * Downloads a file from the URL in the start intent on a new thread, updating a progress
 * notification as bytes arrive, then broadcasts the saved file's path. The notification is
 * cancelled and the service stops itself after both success and failure; only success sends the
 * broadcast.
 */
package com.alteto.steward.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import com.alteto.steward.activity.Main_Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本安装包：在通知栏显示进度，下载到外部存储后广播 downloadFile（extra updateFile 为文件路径），
 * 由首页发起安装，然后停止服务。
 */
public class UpdateService extends Service {

	private static final int NOTIFY_ID = 1001;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		final String downloadurl = intent.getStringExtra("downloadurl");
		// titleId names a string resource whose text is used both as the notification title and as
		// the file name.
		final String title = getString(intent.getIntExtra("titleId", 0));
		new Thread() {
			public void run() {
				download(downloadurl, title);
			}
		}.start();
		// NOT_STICKY: if the process is killed mid-download, the service is not recreated.
		return START_NOT_STICKY;
	}

	private void download(String downloadurl, String title) {
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		Notification.Builder builder = new Notification.Builder(this)
				.setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle(title).setOngoing(true);
		// Saved in the external storage root as <title>.apk; an existing file of that name is
		// overwritten.
		File file = new File(Environment.getExternalStorageDirectory(), title + ".apk");
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(downloadurl).openConnection();
			// getContentLength is -1 when the server sends no length, and then no progress is
			// shown.
			int total = conn.getContentLength();
			InputStream in = conn.getInputStream();
			FileOutputStream out = new FileOutputStream(file);
			byte[] buf = new byte[8192];
			int len, done = 0, percent = -1;
			while ((len = in.read(buf)) != -1) {
				out.write(buf, 0, len);
				done += len;
				// 进度每变化1%更新一次通知
				if (total > 0 && done * 100L / total != percent) {
					percent = (int) (done * 100L / total);
					manager.notify(NOTIFY_ID, builder.setProgress(100, percent, false).build());
				}
			}
			out.close();
			in.close();
			conn.disconnect();
			Intent intent = new Intent(Main_Activity.DOWNLOADFILE);
			intent.putExtra("updateFile", file.getPath());
			sendBroadcast(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after success and after failure, removing the ongoing notification before the
		// service stops.
		manager.cancel(NOTIFY_ID);
		stopSelf();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
