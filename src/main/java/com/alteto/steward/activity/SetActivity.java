/*
 * Runs a settings screen with four list rows (clear cache, change the home background, check for a
 * new version, change password), a back button and a logout button. Cache size is measured on a
 * CacheThread that reports to cachehandler, and timestamps in the "cache" preferences stop a new
 * measurement or clearing from running more than once an hour. The version check sends an HTTP
 * request with id 1, whose reply OnResponse stores and passes through handler to update(). A
 * background change starts a camera or gallery intent, routes results through CropHelper with this
 * activity as CropHandler, and saves the decoded bitmap to external storage before broadcasting
 * "CHANGE_IMAGE".
 */
package com.alteto.steward.activity;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.alteto.steward.R;
import com.alteto.steward.adapter.SetAdapter;
import com.alteto.steward.base.BaseActivity;
import com.alteto.steward.base.C2BHttpRequest;
import com.alteto.steward.base.HttpListener;
import com.alteto.steward.base.PrefrenceUtils;
import com.alteto.steward.dialog.WarningDialog;
import com.alteto.steward.dialog.WarningDialog.onCheckedChanged;
import com.alteto.steward.update.CacheThread;
import com.alteto.steward.update.DataCleanManager;
import com.alteto.steward.update.UpdateService;
import com.alteto.steward.util.ToastUtil;
import com.alteto.steward.util.UploadUtil.OnUploadProcessListener;
import com.alteto.steward.util.photo.BitmapUtil;
import com.alteto.steward.util.photo.CropHandler;
import com.alteto.steward.util.photo.CropHelper;
import com.alteto.steward.util.photo.CropParams;
import com.alteto.steward.vo.AppUpdateListVO;
import com.alteto.steward.vo.RsAppUpdateListResultVO;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SetActivity extends BaseActivity implements OnClickListener,OnUploadProcessListener ,HttpListener,CropHandler {

	/**
	 * Set in onCreate so the inner list listener and the update dialog can build dialogs against
	 * the activity rather than the application context.
	 */
	private Context context;
	public static final String IMAGE_UNSPECIFIED = "image/*";
	public static final int PHOTORESOULT = 3;// 结果
	C2BHttpRequest httprequest = new C2BHttpRequest(this);
	private ListView lv_set;
	private SetAdapter myadapter;
	private Object imageLoadObj[];
	/**
	 * Written by OnResponse and read later by update() after the handler message arrives, so the
	 * two share the reply through this field.
	 */
	private String onResponseResult = "";
	RsAppUpdateListResultVO rsAppUpdateListResultVO;
	/**
	 * The "userInfo" preferences, opened in onCreate; update() stores the download address here
	 * under "Update_URL".
	 */
	private SharedPreferences sp;
	private Uri uritempFile;
	/**
	 * Row order must match the positions handled in myOnitemClick; index 0 is rewritten with the
	 * measured cache size.
	 */
	private List<String> listData = new ArrayList<String>();
	private String urlStr = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		sp = getSharedPreferences("userInfo", MODE_PRIVATE);
		setContentView(R.layout.set);
		context = this;
		// initView must run before getCacheSize, because getCacheSize replaces listData entry 0
		// and calls myadapter, which initView creates.
		initView();
		getCacheSize();

	}

	private void initView() {

		// 获得软件版本号
		PackageManager pm = this.getPackageManager();
		String mClientVersionName = null;
		try {
			PackageInfo packageInfo = pm.getPackageInfo(this.getPackageName(),
					0);
			// If the package lookup fails, mClientVersionName stays null and the third row reads
			// "版本升级(当前Vnull)"; with versionName "1.2" it reads "版本升级(当前V1.2)".
			mClientVersionName = packageInfo.versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		listData.add("清除缓存");
		listData.add("首页背景更改");
		listData.add("版本升级(当前V" + mClientVersionName + ")");
		listData.add("修改密码");

		lv_set = (ListView) findViewById(R.id.lv_set);
		myadapter = new SetAdapter(listData, getApplicationContext());
		lv_set.setAdapter(myadapter);
		myadapter.notifyDataSetChanged();

		findViewById(R.id.gonggaoFB_tvBack).setOnClickListener(this);
		findViewById(R.id.tv_ok).setOnClickListener(this);
		lv_set.setOnItemClickListener(new myOnitemClick());

	}

	/**
	 * Positions follow the order of listData: 0 asks before clearing the cache, 1 picks a
	 * background, 2 checks for updates, 3 opens the password screen.
	 */
	public class myOnitemClick implements OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			switch (position) {
			case 0:

				final WarningDialog wDialog = new WarningDialog(context,
						R.style.dialog);
				wDialog.setCanceledOnTouchOutside(true);
				wDialog.setStrTitle("系统提示");

				wDialog.setIndex(1);
				wDialog.setStrContent("您是否要清理内存");
				wDialog.setOnCheckedChanged(new onCheckedChanged() {

					@Override
					public void getChoiceData(boolean isSure) {
						if (isSure) {			
							cleanCate();
						}

					}
				});
				wDialog.show();
				break;
			case 1:
				selectBackground();
				break;
			case 2:
				checkCoder();
				break;
			case 3:
				setClass(getApplicationContext(), Edit_Password.class);
				break;
			default:
				break;
			}
		}

	}

	CropParams mCropParams;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gonggaoFB_tvBack:
			finish();
			break;
		case R.id.tv_ok:
			final WarningDialog wDialog = new WarningDialog(this,
					R.style.dialog);
			wDialog.setIndex(1);
			wDialog.setStrTitle("系统提示");
			wDialog.setStrContent("您是否要退出此账户？");
			wDialog.setCanceledOnTouchOutside(true);
			wDialog.setOnCheckedChanged(new onCheckedChanged() {

				@Override
				public void getChoiceData(boolean isSure) {
					if (isSure) {					
						// The dialog is dismissed after either choice; logging out also finishes
						// this activity.
						exitView();
					}
					wDialog.dismiss();
				}
			});
			wDialog.show();

			break;
		}
	}

	/**
	 * Creates the crop parameters that getCropParams later hands to CropHelper, so no crop result
	 * can be handled before this has run once.
	 */
	public void selectBackground() {
		mCropParams = new CropParams(this);
		// These are static fields on CropHelper, so the 540 by 960 target size stays set for any
		// later crop that uses CropHelper.
		CropHelper.windth = 540;
		CropHelper.height = 960;
		View view = getLayoutInflater().inflate(R.layout.dialog_select, null);
		final AlertDialog.Builder builder = new Builder(this);
		builder.setView(view);

		final AlertDialog dialog = builder.show();
		final TextView warn_content = (TextView) view
				.findViewById(R.id.warn_content);
		final TextView select_carmer = (TextView) view
				.findViewById(R.id.select_carmer);
		final TextView select_photos = (TextView) view
				.findViewById(R.id.select_photos);

		warn_content.setText("更改背景图片");
		// 调用照相机
		select_carmer.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Both choices reset the output URI and set compress to false, which makes
				// onPhotoCropped, not only onCompressed, save the result.
				mCropParams.refreshUri();
				mCropParams.enable = true;
				mCropParams.compress = false;
				Intent intent = CropHelper.buildCameraIntent(mCropParams);
				startActivityForResult(intent, CropHelper.REQUEST_CAMERA);

			}
		});
		// 调用相册
		select_photos.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				mCropParams.refreshUri();
				mCropParams.enable = true;
				mCropParams.compress = false;
				Intent intent = CropHelper.buildGalleryIntent(mCropParams);
				startActivityForResult(intent,
						CropHelper.REQUEST_CROP);

			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// With data present only a crop result goes to CropHelper; with null data crop, camera and
		// pick results are all passed on.
		if (data != null) {
			switch (requestCode) {
			case CropHelper.REQUEST_CROP:
				CropHelper.handleResult(this, requestCode,
						resultCode, data);
				break;
			}
		} else {
			switch (requestCode) {
			case CropHelper.REQUEST_CROP: 
			case CropHelper.REQUEST_CAMERA:
			case CropHelper.REQUEST_PICK:
				CropHelper.handleResult(this, requestCode,
						resultCode, data);
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}


	/**
	 * Asks the system crop activity for a 27:48 (9:16) crop scaled to 270 by 480 and returned
	 * inline in the result extras, under request code PHOTORESOULT.
	 */
	public void startPhotoZoom(Uri uri) {

		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, IMAGE_UNSPECIFIED);
		// crop为true是设置在开启的intent中设置显示的view可以剪裁
		intent.putExtra("crop", "true");

		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 27);
		intent.putExtra("aspectY", 48);

		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 270);
		intent.putExtra("outputY", 480);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, PHOTORESOULT);

	}

	/**
	 * Each stored login key is overwritten with null, then the login screen opens and this
	 * activity finishes so Back cannot return to it.
	 */
	private void exitView() {
		PrefrenceUtils.saveUser("RID", null, SetActivity.this);
		PrefrenceUtils.saveUser("COMPANYID", null, SetActivity.this);
		PrefrenceUtils.saveUser("COMMUNITYID", null, SetActivity.this);
		PrefrenceUtils.saveUser("COMMUNITYID", null, SetActivity.this);
		PrefrenceUtils.saveUser("MOBILE", null, SetActivity.this);
		PrefrenceUtils.saveUser("LOGINUSERNAME", null, SetActivity.this);
		PrefrenceUtils.saveUser("USERID", null, SetActivity.this);
		PrefrenceUtils.saveUser("state", null, SetActivity.this);
		setClass(SetActivity.this, Login_Activity.class);
		finish();
	}

	private void cleanCate() {

		SharedPreferences sp = getSharedPreferences("cache", Context.MODE_PRIVATE);
		// The throttle uses a one-hour window of 3,600,000 ms: a clear made 10 minutes ago gives
		// 600,000, which is within the window, so only the toast is shown and no thread starts.
		long lastcleartime = sp.getLong("lastcleartime", 0);
		if (lastcleartime != 0
				&& (System.currentTimeMillis() - lastcleartime) <= 1000 * 60 * 60) {
			ToastUtil.showMessage1(SetActivity.this, "成功清除缓存", 600);
			return;
		}
		Editor editor = sp.edit();
		// The time is saved before the thread starts, so a second tap within the hour takes the
		// early return even if the first clearing has not reported yet.
		editor.putLong("lastcleartime", System.currentTimeMillis());
		editor.commit();

		new CacheThread(SetActivity.this, cachehandler, true).start();
		

	}
	
	/**
	 * Code 101 carries the size as a Long in msg.obj; any other code leaves cache at 0, so 0 is
	 * stored as lastgetsize and shown in the first row.
	 */
	Handler cachehandler = new Handler() {
		public void handleMessage(Message msg) {
			long cache = 0;
			if (msg.what == 101) {
				cache = (Long) msg.obj;
			} else if (msg.what == 102) {
			}
			SharedPreferences sp = getSharedPreferences("cache", Context.MODE_PRIVATE);
			Editor editor = sp.edit();
			editor.putLong("lastgetsize", cache);
			editor.commit();

			listData.set(0, "清除缓存(" + DataCleanManager.getFormatSize(cache) + ")");
			myadapter.notifyDataSetChanged();
		};
	};
	
	
	/**
	 * 获取缓存大小
	 */
	public void getCacheSize() {
		SharedPreferences sp = getSharedPreferences("cache", Context.MODE_PRIVATE);
		long lastGetTime = sp.getLong("lastgettime", 0);
		long cachesize = sp.getLong("lastgetsize", 0);

		// Within an hour of the last measurement the stored lastgetsize is shown without a new
		// thread; a stored size of 0 is shown as is.
		if (lastGetTime != 0
				&& (System.currentTimeMillis() - lastGetTime) <= 1000 * 60
						* 60) {
			listData.set(0,	"清除缓存(" + DataCleanManager.getFormatSize(cachesize) + ")");
			myadapter.notifyDataSetChanged();
			return;
		}
		Editor editor = sp.edit();
		// Saving the time first means calls within the next hour reuse the stored size, even
		// before this thread has posted its result.
		editor.putLong("lastgettime", System.currentTimeMillis());
		editor.commit();
		
		new CacheThread(SetActivity.this, cachehandler, false).start();

	}

	private void checkCoder() {
		AppUpdateListVO appUpdateListVO = new AppUpdateListVO();
		// The current versionName is sent as JSON, URI-encoded into the cmd query parameter;
		// request id 1 is what routes the reply to update().
		appUpdateListVO.setAppVersionNum(getVersion(context));
		httprequest.getHttpResponse("http://203.0.113.10:8080/cloudSys/appUpdate?cmd="
				+ Uri.encode(gson.toJson(appUpdateListVO)), 1);
	}

	public static String getVersion(Context context) {// 获取版本号
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			return pi.versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		// Returned only when this package cannot be found, so the server receives "未知" in place of
		// a version name.
		return "未知";
	}

	// 下载安装
	private void downLoadApk(String url) {
		// When external storage is not mounted nothing happens: no toast and no service start.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			ToastUtil.showMessage1(SetActivity.this, "通知栏下载中", 300);

			Intent updateIntent = new Intent(this, UpdateService.class);
			updateIntent.putExtra("downloadurl", url);
			// UpdateService receives the full download address and the app name's string resource
			// id, not the text itself.
			updateIntent.putExtra("titleId", R.string.app_name);
			startService(updateIntent);
		}
	}

	@Override
	public void OnResponse(String result, int reqId) {
		onResponseResult = result;
		// The request id becomes msg.what, so handler can tell replies apart; only id 1 is
		// handled.
		handler.sendEmptyMessage(reqId);
	}

	/**
	 * Created during field initialisation, so it delivers to the thread that built the activity,
	 * where update() can safely show dialogs and toasts.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				update();
				break;
			}
		};
	};

	Gson gson = new Gson();

	private void update() {
		if (onResponseResult != null) {
			rsAppUpdateListResultVO = gson.fromJson(onResponseResult,
					RsAppUpdateListResultVO.class);
			// Status 101 means a newer build exists; 404 and 403 both show the up-to-date toast,
			// and any other status shows the "not found for now" toast.
			if (rsAppUpdateListResultVO.getStatus() == 101) {
				// The address is saved under "Update_URL" before the dialog shows, so it is stored
				// even if the user declines.
				sp.edit()
						.putString(
								"Update_URL",
								"http://203.0.113.10:9007/images/"
										+ rsAppUpdateListResultVO
												.getAppUpdateListVO()
												.getUpdatePath().toString())
						.commit();
				final WarningDialog wDialog = new WarningDialog(context,
						R.style.dialog);
				wDialog.setIndex(1);
				wDialog.setStrTitle("系统提示");
				wDialog.setStrContent("有最新版本是否更新？");
				wDialog.setCanceledOnTouchOutside(true);
				wDialog.setOnCheckedChanged(new onCheckedChanged() {

					@Override
					public void getChoiceData(boolean isSure) {
						if (isSure) {
							downLoadApk("http://203.0.113.10:9007/images/"
									+ rsAppUpdateListResultVO
											.getAppUpdateListVO()
											.getUpdatePath());
						}
						wDialog.dismiss();
					}
				});
				wDialog.show();
			} else if (rsAppUpdateListResultVO.getStatus() == 404
					|| rsAppUpdateListResultVO.getStatus() == 403) {

				ToastUtil.showMessage1(SetActivity.this, "已是最新版本 ", 600);
			} else {
				ToastUtil.showMessage1(SetActivity.this, "暂时未查询到  ", 600);

			}

		}

	}

	@Override
	public void onUploadDone(int responseCode, String message) {
		
	}

	@Override
	public void onUploadProcess(int uploadSize) {
		
	}

	@Override
	public void initUpload(int fileSize) {
		
		
	}

	public static File getPicName(File path) {

		// The name is 14 digits from yyyyMMddHHmmss plus ".jpg", so two calls within the same
		// second return the same File.
		SimpleDateFormat simpleDate = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = new Date(System.currentTimeMillis());// 获取当前时间
		String filename = simpleDate.format(date);
		File outputImage = new File(path, filename.trim() + ".jpg");

		return outputImage;
	}


	/**
	 * The bitmap is written to the fixed file, then the "CHANGE_IMAGE" broadcast tells receivers
	 * to reload it.
	 */
	private void saveHomeBackground(Bitmap bitmap) {
		saveBitmap(bitmap);
		
		final Bitmap photo = bitmap;

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		photo.compress(Bitmap.CompressFormat.JPEG, 75, baos);
		
		saveBitmap(photo);
		Intent intent = new Intent("CHANGE_IMAGE");
		sendBroadcast(intent);
	}

	
	/**
	 * 保存修改后的bitmap
	 */
	public String saveBitmap(Bitmap bitmap) {

		File file = new File(Environment.getExternalStorageDirectory()
				.getPath(), "/temp_wy_main_image.jpg");
		// The earlier image is deleted first, so a failed write leaves no file at the returned
		// path.
		if (file.exists()) {
			file.delete();
		}
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				// PNG is lossless, so the quality value of 100 has no effect; any exception is
				// printed and the path is still returned.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.flush();
			} finally {
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
		return file.getPath();
	}

	@Override
	public void onPhotoCropped(Uri uri) {
		// selectBackground always sets compress to false, so cropped images from this screen are
		// saved here.
		if (!mCropParams.compress) {
			saveHomeBackground(BitmapUtil.decodeUriAsBitmap(this, uri));
		}
	}

	@Override
	public void onCompressed(Uri uri) {
		saveHomeBackground(BitmapUtil.decodeUriAsBitmap(this, uri));

	}

	@Override
	public void onCancel() {
		
	}

	@Override
	public void onFailed(String message) {
		
	}

	@Override
	public void handleIntent(Intent intent, int requestCode) {
		// Lets CropHelper start follow-up activities from this activity, so their results come
		// back through onActivityResult.
		startActivityForResult(intent, requestCode);
		
	}

	@Override
	public CropParams getCropParams() {
		return mCropParams;
	}


	
}
