/*
 * Shows the signed-in member's profile and lets them change the avatar. On creation it posts a
 * signed user-info request, and OnResponse fills the text fields; the stored photo URL and address
 * come straight from preferences. Tapping the portrait row opens a dialog that starts either the
 * camera or the gallery. onActivityResult routes each result by request code through a 1:1 crop
 * into cropFile, then shows the cropped bitmap and uploads it from a background thread in
 * sendProt. The bitmap field holds the latest decoded image and is recycled in onDestroy.
 */
package com.alteto.steward.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alteto.steward.R;
import com.alteto.steward.adapter.ImageLoadUtils;
import com.alteto.steward.base.BaseActivity;
import com.alteto.steward.base.C2BHttpRequest;
import com.alteto.steward.base.HttpListener;
import com.alteto.steward.base.PrefrenceUtils;
import com.alteto.steward.util.DataPaser;
import com.alteto.steward.util.PhotoUtils;
import com.alteto.steward.util.ToastUtil;
import com.alteto.steward.util.Util;
import com.alteto.steward.vo.MemberInfoModel;
import com.alteto.steward.widget.CircleImageView;
import com.lidroid.xutils.http.RequestParams;

import java.io.File;
import java.util.HashMap;

/**
 * 会员信息activity
 */
@SuppressLint("NewApi")
public class MemberInfoActivity extends BaseActivity implements OnClickListener, HttpListener {

    private RelativeLayout         illPortreait;
    private RelativeLayout         rel_jifen;
    private TextView               ctvNumber, ctv_jifen, ctv_login_time, ctv_name, ctv_city;

    private CircleImageView        civHeadPort;
    private Dialog                 portraitlDialog;
    private C2BHttpRequest         c2bHttpRequest;

    /* 拍照/相册*/
    private Bitmap                 bitmap;
    /**
     * Request codes given to the gallery, camera and crop intents; onActivityResult switches on
     * them to tell the three results apart.
     */
    private final static int       CODE_GALLERY_REQUEST   = 0xa0;
    private final static int       CODE_CAMERA_REQUEST    = 0xa1;
    private final static int       CODE_RESULT_REQUEST    = 0xa2;
    /**
     * Fixed external-storage file the camera writes into, so each new shot overwrites the previous
     * one.
     */
    private File                   photoFile              = new File(
                                                                  Environment
                                                                          .getExternalStorageDirectory()
                                                                          .getPath()
                                                                          + "/photo.jpg");
    /**
     * Fixed destination for the crop output; the CODE_RESULT_REQUEST branch decodes the bitmap
     * back from this file through cropImageUri.
     */
    private File                   cropFile               = new File(
                                                                  Environment
                                                                          .getExternalStorageDirectory()
                                                                          .getPath()
                                                                          + "/crop_photo.jpg");
    /**
     * Set in takePhoto and read again when the camera result arrives, as the crop source, so it
     * must keep its value between the two calls.
     */
    private Uri                    imageUri               = null;

    /**
     * Set just before each crop is launched and read once the crop result comes back.
     */
    private Uri                    cropImageUri           = null;
    private boolean                iscameraCut            = false;                               //判断是否是拍照裁剪
    /**
     * For gallery results, true sends the picked image through the crop step and false shows it as
     * it is.
     */
    private boolean                isphotosCut            = false;                               //判断是否是相册裁剪

    /***自定义图片变量**/
    public Object[]                imageLoadObj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Must exist before initData, which uses it both to build the key and to send the request.
        c2bHttpRequest = new C2BHttpRequest(this, this);
        // initData has to run before initView because it fills imageLoadObj, which initView passes
        // to ImageLoadUtils.loadImage.
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //将imageview view 中的图片置为空
        civHeadPort.setImageBitmap(null);
        civHeadPort.setBackground(null);
        civHeadPort.destroyDrawingCache();
        civHeadPort = null;
        //将Bitmap中的图片置为空
        if (bitmap != null) {
            // Recycling frees the pixel memory, and nulling the field keeps later code from
            // touching a recycled bitmap.
            bitmap.recycle();
            bitmap = null;
        }
    }

    protected void initView() {
        setContentView(R.layout.member_activity_infomation);
        illPortreait = (RelativeLayout) findViewById(R.id.ill_head_portrait);
        rel_jifen = (RelativeLayout) findViewById(R.id.rel_jifen);
        ctvNumber = (TextView) findViewById(R.id.ctv_number); //手机号
        ctv_jifen = (TextView) findViewById(R.id.ctv_jifen); //积分
        ctv_login_time = (TextView) findViewById(R.id.ctv_login_time); //登陆时间
        ctv_name = (TextView) findViewById(R.id.ctv_name); //用户名
        ctv_city = (TextView) findViewById(R.id.ctv_city); //地址

        civHeadPort = (CircleImageView) findViewById(R.id.civ_head_portrait);

        String url = PrefrenceUtils.getStringUser("photo", this);
        // A stored value of "0" skips loading, so the avatar is only fetched when a real URL was
        // saved.
        if (!url.equals("0")) {
            ImageLoadUtils.loadImage(imageLoadObj, url, civHeadPort);
        }
        illPortreait.setOnClickListener(this);
        civHeadPort.setOnClickListener(this);
        rel_jifen.setOnClickListener(this);

        ctv_city.setText(PrefrenceUtils.getStringUser("ADDRESS", this));

        findViewById(R.id.regis_back).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void initData() {
        imageLoadObj = ImageLoadUtils.initImageLoad(this);
        // The same timestamp string goes into both FKEY and TIMESTAMP, so both must come from one
        // call to currentTimeMillis.
        String USERID = PrefrenceUtils.getStringUser("USERID", this);
        String PASSWORD = PrefrenceUtils.getStringUser("PASSWORD", this);
        String timestamp = System.currentTimeMillis() + "";
        String key = c2bHttpRequest.getKey(USERID, timestamp);
        RequestParams params = new RequestParams();
        params.addBodyParameter("USERID", USERID);
        params.addBodyParameter("FKEY", key);
        params.addBodyParameter("PASSWORD", PASSWORD);
        params.addBodyParameter("TIMESTAMP", timestamp);
        // Uses connection id 1; OnResponse ignores the id and parses every reply as a
        // MemberInfoModel.
        c2bHttpRequest.postHttpResponse("http://203.0.113.10:9007/ylin-hd/v1/pm/getUserInfo", params, 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ill_head_portrait:
                showPickDialog();
                break;
            case R.id.rel_jifen:
                startActivity(new Intent(this, Integral_List.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 显示选择对话框
     */
    private void showPickDialog() {
        // A new dialog is built on each tap, and the field keeps the latest one so the button
        // listeners can dismiss it.
        portraitlDialog = new Dialog(this, R.style.DialogStyle);
        portraitlDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        portraitlDialog.setContentView(R.layout.image_way_select);
        Button btn_takePhoto = (Button) portraitlDialog.findViewById(R.id.btn_take_photo);
        btn_takePhoto.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                takePhoto(v);
                portraitlDialog.dismiss();
            }
        });
        Button btn_pick_photo = (Button) portraitlDialog.findViewById(R.id.btn_pick_photo);
        btn_pick_photo.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Set before the gallery opens so that onActivityResult crops the picked image
                // instead of showing it directly.
                isphotosCut = true;
                getPhoto(v);
                portraitlDialog.dismiss();
            }
        });
        Button bt_cancel = (Button) portraitlDialog.findViewById(R.id.btn_cancel);
        bt_cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                portraitlDialog.dismiss();
            }
        });
        // Touches outside the dialog do not close it.
        portraitlDialog.setCanceledOnTouchOutside(false);
        portraitlDialog.show();
    }

    public void takePhoto(View view) { //处理头像的拍照
        if (hasSdcard()) { //如果有sdcard
            // Below Android N the plain file URI is used. From N on, a content URI from
            // FileProvider replaces it, because file URIs handed to another app throw
            // FileUriExposedException there.
            imageUri = Uri.fromFile(photoFile);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(MemberInfoActivity.this,
                        "com.alteto.steward.activity.HuodongAddActivity.provider", photoFile);
            }
            // imageUri stays in the field so the camera-result branch can pass it on as the crop
            // source.
            PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
        } else {
            Toast.makeText(this, "设备没有SD卡！", Toast.LENGTH_SHORT).show();
            Log.e("asd", "设备没有SD卡");
        }
    }

    public void getPhoto(View view) { //获取相册
        PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
    }

    /**
     * 处理拍照、相册及裁剪的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Crop output is 480×480 at aspect 1:1, which matches the circular avatar view.
        int output_X = 480, output_Y = 480;
        // Cancelled or failed results are ignored and leave every field unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_GALLERY_REQUEST:
                    if (!isphotosCut) {
                        HashMap<String, Bitmap> map = new HashMap<String, Bitmap>();
                        // Uncropped path: the picked image is decoded and shown at once, and is
                        // not uploaded.
                        bitmap = PhotoUtils.getOriginalImage(this, data.getData(), null,
                                civHeadPort);
                        map.put("itemImage", bitmap);
                        civHeadPort.setImageBitmap(bitmap);
                    } else {
                        if (hasSdcard()) {
                            cropImageUri = Uri.fromFile(cropFile);
                            // The picked content URI is resolved to a file path and parsed back
                            // into a URI. On N and later it is rewrapped through FileProvider so
                            // the crop app can read it.
                            Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  //适配android7.0
                                newUri = FileProvider.getUriForFile(MemberInfoActivity.this,
                                        "com.alteto.steward.activity.HuodongAddActivity.provider",
                                        new File(newUri.getPath()));  //设置了FileProvider
                            }
                            PhotoUtils.cropImageUri(this, newUri, cropImageUri, 1, 1, output_X,
                                    output_Y, CODE_RESULT_REQUEST);
                        } else {
                            Toast.makeText(this, "设备没有SD卡!", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case CODE_CAMERA_REQUEST:
                    // Crops the photo the camera just wrote through imageUri into cropFile, always
                    // square at 480×480.
                    cropImageUri = Uri.fromFile(cropFile);
                    PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, output_X, output_Y,
                            CODE_RESULT_REQUEST);
                    // iscameraCut is never set to true here, so this clears isphotosCut after
                    // every camera result.
                    isphotosCut = iscameraCut;
                    break;
                case CODE_RESULT_REQUEST:
                    // Reads the crop output back from cropFile; a null result leaves the avatar as
                    // it was and skips the upload.
                    bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, this);
                    if (bitmap != null) {
                        HashMap<String, Bitmap> map = new HashMap<String, Bitmap>();
                        map.put("itemImage", bitmap);
                        civHeadPort.setImageBitmap(bitmap);
                        // The upload only starts once a cropped bitmap has been shown.
                        sendProt();
                    }
                    break;
            }
        }
    }

    @Override
    public void OnResponse(String result, int connectType) {
        // Also closes the loading dialog that sendProt opened, since the upload reply arrives here
        // as well.
        Util.dismissLoadDialog();
        if (result != null) {
            MemberInfoModel memberInfo = DataPaser.json2Bean(result, MemberInfoModel.class);
            if (memberInfo != null) {
                // Only code "101" fills the fields; any other code just toasts the server message.
                if ("101".equals(memberInfo.getCode())) {
                    // Concatenating with "" hands setText a String, whatever type these getters
                    // return.
                    ctv_jifen.setText(memberInfo.map.getTOTALMARK() + "");
                    ctv_login_time.setText(memberInfo.map.getLAST_LOGIN() + "");
                    ctvNumber.setText(memberInfo.map.getPHONE());
                    ctv_name.setText(memberInfo.map.getUSERNAME());
                    ToastUtil.showMessage(this, memberInfo.getMsg());
                } else {
                    ToastUtil.showMessage(this, memberInfo.getMsg());
                }
            }
        }
    }

    /**
     * 上传头像
     */
    @SuppressLint("NewApi")
    private void sendProt() {
        // The loading dialog stays up until OnResponse dismisses it.
        Util.showLoadDialog(this, "请求中,请稍候...");
        new Thread() {
            public void run() {
                RequestParams params = new RequestParams();
                String userId = PrefrenceUtils.getStringUser("USERID", MemberInfoActivity.this);

                String timestamp = System.currentTimeMillis() + "";
                String key = c2bHttpRequest.getKey(userId + "", timestamp);
                params.addBodyParameter("FKEY", key);
                params.addBodyParameter("TIMESTAMP", timestamp);
                // Reads the bitmap field on the worker thread when it runs and sends the saved
                // image as a multipart "file" part typed image/jpg.
                params.addBodyParameter("file", PhotoUtils.saveBitmaps(bitmap), "image/jpg");
                params.addBodyParameter("USERID", userId);
                c2bHttpRequest.setShow(false);

                String url=   "http://203.0.113.10:9007/ylin-hd/" + "v1/owner/addUserHeader.do";
                // The reply also uses id 1, so it goes through the same MemberInfoModel parsing
                // and toast in OnResponse as the profile request.
                c2bHttpRequest.postHttpResponse(url, params, 1);

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                    }
                });
            };
        }.start();

    }
}
