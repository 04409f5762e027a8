/*
 * A form for publishing a community activity, or for editing one passed as the "huodong" extra.
 * Pictures live in ImageList, whose first entry is the add-picture button bitmap. The grid shows
 * that list through a SimpleAdapter: position 0 opens the camera or gallery chooser, and any other
 * position offers removal. Camera shots are cropped before they are added; gallery picks are added
 * directly. In edit mode, existing pictures are downloaded on a background thread and appended. On
 * submit, every picture after the button is saved to a file and sent with the form fields in one
 * multipart POST, to the add or the edit endpoint depending on whether an activity was passed in.
 */
package com.alteto.steward.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.alteto.steward.R;
import com.alteto.steward.adapter.ImageLoadUtils;
import com.alteto.steward.base.BaseActivity;
import com.alteto.steward.base.C2BHttpRequest;
import com.alteto.steward.base.PrefrenceUtils;
import com.alteto.steward.dialog.WarningDialog;
import com.alteto.steward.util.DataPaser;
import com.alteto.steward.util.PhotoUtils;
import com.alteto.steward.util.ToastUtil;
import com.alteto.steward.util.Util;
import com.alteto.steward.vo.BaseModel;
import com.alteto.steward.vo.Huodong;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 发布活动；传入 "huodong" 时编辑该活动
 */
public class HuodongAddActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Distinct request codes that onActivityResult uses to tell gallery, camera and crop results
	 * apart.
	 */
	private static final int CODE_GALLERY_REQUEST = 0xa0;
	private static final int CODE_CAMERA_REQUEST = 0xa1;
	private static final int CODE_RESULT_REQUEST = 0xa2;
	/**
	 * FileProvider.getUriForFile throws if no provider is registered under this authority.
	 */
	private static final String AUTHORITY = "com.alteto.steward.activity.HuodongAddActivity.provider";
	private HuodongAddActivity mContext;
	private EditText et_title, et_start, et_end, tv_dianhua, tv_address, tv_money, et_content;
	private GridView gridView1;
	private SimpleAdapter simpleAdapter;
	/**
	 * Each map holds one bitmap under "itemImage", the key the SimpleAdapter binds to imageView1.
	 */
	private List<HashMap<String, Bitmap>> ImageList = new ArrayList<HashMap<String, Bitmap>>();
	private Huodong huodong;
	private C2BHttpRequest c2BHttpRequest;
	private Object[] imageLoadObj;
	/** 拍照原图与裁剪结果 */
	private Uri imageUri, cropImageUri;
	/**
	 * Both files sit at fixed paths on external storage, so each new shot or crop overwrites the
	 * last.
	 */
	private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
	private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.huodong_add);
		mContext = this;
		huodong = (Huodong) getIntent().getSerializableExtra("huodong");
		// Built without a listener; in this class it is used only for getKey, while the upload
		// itself goes through OkHttp.
		c2BHttpRequest = new C2BHttpRequest(this);
		imageLoadObj = ImageLoadUtils.initImageLoad(this);
		initView();
	}

	private void initView() {
		et_title = (EditText) findViewById(R.id.et_title);
		et_start = (EditText) findViewById(R.id.et_start);
		et_end = (EditText) findViewById(R.id.et_end);
		tv_dianhua = (EditText) findViewById(R.id.tv_dianhua);
		tv_address = (EditText) findViewById(R.id.tv_address);
		tv_money = (EditText) findViewById(R.id.tv_money);
		et_content = (EditText) findViewById(R.id.et_content);
		gridView1 = (GridView) findViewById(R.id.gridView1);
		findViewById(R.id.regis_back).setOnClickListener(this);
		findViewById(R.id.iv_list).setOnClickListener(this);
		findViewById(R.id.lv_sumbut).setOnClickListener(this);

		// 第一项是添加按钮
		addImage(BitmapFactory.decodeResource(getResources(), R.drawable.gridview_addpic));
		simpleAdapter = new SimpleAdapter(this, ImageList, R.layout.griditem_addpic,
				new String[] { "itemImage" }, new int[] { R.id.imageView1 });
		// SimpleAdapter's default binding does not take a Bitmap for an ImageView, so this binder
		// sets the bitmap itself and returns true to skip the default.
		simpleAdapter.setViewBinder(new SimpleAdapter.ViewBinder() {
			public boolean setViewValue(View view, Object data, String textRepresentation) {
				((ImageView) view).setImageBitmap((Bitmap) data);
				return true;
			}
		});
		gridView1.setAdapter(simpleAdapter);
		gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// Worked example: the button plus three pictures gives size 4, so tapping the
				// button only shows the "full" message; at size 3 it opens the chooser.
				if (ImageList.size() > 3 && position == 0) {
					ToastUtil.showMessage1(mContext, "图片数3张已满", 300);
				} else if (position == 0) {
					selectPhoto();
				} else {
					deleteDialog(position);
				}
			}
		});

		if (huodong != null) {
			((TextView) findViewById(R.id.regis_register)).setText("编辑活动");
			et_title.setText(huodong.getAC_NAME());
			et_start.setText(huodong.getSTARTTIME());
			et_end.setText(huodong.getENDTIME());
			tv_dianhua.setText(huodong.getTEL());
			tv_address.setText(huodong.getADDR());
			tv_money.setText(huodong.getFEE() + "");
			et_content.setText(huodong.getCONTENT());
			// 已有图片在子线程下载后加入列表，提交时与新图一起上传
			new Thread() {
				@Override
				public void run() {
					final List<Bitmap> bitmaps = new ArrayList<Bitmap>();
					// Empty names, as from an empty PIC or a trailing comma, are skipped, and so
					// are failed downloads that return null.
					for (String path : huodong.getPIC().split(",")) {
						Bitmap bitmap = path.equals("") ? null
								: ImageLoadUtils.loadbitmap(imageLoadObj, "http://203.0.113.10:9007/images/" + path);
						if (bitmap != null) {
							bitmaps.add(bitmap);
						}
					}
					// Bitmaps are appended on the UI thread because ImageList backs the adapter.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							for (Bitmap bitmap : bitmaps) {
								addImage(bitmap);
							}
						}
					});
				}
			}.start();
		}
	}

	private void addImage(Bitmap bitmap) {
		HashMap<String, Bitmap> map = new HashMap<String, Bitmap>();
		map.put("itemImage", bitmap);
		ImageList.add(map);
		if (simpleAdapter != null) {
			simpleAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * position is fixed when the dialog opens; confirming removes that index and refreshes the
	 * grid.
	 */
	private void deleteDialog(final int position) {
		WarningDialog warningDialog = new WarningDialog(mContext, R.style.dialog);
		warningDialog.setCanceledOnTouchOutside(true);
		warningDialog.setStrTitle("提示");
		warningDialog.setStrContent("确认移除已添加图片吗？");
		warningDialog.setIndex(1);
		warningDialog.show();
		warningDialog.setOnCheckedChanged(new WarningDialog.onCheckedChanged() {
			@Override
			public void getChoiceData(boolean isSure) {
				if (isSure) {
					ImageList.remove(position);
					simpleAdapter.notifyDataSetChanged();
				}
			}
		});
	}

	/**
	 * 选择拍照或相册
	 */
	private void selectPhoto() {
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_select, null);
		final Dialog dialog = new Dialog(this, R.style.dialog);
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(true);
		view.findViewById(R.id.select_carmer).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (hasSdcard()) {
					// Before Android N a file Uri is used; from N on a FileProvider content Uri is
					// required, because exposing file Uris to other apps throws
					// FileUriExposedException.
					imageUri = Uri.fromFile(fileUri);
					//7.0以上的写法
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						imageUri = FileProvider.getUriForFile(mContext, AUTHORITY, fileUri);
					}
					PhotoUtils.takePicture(mContext, imageUri, CODE_CAMERA_REQUEST);
				} else {
					Toast.makeText(mContext, "设备没有SD卡！", Toast.LENGTH_SHORT).show();
				}
			}
		});
		view.findViewById(R.id.select_photos).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				PhotoUtils.openPic(mContext, CODE_GALLERY_REQUEST);
			}
		});
		dialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, shot or crop ends here and changes nothing.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		Bitmap bitmap = null;
		switch (requestCode) {
		case CODE_GALLERY_REQUEST:// 相册原图
			bitmap = PhotoUtils.getOriginalImage(this, data.getData(), gridView1, null);
			break;
		case CODE_CAMERA_REQUEST:// 拍照完成后裁剪
			// The camera result is not added directly: it is passed to PhotoUtils.cropImageUri
			// with cropImageUri as the output, and the crop comes back under CODE_RESULT_REQUEST.
			cropImageUri = Uri.fromFile(fileCropUri);
			PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, 480, 480, CODE_RESULT_REQUEST);
			break;
		case CODE_RESULT_REQUEST:
			// Reads the cropped file written to cropImageUri.
			bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, this);
			break;
		}
		if (bitmap != null) {
			addImage(bitmap);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.regis_back:
			finish();
			break;
		case R.id.iv_list:
			startActivity(new Intent(this, HuodongList.class));
			break;
		case R.id.lv_sumbut:
			sendMultipart();
			break;
		}
	}

	/**
	 * 发布或修改活动，图片以 file 上传
	 */
	private void sendMultipart() {
		final String name = et_title.getText().toString();
		final String start = et_start.getText().toString();
		final String end = et_end.getText().toString();
		final String phone = tv_dianhua.getText().toString();
		final String address = tv_address.getText().toString();
		final String money = tv_money.getText().toString();
		final String content = et_content.getText().toString();
		// All seven fields are required; any empty one stops the submit before the loading dialog
		// appears.
		if (name.equals("") || start.equals("") || end.equals("") || phone.equals("") || address.equals("")
				|| money.equals("") || content.equals("")) {
			ToastUtil.showMessage1(mContext, "请输入完整信息", 300);
			return;
		}
		Util.showLoadDialog(this, "请求中,请稍候...");
		// Saving bitmaps and building the body run off the UI thread, and enqueue then makes the
		// call asynchronously.
		new Thread() {
			public void run() {
				MultipartBody.Builder mBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
				//第一项是添加按钮，从第二项开始上传
				for (int i = 1; i < ImageList.size(); i++) {
					File file = PhotoUtils.saveBitmaps(ImageList.get(i).get("itemImage"));
					mBuilder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpg"), file));
				}
				String COMMUNITYID = PrefrenceUtils.getStringUser("COMMUNITYID", mContext);
				String timestamp = System.currentTimeMillis() + "";
				// FKEY is derived from the community id and the same timestamp sent as TIMESTAMP.
				mBuilder.addFormDataPart("FKEY", c2BHttpRequest.getKey(COMMUNITYID, timestamp));
				mBuilder.addFormDataPart("TIMESTAMP", timestamp);
				// RID is sent only when editing, to match the editActivty.do endpoint chosen
				// below.
				if (huodong != null) {
					mBuilder.addFormDataPart("RID", huodong.getRID());
				}
				mBuilder.addFormDataPart("COMMUNITYID", COMMUNITYID);
				mBuilder.addFormDataPart("USERID", PrefrenceUtils.getStringUser("USERID", mContext));
				mBuilder.addFormDataPart("TYPE", "A");
				mBuilder.addFormDataPart("AC_NAME", name);
				mBuilder.addFormDataPart("STARTTIME", start);
				mBuilder.addFormDataPart("ENDTIME", end);
				mBuilder.addFormDataPart("TEL", phone);
				mBuilder.addFormDataPart("ADDR", address);
				mBuilder.addFormDataPart("FEE", money);
				mBuilder.addFormDataPart("CONTENT", content);
				Request request = new Request.Builder()
						.url("http://203.0.113.10:9007/ylin-hd/v1/cf/" + (huodong == null ? "addActivty.do" : "editActivty.do"))
						.post(mBuilder.build())
						.build();
				new OkHttpClient().newCall(request).enqueue(new Callback() {
					@Override
					public void onFailure(Call call, final IOException e) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Util.dismissLoadDialog();
								Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
							}
						});
					}

					@Override
					public void onResponse(Call call, Response response) throws IOException {
						// The body can be read only once and not on the main thread, so it is read
						// here on OkHttp's callback thread before switching to the UI.
						final String bodyStr = response.body().string();
						final boolean ok = response.isSuccessful();
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Util.dismissLoadDialog();
								if (!ok) {
									Toast.makeText(mContext, "server error : " + bodyStr, Toast.LENGTH_SHORT).show();
									return;
								}
								BaseModel model = DataPaser.json2Bean(bodyStr, BaseModel.class);
								if (model != null) {
									// Success closes the form; the server message is shown on
									// success and on failure.
									if ("101".equals(model.getCode())) {
										finish();
									}
									ToastUtil.showMessage(mContext, model.getMsg());
								}
							}
						});
					}
				});
			}
		}.start();
	}
}
