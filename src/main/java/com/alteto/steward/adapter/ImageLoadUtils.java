/*
 * Downloads images on a shared pool of three threads and posts each decoded bitmap to the main
 * thread for display. initImageLoad packs the pool and a main-looper Handler into a two-element
 * array. loadImage relies on that exact layout: index 0 is the pool and index 1 is the handler.
 */
package com.alteto.steward.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络图片加载：initImageLoad 得到 {后台线程池, 主线程 Handler}，loadImage 在后台下载后回到主线程显示
 */
public class ImageLoadUtils {
	private static final ExecutorService POOL = Executors.newFixedThreadPool(3);

	public static Object[] initImageLoad(Context context) {
		return new Object[] { POOL, new Handler(context.getMainLooper()) };
	}

	public static void loadImage(final Object[] obj, final String url, final ImageView imageView) {
		((ExecutorService) obj[0]).execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = loadbitmap(obj, url);
				// A failed download or an undecodable stream yields null, and the view is then
				// left unchanged.
				if (bitmap != null) {
					((Handler) obj[1]).post(new Runnable() {
						@Override
						public void run() {
							imageView.setImageBitmap(bitmap);
						}
					});
				}
			}
		});
	}

	/** 同步下载（须在子线程调用），失败返回 null */
	public static Bitmap loadbitmap(Object[] obj, String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// Connecting and reading each give up after 10 seconds, which ends in the catch branch
			// and returns null.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			InputStream in = conn.getInputStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				// The stream and the connection are released whether decoding returns or throws.
				in.close();
				conn.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
