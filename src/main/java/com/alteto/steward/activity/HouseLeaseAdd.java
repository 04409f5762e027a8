/*
 * Lets the user create a house-lease listing, or edit one passed in through the intent, with
 * title, text, room counts, area, price, contact details, a building/unit and up to three photos,
 * and then posts it all as one multipart form. onCreate reads the optional HouseLease and builds
 * the form and a photo grid backed by ImageList, where entry 0 is always the add-picture tile.
 * Tapping that tile opens a camera/gallery chooser, and onActivityResult turns each chosen, and
 * usually cropped, image into a bitmap appended to ImageList. Submitting validates the fields,
 * then a background thread builds the form from the fields and ImageList and sends it with OkHttp,
 * and the reply is handled back on the UI thread. onDestroy recycles every bitmap and nulls
 * ImageList, which a late image-loading thread checks before adding.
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
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.alteto.steward.R;
import com.alteto.steward.adapter.ImageLoadUtils;
import com.alteto.steward.base.BaseActivity;
import com.alteto.steward.base.C2BHttpRequest;
import com.alteto.steward.base.HttpListener;
import com.alteto.steward.base.PrefrenceUtils;
import com.alteto.steward.dialog.WarningDialog;
import com.alteto.steward.util.DataPaser;
import com.alteto.steward.util.PhotoUtils;
import com.alteto.steward.util.ToastUtil;
import com.alteto.steward.util.Util;
import com.alteto.steward.vo.BaseModel;
import com.alteto.steward.vo.HouseLease;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HouseLeaseAdd extends BaseActivity implements
        View.OnClickListener ,HttpListener{
    public static final int NONE = 0;
    public static final int PHOTOHRAPH = 1;// 拍照
    public static final int PHOTOZOOM = 2; // 缩放
    public static final int PHOTORESOULT = 3;// 结果
    public static final String IMAGE_UNSPECIFIED = "image/*";
    /**
     * Request codes for the gallery pick, the camera shot and the crop; onActivityResult switches
     * on them to decide the next step.
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_RESULT_REQUEST = 0xa2;
    private HouseLeaseAdd mContext;
    /**
     * Backs the grid adapter directly, so a position in the grid is an index here. Entry 0 holds
     * the add-picture bitmap and photos follow it. Each map uses the key "itemImage", which must
     * match the adapter's from-array.
     */
    private List<HashMap<String, Bitmap>> ImageList = new ArrayList<HashMap<String, Bitmap>>();
    private int ImageNu = 0;
    private EditText et_title;
    private EditText et_content;
    private EditText et_name;
    private EditText et_phone;
    private SimpleAdapter simpleAdapter;
    private GridView gridView1;
    private Bitmap bmp;
    private C2BHttpRequest c2BHttpRequest;
    private Bitmap bitmap;
    /**
     * Handle returned by ImageLoadUtils.initImageLoad and passed to ImageLoadUtils.loadbitmap when
     * an existing lease's photos are fetched.
     */
    private Object[] imageLoadObj;
    private EditText et_shi;
    private EditText et_ting;
    private TextView et_room;
    private EditText tv_price;
    private EditText tv_mianji;
    private RelativeLayout rel_room;
    private HouseLease houseLease;
    private TextView regis_register;

    /**
     * 拍照后，原图的URI，最原始的uri
     **/
    private Uri imageUri;
    /**
     * 拍照后，剪切图片的uri，常用来显示
     **/
    private Uri cropImageUri;

    /**
     * The camera writes the full-size shot here, and fileCropUri receives the cropper's output.
     * Both paths sit in the root of external storage, so each new photo overwrites the previous
     * one.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");

    /**
     * 因为不是直接相册图片，而是拍照获取的，要做区分
     **/
    private boolean iscameraCut = false;
    /**
     * Set when the gallery option is chosen, which sends the picked image on to the cropper. After
     * a camera result it is reset to iscameraCut's value, which is false.
     */
    private boolean isphotosCut = false;

    /**
     * Building/unit sent with the form. The IDs change when the room picker replies or when an
     * existing lease is loaded; BLOCKNO and UNITNO are only joined into the room label.
     */
    String BLOCKID = "1";
    String BLOCKNO = "01";
    String UNITNO = "01";
    String UNITID = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, otherwise it
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.house_lease_add);
        mContext = this;
        houseLease = (HouseLease) getIntent().getSerializableExtra("msg");
        c2BHttpRequest = new C2BHttpRequest(this,this);
        imageLoadObj = ImageLoadUtils.initImageLoad(this);
        initView();
    }

    /**
     * Binds the views, seeds the grid with the add tile, wires grid clicks and, in edit mode,
     * fills the fields and starts loading the lease's photos.
     */
    private void initView() {
        regis_register = ((TextView) findViewById(R.id.regis_register));
        et_room = ((TextView) findViewById(R.id.et_room));
        tv_price = ((EditText) findViewById(R.id.tv_price));
        et_shi = ((EditText) findViewById(R.id.et_shi));
        et_ting = ((EditText) findViewById(R.id.et_ting));
        tv_mianji = ((EditText) findViewById(R.id.tv_mianji));
        et_title = (EditText) findViewById(R.id.et_title);
        et_content = (EditText) findViewById(R.id.et_content);
        et_name = (EditText) findViewById(R.id.et_name);
        et_phone = (EditText) findViewById(R.id.et_phone);
        gridView1 = (GridView) findViewById(R.id.gridView1);
        TextView lv_sumbut = (TextView) findViewById(R.id.lv_sumbut);
        lv_sumbut.setOnClickListener(this);

        findViewById(R.id.regis_back).setOnClickListener(this);
        findViewById(R.id.rel_room).setOnClickListener(this);

        // Placeholder image for the add tile. The same object stays in ImageList[0], so onDestroy
        // recycles it while walking the list.
        bmp = BitmapFactory.decodeResource(this.getResources(),R.drawable.gridview_addpic);

        HashMap<String, Bitmap> map = new HashMap<String, Bitmap>();
        map.put("itemImage", bmp);
        ImageList.add(map);

        simpleAdapter = new SimpleAdapter(this, ImageList,
                R.layout.griditem_addpic, new String[] { "itemImage" },
                new int[] { R.id.imageView1 });

        // SimpleAdapter cannot put a Bitmap into an ImageView on its own. This binder does it and
        // returns true to claim the view; returning false leaves any other value to the default
        // binding.
        simpleAdapter.setViewBinder(new SimpleAdapter.ViewBinder() {

            public boolean setViewValue(View view, Object data,
                                        String textRepresentation) {

                if (view instanceof ImageView && data instanceof Bitmap) {

                    ImageView imageView = (ImageView) view;
                    imageView.setImageBitmap((Bitmap) data);
                    return true;
                }
                return false;
            }
        });

        gridView1.setAdapter(simpleAdapter);

        gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {

                // ImageList counts the add tile, so a size of 4 means tile + 3 photos. Tapping the
                // tile then only shows the "full" message; with size 3 or less it opens the
                // chooser. Any other position asks whether to delete that photo.
                if (ImageList.size() >3 && position==0) {
                    ToastUtil.showMessage1(mContext, "图片数3张已满", 300);
                }else if (position==0) {
                    selectPhoto();
                }else {
                    DeleteDialog(position);
                }
            }
        });

        // Edit mode: the lease fills in every field except name and phone, which stay empty and
        // must be typed before a submit passes validation.
        if (houseLease!=null){
            BLOCKID=houseLease.getBLOCKID();
            // Concatenation turns UNITID into a String for the form field.
            UNITID=""+houseLease.getUNITID();
            regis_register.setText("编辑租赁");
            et_title.setText(houseLease.getTITLE());
            et_room.setText(houseLease.getBLOCKNO() + houseLease.getUNITNO());
            String ROOM=houseLease.getROOM();
            // ROOM is stored as the "室/厅" text the submit builds. With "2室1厅", substring(0,1)
            // gives "2" and the second-to-last character gives "1".
            et_shi.setText(ROOM.substring(0,1));
            et_ting.setText(ROOM.substring(ROOM.length()-2,ROOM.length()-1));
            tv_mianji.setText(houseLease.getAREA());
            tv_price.setText(houseLease.getPRICE());
            et_content.setText(houseLease.getCONTENT());
            // Photos are fetched over the network, so the loop runs off the main thread and passes
            // each bitmap to the UI thread to be added.
            new Thread(){
                @Override
                public void run() {
                    // IMAGES is a comma-separated list of file names joined onto the image URL. An
                    // empty IMAGES splits to a single "" entry, which the next line skips.
                    String [] mImages=houseLease.getIMAGES().split(",");
                    for (String path:mImages){
                        if (path.equals("")) continue;// 没有图片的房源
                        final HashMap<String, Bitmap> map = new HashMap<String, Bitmap>();
                        Bitmap mbitmap= ImageLoadUtils.loadbitmap(imageLoadObj,"http://203.0.113.10:9007/images/"+path);
                        map.put("itemImage", mbitmap);
                        // 列表只在主线程改动（网格在读它）；界面已关闭、列表已释放就不再加入
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (ImageList != null) ImageList.add(map);
                            }
                        });
                    }
                    //图片加载完成后刷新列表
                    handler.sendEmptyMessage(1);
                }
            }.start();
        }
    }
    /**
     * position comes from a grid click other than 0, so the add tile can never be removed. The
     * list entry is removed only if the user confirms.
     */
    protected void DeleteDialog(final int position) {
        WarningDialog warningDialog = new WarningDialog(mContext,R.style.dialog);
        warningDialog.setCanceledOnTouchOutside(true);
        warningDialog.setStrTitle("提示");
        warningDialog.setStrContent("确认移除已添加图片吗？");
        warningDialog.setIndex(1);
        warningDialog.show();
        warningDialog.setOnCheckedChanged(new WarningDialog.onCheckedChanged() {
            @Override
            public void getChoiceData(boolean isSure) {
                if (isSure) {
                    // The adapter and ImageList are the same list, so removing by the grid
                    // position drops exactly the tapped photo.
                    ImageList.remove(position);
                    simpleAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Shows a two-option dialog: the camera option calls takePhoto and the album option calls
     * getPhoto, and either one then closes the dialog.
     */
    public void selectPhoto() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select,
                null);
        final Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(view);
        dialog.show();
        TextView select_carmer = (TextView) view.findViewById(R.id.select_carmer);
        TextView select_photos = (TextView) view.findViewById(R.id.select_photos);

        // 点击拍纸
        select_carmer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                takePhoto(v);
                dialog.dismiss();
            }
        });
        // 点击读取相册图片
        select_photos.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Set before the gallery opens, so onActivityResult crops the picked image instead
                // of adding it as it is.
                isphotosCut = true;
                getPhoto(v);
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 拍照获取图片
     */
    public void takePhoto(View view) {
        //首先判断是否有SD卡
        if (hasSdcard()) {

            //获取文件在手机里面的URI
            imageUri = Uri.fromFile(fileUri);
            //7.0以上的写法
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(HouseLeaseAdd.this, "com.alteto.steward.activity.HuodongAddActivity.provider", fileUri);
            }

            // The camera saves into fileUri through imageUri, and the result comes back with
            // CODE_CAMERA_REQUEST.
            PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
        } else {
            Toast.makeText(HouseLeaseAdd.this, "设备没有SD卡！", Toast.LENGTH_SHORT).show();
            Log.e("asd", "设备没有SD卡");
        }
    }

    //相册
    public void getPhoto(View view) {
        // The picked image arrives in onActivityResult as data.getData() under
        // CODE_GALLERY_REQUEST.
        PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles two kinds of reply: a room selection, which updates the block/unit fields, and
        // each step of the photo flow (pick or shoot, then crop), which ends by adding a bitmap to
        // ImageList.
        super.onActivityResult(requestCode, resultCode, data);

        // A reply with result code 4 is read as a room selection, whatever the request code. Its
        // four extras replace the block/unit values used by the next submit.
        if (resultCode==4){
            if (data!=null){
                BLOCKID=data.getStringExtra("BLOCKID");
                UNITID=data.getStringExtra("UNITID");
                BLOCKNO=data.getStringExtra("BLOCKNO");
                UNITNO=data.getStringExtra("UNITNO");
                et_room.setText(BLOCKNO+UNITNO);
            }
        }else{
            // The cropper is asked for a 1:1 aspect and a 480×480 output.
            int output_X = 480, output_Y = 480;
            // Any result other than RESULT_OK, such as a cancelled picker or camera, changes
            // nothing.
            if(resultCode == Activity.RESULT_OK) {
                Bitmap bitmap;
                switch(requestCode) {
                    case CODE_GALLERY_REQUEST:
                        if (!isphotosCut){
                            //在相册中选取好照片后，关闭
                            HashMap<String, Bitmap> map = new HashMap<>();
                            // Without cropping, the picked image is decoded straight into a new
                            // grid entry, and the return skips the switch's break.
                            bitmap = PhotoUtils.getOriginalImage(HouseLeaseAdd.this, data.getData(), gridView1, null);
                            map.put("itemImage", bitmap);
                            ImageList.add(map);
                            simpleAdapter.notifyDataSetChanged();
                            return;
                        }
                        if (hasSdcard()) {

                            //拿到剪切数据的路径
                            cropImageUri = Uri.fromFile(fileCropUri);
                            // PhotoUtils.getPath turns the picked content URI into a file path. On
                            // Android 7 and later that file is wrapped again in a FileProvider URI
                            // before it goes to the cropper.
                            Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                newUri = FileProvider.getUriForFile(this,
                                        "com.alteto.steward.activity.HuodongAddActivity.provider", new File(newUri.getPath()));
                            }
                            PhotoUtils.cropImageUri(this, newUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                        } else {
                            Toast.makeText(HouseLeaseAdd.this, "设备没有SD卡!", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    // imageUri still points at the file the camera just wrote. The cropped copy
                    // goes to fileCropUri, and its result returns as CODE_RESULT_REQUEST.
                    case CODE_CAMERA_REQUEST:
                        //拍照完成后剪切图片，剪切结果存入cropImageUri
                        cropImageUri = Uri.fromFile(fileCropUri);
                        PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                        isphotosCut = iscameraCut;
                        break;
                    case CODE_RESULT_REQUEST:
                        // Reads the cropped file. If it could not be decoded (null), no entry is
                        // added.
                        bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, this);
                        if (bitmap != null) {
                            HashMap<String, Bitmap> map = new HashMap<>();
                            map.put("itemImage", bitmap);
                            ImageList.add(map);
                            Log.e("map:", map.toString());
                            simpleAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        }
    }
    @Override
    public void onClick(View v) {
        // Back closes the screen, the room row opens the room picker, and the submit button sends
        // the form.
        switch (v.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.rel_room:
                // Request code 4. onActivityResult recognises the reply by result code 4 instead.
                startActivityForResult(new Intent(this, HousingSelect.class), 4);
                break;
            case R.id.lv_sumbut:
                ImageNu=0;
                try {
                    //根据是否传入租赁信息判断添加和修改
                    if (houseLease!=null){
                        sendEditMultipart();
                    }else{
                        sendMultipart();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 发布租赁
     * @throws IOException
     */
    private void sendMultipart() throws IOException {

        // Checks run in a fixed order and stop at the first failure, each with its own message:
        // title, content and block ID; then room counts, price and area; then a non-empty phone
        // without spaces; then a non-empty name without spaces. Only when all pass does the
        // loading dialog open and the upload start.
        final String title = et_title.getText().toString();
        final String content = et_content.getText().toString();
        final String phone = et_phone.getText().toString();
        final String name = et_name.getText().toString();
        if (content.equals("") || title.equals("")||BLOCKID.equals("")) {
            ToastUtil.showMessage1(mContext, "请输入完整信息", 300);
            return;
        }
        final String shi = et_shi.getText().toString();
        final String ting = et_ting.getText().toString();
        final String price = tv_price.getText().toString();
        final String mianji = tv_mianji.getText().toString();
        if (shi.equals("") || ting.equals("")||price.equals("")||mianji.equals("")) {
            ToastUtil.showMessage(mContext, "请输入完整信息");
            return;
        }


        if (phone != null && !"".equals(phone)) {
            // 判断是否包含空格
            if (phone.contains(" ")) {
                ToastUtil.showMessage1(this, "手机号码不能包含空字符", 300);
            }else{
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showMessage1(this, "用户名为空", 300);
                }else{
                    if (name.contains(" ")) {
                        ToastUtil.showMessage1(this, "用户不能有空格", 300);
                    }else{
                        // The loading dialog stays up until one of the OkHttp callbacks dismisses
                        // it.
                        Util.showLoadDialog(this, "请求中,请稍候...");
                        // Saving the bitmaps to files and building the body happen on this thread
                        // rather than the main thread.
                        new Thread() {

                            public void run() {
                                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                                        .connectTimeout(1500, TimeUnit.SECONDS)
                                        .writeTimeout(2000, TimeUnit.SECONDS)
                                        .readTimeout(2000, TimeUnit.SECONDS);

                                OkHttpClient mOkHttpClient = builder.build();
                                MultipartBody.Builder mBuilder = new MultipartBody.Builder()
                                        .setType(MultipartBody.FORM);
                                //第一项是添加按钮，从第二项开始上传
                                int i=0;
                                for (HashMap<String, Bitmap> map:ImageList) {
                                    if (i!=0){
                                        Bitmap bitmap=map.get("itemImage");
                                        File imageFile=PhotoUtils.saveBitmaps(bitmap);
                                        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), imageFile);
                                        mBuilder.addFormDataPart("file", imageFile.getName(), fileBody);
                                    }
                                    i++;
                                } // file 键 是服务器接受文件的参数名

                                // Community, company and user IDs come from the stored user
                                // preferences.
                                String COMMUNITYID=PrefrenceUtils.getStringUser("COMMUNITYID",mContext);
                                String COMPANYID=PrefrenceUtils.getStringUser("COMPANYID",mContext);
                                String userId=PrefrenceUtils.getStringUser("USERID",mContext);
                                // FKEY is computed from COMMUNITYID and this timestamp, and the
                                // same timestamp is sent with it, so both must come from the one
                                // value.
                                String timestamp=System.currentTimeMillis()+"";
                                String fkey=c2BHttpRequest.getKey(COMMUNITYID,timestamp);
                                mBuilder.addFormDataPart("FKEY",fkey);
                                mBuilder.addFormDataPart("TIMESTAMP",timestamp);
                                // With 2 bedrooms and 1 living room the text is "2室1厅". initView's
                                // ROOM parsing relies on this shape.
                                mBuilder.addFormDataPart("ROOM",shi+"室"+ting+"厅");
                                mBuilder.addFormDataPart("AREA",mianji);
                                mBuilder.addFormDataPart("PRICE", price);
                                mBuilder.addFormDataPart("COMMUNITYID", COMMUNITYID);
                                mBuilder.addFormDataPart("CONTENT", content);
                                mBuilder.addFormDataPart("TITLE", title);
                                mBuilder.addFormDataPart("BLOCKID", BLOCKID);
                                mBuilder.addFormDataPart("UNITID", UNITID);
                                mBuilder.addFormDataPart("COMPANYID", COMPANYID);
                                mBuilder.addFormDataPart("USERID", userId);
                                mBuilder.addFormDataPart("LXR", name);
                                mBuilder.addFormDataPart("LXDH", phone);
                                RequestBody mBody = mBuilder.build();
                                //Request
                                Request request = new Request.Builder()
                                        .url("http://203.0.113.10:9007/ylin-hd/v1/owner/addLeaseHouse")
                                        .post(mBody)
                                        .build();
                                // enqueue calls back on an OkHttp thread, so each callback
                                // switches to the UI thread before touching dialogs, toasts or
                                // finish.
                                mOkHttpClient.newCall(request).enqueue(new Callback() {
                                    @Override
                                    public void onFailure(Call call, final IOException e) {
                                        //在这里返回结果
                                        HouseLeaseAdd.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Util.dismissLoadDialog();
                                                // A network failure shows the exception text and
                                                // leaves the screen open for a retry.
                                                Toast.makeText(HouseLeaseAdd.this, e.toString(), Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        // The body is read here, on the callback thread, because
                                        // string() does I/O and can be consumed only once. The
                                        // text is then handed to the UI thread.
                                        final String bodyStr = response.body().string();
                                        final boolean ok =response.isSuccessful();
                                        HouseLeaseAdd.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                Util.dismissLoadDialog();
                                                // An HTTP success is parsed as a BaseModel. Code
                                                // "101" finishes the screen and shows the message;
                                                // any other code only shows it. A null model
                                                // dismisses the dialog and shows nothing.
                                                if(ok){
                                                    BaseModel model = DataPaser.json2Bean(bodyStr, BaseModel.class);
                                                    if (model != null) {
                                                        if ("101".equals(model.getCode())) {
                                                            finish();
                                                            ToastUtil.showMessage(mContext, model.getMsg());
                                                        }else{
                                                            ToastUtil.showMessage(mContext, model.getMsg());
                                                        }
                                                    }
                                                }else{
                                                    // A non-2xx status shows the raw body.
                                                    Toast.makeText(HouseLeaseAdd.this, "server error : " + bodyStr, Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    }
                                });
                            }

                        }.start();
                    }
                }
            }
        }else {
            // An empty phone number stops the submit before any other phone or name check.
            DisplayToast("号码为空");
            return;
        }
    }

    /**
     * 编辑租赁
     * @throws IOException
     */
    private void sendEditMultipart() throws IOException {

        // Same validation, form and reply handling as sendMultipart. The form also carries the
        // lease's RID and goes to the edit endpoint.
        final String title = et_title.getText().toString();
        final String content = et_content.getText().toString();
        final String phone = et_phone.getText().toString();
        final String name = et_name.getText().toString();
        if (content.equals("") || title.equals("")||BLOCKID.equals("")) {
            ToastUtil.showMessage1(mContext, "请输入完整信息", 300);
            return;
        }
        final String shi = et_shi.getText().toString();
        final String ting = et_ting.getText().toString();
        final String price = tv_price.getText().toString();
        final String mianji = tv_mianji.getText().toString();
        if (shi.equals("") || ting.equals("")||price.equals("")||mianji.equals("")) {
            ToastUtil.showMessage(mContext, "请输入完整信息");
            return;
        }


        if (phone != null && !"".equals(phone)) {
            // 判断是否包含空格
            if (phone.contains(" ")) {
                ToastUtil.showMessage1(this, "手机号码不能包含空字符", 300);
            }else{
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showMessage1(this, "用户名为空", 300);
                }else{
                    if (name.contains(" ")) {
                        ToastUtil.showMessage1(this, "用户不能有空格", 300);
                    }else{
                        Util.showLoadDialog(this, "请求中,请稍候...");
                        new Thread() {

                            public void run() {
                                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                                        .connectTimeout(1500, TimeUnit.SECONDS)
                                        .writeTimeout(2000, TimeUnit.SECONDS)
                                        .readTimeout(2000, TimeUnit.SECONDS);

                                OkHttpClient mOkHttpClient = builder.build();
                                MultipartBody.Builder mBuilder = new MultipartBody.Builder()
                                        .setType(MultipartBody.FORM);
                                //第一项是添加按钮，从第二项开始上传
                                int i=0;
                                for (HashMap<String, Bitmap> map:ImageList) {
                                    if (i!=0){
                                        Bitmap bitmap=map.get("itemImage");
                                        File imageFile=PhotoUtils.saveBitmaps(bitmap);
                                        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), imageFile);
                                        mBuilder.addFormDataPart("file", imageFile.getName(), fileBody);
                                    }
                                    i++;
                                } // file 键 是服务器接受文件的参数名

                                String COMMUNITYID=PrefrenceUtils.getStringUser("COMMUNITYID",mContext);
                                String COMPANYID=PrefrenceUtils.getStringUser("COMPANYID",mContext);
                                String userId=PrefrenceUtils.getStringUser("USERID",mContext);
                                String timestamp=System.currentTimeMillis()+"";
                                String fkey=c2BHttpRequest.getKey(COMMUNITYID,timestamp);
                                mBuilder.addFormDataPart("FKEY",fkey);
                                mBuilder.addFormDataPart("TIMESTAMP",timestamp);
                                // RID is the identifier of the lease passed in at start, naming
                                // the record to update.
                                mBuilder.addFormDataPart("RID",""+houseLease.getRID());
                                mBuilder.addFormDataPart("ROOM",shi+"室"+ting+"厅");
                                mBuilder.addFormDataPart("AREA",mianji);
                                mBuilder.addFormDataPart("PRICE", price);
                                mBuilder.addFormDataPart("COMMUNITYID", COMMUNITYID);
                                mBuilder.addFormDataPart("CONTENT", content);
                                mBuilder.addFormDataPart("TITLE", title);
                                mBuilder.addFormDataPart("BLOCKID", BLOCKID);
                                mBuilder.addFormDataPart("UNITID", UNITID);
                                mBuilder.addFormDataPart("COMPANYID", COMPANYID);
                                mBuilder.addFormDataPart("USERID", userId);
                                mBuilder.addFormDataPart("LXR", name);
                                mBuilder.addFormDataPart("LXDH", phone);
                                RequestBody mBody = mBuilder.build();
                                //Request
                                Request request = new Request.Builder()
                                        .url("http://203.0.113.10:9007/ylin-hd/v1/pm/editLeaseHouse.do")
                                        .post(mBody)
                                        .build();
                                // The callback handles replies in the same way as in add mode.
                                mOkHttpClient.newCall(request).enqueue(new Callback() {
                                    @Override
                                    public void onFailure(Call call, final IOException e) {
                                        //在这里返回结果
                                        HouseLeaseAdd.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Util.dismissLoadDialog();
                                                Toast.makeText(HouseLeaseAdd.this, e.toString(), Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        final String bodyStr = response.body().string();
                                        final boolean ok =response.isSuccessful();
                                        HouseLeaseAdd.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                Util.dismissLoadDialog();
                                                if(ok){
                                                    BaseModel model = DataPaser.json2Bean(bodyStr, BaseModel.class);
                                                    if (model != null) {
                                                        // Code "101" closes the edit screen as well as
                                                        // showing the message.
                                                        if ("101".equals(model.getCode())) {
                                                            finish();
                                                            ToastUtil.showMessage(mContext, model.getMsg());
                                                        }else{
                                                            ToastUtil.showMessage(mContext, model.getMsg());
                                                        }
                                                    }
                                                }else{
                                                    Toast.makeText(HouseLeaseAdd.this, "server error : " + bodyStr, Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    }
                                });
                            }

                        }.start();
                    }
                }
            }
        }else {
            DisplayToast("号码为空");
            return;
        }
    }

    //数据变化重写
    Handler handler = new Handler() {
        // Created on the main thread, so it runs there. Any message refreshes the grid, and the
        // photo-loading thread sends one when it has finished.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            simpleAdapter.notifyDataSetChanged();
        }
    };


    /**
     * Recycles every bitmap in ImageList, the add tile included, before clearing and nulling the
     * list. The null makes late adds from the photo-loading thread do nothing.
     */
    protected void onDestroy() {
        /**
         * 释放资源
         */
        if (ImageList != null) {
            for (HashMap<String, Bitmap> map : ImageList) {
                Bitmap bmp = map.get("itemImage");
                if (bmp != null && !bmp.isRecycled()) {// 没下载到的图片是 null
                    bmp.recycle();// 回收图片所占的内存
                }
            }
        }
        if (ImageList!=null){
            ImageList.clear();
            ImageList=null;
        }
        // bmp is the same object as the add tile, already recycled in the loop above, so the
        // isRecycled check keeps it from being recycled twice.
        if (bmp != null && !bmp.isRecycled()) {
            bmp.recycle();
            bmp = null;
        }
        if (bitmap!=null && !bitmap.isRecycled()){
            bitmap.recycle();
            bitmap=null;
        }
        // Asks the VM to collect the released bitmaps; the VM may ignore the request.
        System.gc();
        super.onDestroy();
    }

    @Override
    public void OnResponse(String result, int reqId) {
        Util.dismissLoadDialog();
        if(result!=null){
            BaseModel model = DataPaser.json2Bean(result, BaseModel.class);
            if (model != null) {
                if ("101".equals(model.getCode())) {
                    finish();
                    ToastUtil.showMessage(mContext, model.getMsg());
                }else{
                    ToastUtil.showMessage(mContext, model.getMsg());
                }
            }
        }
    }

}
