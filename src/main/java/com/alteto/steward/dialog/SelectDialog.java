/*
 * Lets the user add a picture from the camera or the gallery, with the result handled by the host
 * activity. A click first closes the dialog, then launches the chosen source through the
 * activity's startActivityForResult. The request code and where the image ends up depend on the
 * isCut flag set through setCut before the click. The activity must match request codes 1, 2 and 0
 * in onActivityResult to handle what comes back.
 */
package com.alteto.steward.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.alteto.steward.R;

import java.io.File;

/**
 * 选择的dialog，作用是点击某个按钮出项选择框
 * 选择相册或者拍照
 */
public class SelectDialog extends BaseDialog implements View.OnClickListener{

	private TextView carmer,photos;
	private Activity context;
	/**
	 * Decides both whether the camera writes to a fixed file and which request code a gallery pick
	 * uses; a gallery pick in this mode resets it to false.
	 */
	private boolean isCut = false;

	public void setCut(boolean isCut) {
		this.isCut = isCut;
	}

	public SelectDialog(Activity context) {
		super(context);
		this.context = context;
	}

	public SelectDialog(Activity context, int theme) {
		super(context,theme);
		this.context = context;
	}

	private TextView warn_content;
	private String title;
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	@Override
	protected void initView() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_select);
		carmer = (TextView) findViewById(R.id.select_carmer);
		photos = (TextView) findViewById(R.id.select_photos);
		warn_content=(TextView) findViewById(R.id.warn_content);
		warn_content.setText("加入图片");
		carmer.setOnClickListener(this);
		photos.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		
	}

	/**
	 * Request codes returned to the host activity: the camera always uses PHOTOHRAPH; the gallery
	 * uses IMAGE_REQUEST_CODE when isCut is true, otherwise PHOTOZOOM.
	 */
	public static final int PHOTOHRAPH = 1;// 拍照  
	public static final int PHOTOZOOM = 2; // 缩放  
	private static final int IMAGE_REQUEST_CODE = 0;

	@Override
	public void onClick(View v) {
		// Dismissing comes first, so the dialog closes on every click even if nothing is launched.
		dismiss();
		if(context != null) {
			switch (v.getId()) {
			case R.id.select_carmer:
				//选择拍照
				if(isCut) {
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);   
					// With EXTRA_OUTPUT the camera saves the full picture to temp_repair.jpg at
					// the external storage root instead of returning it in the result intent, so
					// the activity has to read that file.
					intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(),"temp_repair.jpg")));
					System.out.println("============="+Environment.getExternalStorageDirectory());
					context.startActivityForResult(intent, PHOTOHRAPH);  
				}else {
					// Without an output file the camera app returns its picture in the result
					// intent instead.
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					intent.putExtra("android.intent.extras.CAMERA_FACING", 2);
					context.startActivityForResult(intent, PHOTOHRAPH);
					isCut = false;
				}
				break;
			case R.id.select_photos:
				//选择相册
				Intent intentFromGallery;

				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
					intentFromGallery = new Intent(Intent.ACTION_GET_CONTENT);
					intentFromGallery.setType("image/*"); // 设置文件类型
				} else {
					intentFromGallery = new Intent(
							Intent.ACTION_PICK,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				}
				if(isCut) {
					context.startActivityForResult(intentFromGallery, IMAGE_REQUEST_CODE);
					isCut = false;
				}else {
					context.startActivityForResult(intentFromGallery, PHOTOZOOM);
				}
				break;

			default:
				break;
			}
		}else {
			Toast.makeText(context, "请检查对应活动是否存在", 300).show();
		}
	}
}
