/*
 * Main screen of the app. On creation it wires a grid of entry points that each open another
 * screen, builds a left drawer menu whose hamburger icon animates with the drawer, and starts a
 * background service. It then asks the server for the latest version. The reply reaches OnResponse
 * with request id 1, may offer an APK download through UpdateService, and then always sends a
 * second request that registers the stored user id for push messages. A broadcast receiver
 * registered in onCreate and removed in onDestroy installs a downloaded file or reloads the banner
 * image. The drawer's open state is shared between the drawer listener and the home-button
 * handler.
 */
package com.alteto.steward.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.alteto.steward.Manifest;
import com.alteto.steward.R;
import com.alteto.steward.adapter.MainAdapter;
import com.alteto.steward.app.App;
import com.alteto.steward.base.BaseActivity;
import com.alteto.steward.base.C2BHttpRequest;
import com.alteto.steward.base.HttpListener;
import com.alteto.steward.base.PrefrenceUtils;
import com.alteto.steward.dialog.WarningDialog;
import com.alteto.steward.popuwindow.Main_UnLockPopuWindow;
import com.alteto.steward.update.MainService;
import com.alteto.steward.update.UpdateService;
import com.alteto.steward.util.DataPaser;
import com.alteto.steward.util.ToastUtil;
import com.alteto.steward.util.Util;
import com.alteto.steward.vo.ReUpdateVO;
import com.alteto.steward.vo.RsAppUpdateListResultVO;
import com.alteto.steward.widget.materialmenu.MaterialMenuDrawable;
import com.alteto.steward.widget.materialmenu.MaterialMenuIcon;

import java.io.File;

/**
 * 主页面类
 */
public class Main_Activity extends BaseActivity implements View.OnClickListener,
        HttpListener {

    private Main_Activity mContext = this;
    private SharedPreferences sp;

    private ImageView main_iv, main_ivGongGao, main_ivBaoXiu, main_ivSet,
            main_ivOpen;
    private TextView main_tvName, main_tvGongGao, main_tvBaoXiu,
            main_tvSet;

    private String zhutiString = "", timeString = "", neirongString = "";
    private String id = "";

    /**
     * Built with this activity as both context and listener, so every reply it fetches comes back
     * to OnResponse tagged with the request id passed to getHttpResponse.
     */
    private C2BHttpRequest c2BHttpRequest = new C2BHttpRequest(this, this);
    private Gson gson = new Gson();

    /*************侧边栏专用start************/
    private DrawerLayout mDrawerLayout;// 侧边栏
    private ListView mMenuListView;// 菜单项

    private String[] mMenuTitles;
    private int[] mMenuTitles_bitmap = {com.alteto.steward.R.drawable.my_info,
            com.alteto.steward.R.drawable.area_icon,
            com.alteto.steward.R.drawable.area_icon,
            com.alteto.steward.R.drawable.my_seting,
            com.alteto.steward.R.drawable.quit};
    /**
     * Hamburger/arrow icon on the action bar; created in onCreate and used again by onPostCreate
     * and onSaveInstanceState, so onCreate must run first.
     */
    private MaterialMenuIcon mMaterialMenuIcon;
    /**
     * Last drawer view reported by onDrawerSlide; it starts as the menu list so the home button
     * works before any slide has happened.
     */
    private View showView;
    /**
     * True while the left drawer is fully open: set in onDrawerOpened, cleared in onDrawerClosed,
     * and read to pick the icon animation direction and whether the home button opens or closes
     * the drawer.
     */
    private boolean isDirection_left = false;
    /*************侧边栏专用end************/


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        sp = this.getSharedPreferences("userInfo", MODE_PRIVATE);

        initView();
        // The version check runs asynchronously; its reply may show a dialog on this activity, so
        // the views are set up first.
        checkCoder(); // 检测版本更新
        // Paired with unregisterReceiver in onDestroy; each creation registers once and each
        // destruction unregisters once.
        registerBoradcastReceiver();

        /*侧边栏专用start*/
        WindowManager wm = this.getWindowManager();
        // Screen size is published through static fields on App so other classes can read it
        // without a window.
        int width = wm.getDefaultDisplay().getWidth();// 获取屏幕宽度
        int height = wm.getDefaultDisplay().getHeight();// 获取屏幕高度
        App.screenHeight = height;
        App.screenWidth = width;

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mMenuListView = (ListView) findViewById(R.id.left_drawer);
        showView = mMenuListView;
        // Menu titles come from a resource array whose order must match the positions handled in
        // selectItem (0 to 4).
        mMenuTitles = getResources().getStringArray(R.array.menu_array);
        mMenuListView
                .setAdapter(
                        new MainAdapter(this,
                                mMenuTitles));

        mMenuListView.setOnItemClickListener(new DrawerItemClickListener());

        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow,
                Gravity.START);
        // Shows the home affordance that onOptionsItemSelected handles as android.R.id.home to
        // toggle the drawer.
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeButtonEnabled(true);
        mMaterialMenuIcon = new MaterialMenuIcon(this, Color.WHITE,
                MaterialMenuDrawable.Stroke.THIN);

        mDrawerLayout
                .setDrawerListener(new DrawerLayoutStateListener());
        /*侧边栏专用end*/
        setTitleColor(getResources().getColor(
                com.alteto.steward.R.color.transparent));

        Toast.makeText(
                getApplicationContext(), "示例管家已启动！",
                Toast.LENGTH_LONG).show();

        // Started on every creation of this screen, not only on first launch.
        startService(new Intent(mContext, MainService.class));
    }

    private void initView() {

        main_iv = (ImageView) findViewById(R.id.main_iv);
        main_ivGongGao = (ImageView) findViewById(R.id.main_ivGongGao);
        main_ivBaoXiu = (ImageView) findViewById(R.id.main_ivBaoXiu);
        main_ivSet = (ImageView) findViewById(R.id.main_ivSet);
        main_ivOpen = (ImageView) findViewById(R.id.main_ivOpen);

        main_ivGongGao.setOnClickListener(this);
        main_ivBaoXiu.setOnClickListener(this);
        main_ivSet.setOnClickListener(this);
        main_ivOpen.setOnClickListener(this);

        main_tvName = (TextView) findViewById(R.id.main_tvName);
        main_tvGongGao = (TextView) findViewById(R.id.main_tvGongGao);
        main_tvBaoXiu = (TextView) findViewById(R.id.main_tvBaoXiu);
        main_tvSet = (TextView) findViewById(R.id.main_tvSet);

        main_tvGongGao.setOnClickListener(this);
        main_tvBaoXiu.setOnClickListener(this);
        main_tvSet.setOnClickListener(this);
        // Every clickable view is routed to the single onClick switch, which dispatches by view
        // id.
        findViewById(R.id.main_renzheng).setOnClickListener(this);
        findViewById(R.id.layout_set).setOnClickListener(this);
        findViewById(R.id.main_huodong).setOnClickListener(this);
        findViewById(R.id.main_jiaofei).setOnClickListener(this);
        findViewById(R.id.main_fangwu).setOnClickListener(this);
        findViewById(R.id.main_tonghua).setOnClickListener(this);

        // The stored community name is shown followed by a fixed suffix meaning "property
        // management office".
        main_tvName.setText(PrefrenceUtils.getStringUser("COMMUNITYNAME", this) + "物业管理处");

        // decodeFile returns null when the file is missing or not decodable; in that case the
        // image from the layout stays in place. The CHANGE_IMAGE broadcast reloads the same path
        // later.
        Bitmap bit = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/temp_wy_main_image.jpg");
        if (bit != null) {
            main_iv.setImageBitmap(bit);
        }
    }

    private void checkCoder() {
        // The millisecond timestamp is sent with the request and is also an input to the key, so
        // each request carries a fresh key.
        String timestamp = System.currentTimeMillis() + "";
        // The first key argument "4" matches the TYPE=4 query parameter. The reply is delivered to
        // OnResponse with request id 1.
        String key = c2BHttpRequest.getKey("4", timestamp);
        c2BHttpRequest.getHttpResponse("http://203.0.113.10:9007/ylin-hd/v1/owner/getUpgrade?TYPE=4&FKEY=" + key + "&TIMESTAMP=" + timestamp, 1);
    }

    /**
     * 获取当前版本
     *
     * @param context
     * @return
     */
    public static double getVersion(Context context) {
        // Stays 0.0 if the package lookup fails, so any positive server version counts as newer.
        double versionCode = 0.0;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            // The integer versionCode is widened to double so it can be compared with the server's
            // VERSIONNUMBER, which is parsed as a double.
            versionCode = pi.versionCode;


        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    private void downLoadApk(String downloadurl) {
        // Without mounted external storage nothing happens and no message is shown; the download
        // service is only started when storage is available.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtil.showMessage1(this, "通知栏下载中", 300);
            Intent updateIntent = new Intent(this, UpdateService.class);
            updateIntent.putExtra("downloadurl", downloadurl);
            // Passes the app-name string resource id, not the text, for the download service to
            // use as a title.
            updateIntent.putExtra("titleId", R.string.app_name);
            startService(updateIntent);
        }

    }

    /**
     * 注册广播
     */
    public static final String DOWNLOADFILE = "downloadFile";

    /**
     * Listens for two actions: DOWNLOADFILE, which carries a file path to install, and
     * CHANGE_IMAGE, which asks for the banner to be reloaded.
     */
    private void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(DOWNLOADFILE);
        myIntentFilter.addAction("CHANGE_IMAGE");
        //注册广播，只收持有本应用签名权限者发来的
        registerReceiver(mBroadcastReceiver, myIntentFilter, Manifest.permission.RECEIVE_MSG, null);
    }

    @Override
    protected void onDestroy() {
        // Must match the registration in onCreate; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }

    /**
     * Runs on the main thread, so it can update main_iv directly.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The broadcast's updateFile extra holds the local path of the downloaded package.
            if (action.equals(DOWNLOADFILE)) {
                String updateFile = intent.getStringExtra("updateFile");
                Intent installIntent = new Intent();
                installIntent.setAction(Intent.ACTION_VIEW);
                installIntent.addCategory(Intent.CATEGORY_DEFAULT);
                // Marking the file URI with the APK MIME type lets the system package installer
                // handle the view intent.
                installIntent.setDataAndType(Uri.fromFile(new File(updateFile)), "application/vnd.android.package-archive");
                startActivityForResult(installIntent, 0);
            }

            // Checked independently of the first branch; because the two actions are distinct,
            // only one branch runs for each broadcast.
            if (action.equals("CHANGE_IMAGE")) {
                Bitmap bit = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/temp_wy_main_image.jpg");
                if (bit != null) {
                    main_iv.setImageBitmap(bit);
                }
            }
        }
    };


    @Override
    public void onClick(View v) {
        // Called for every clicked view before dispatch, including ids that have no case below.
        Util.start(mContext);
        switch (v.getId()) {

        // Each image/text pair shares one case, so tapping either the icon or its label opens the
        // same screen.
        case R.id.main_ivGongGao: // 公告
        case R.id.main_tvGongGao:
            setClass(getApplicationContext(),GongGao_List.class);
            break;
        case R.id.main_renzheng:// 认证
            setClass(getApplicationContext(),HousingCertificationList.class);
            break;
        case R.id.main_huodong:// 活动
            setClass(getApplicationContext(),HuodongAddActivity.class);
            break;
        case R.id.main_jiaofei:// 缴费
            setClass(getApplicationContext(),JiaoFei_List.class);
            break;
        case R.id.main_fangwu:// 房屋
            setClass(getApplicationContext(),HousingmaintainList.class);
            break;
        case R.id.main_tonghua:// 通话记录
            setClass(getApplicationContext(),AccessControl_Record_Activity.class);
            break;
        case R.id.main_ivBaoXiu: // 报修
        case R.id.main_tvBaoXiu:
            setClass(getApplicationContext(),Baoxiu_List.class);
            break;
        case R.id.main_ivSet: // 租售管理
        case R.id.main_tvSet:
            setClass(getApplicationContext(),HouseLeaseList.class);
            break;
        case R.id.layout_set:// 慢生活
            setClass(getApplicationContext(),FleaList.class);
            break;
        // The unlock option opens a popup anchored to the tapped view instead of starting a new
        // screen.
        case R.id.main_ivOpen: // 开锁
            new Main_UnLockPopuWindow(mContext,v);
            break;

        default:
            break;
        }
    }

    @Override
    public void OnResponse(String result, int reqId) {
        // Only request id 1, the version check, is handled; the reply to the push registration (id
        // 2) falls through with no action.
        switch (reqId){
            case 1:
                ReUpdateVO updateVO = DataPaser.json2Bean(result, ReUpdateVO.class);
                if (null != updateVO) {
                    // Only code "101" leads to a version comparison; any other code, or a reply
                    // that cannot be parsed, skips straight to push registration.
                    if (updateVO.getCode().equals("101")) {
                        String VERSIONNUMBER = updateVO.getData().getVERSIONNUMBER();
                        // A VERSIONNUMBER that is not numeric makes parseDouble throw
                        // NumberFormatException. For example, "12" becomes 12.0.
                        double number = Double.parseDouble(VERSIONNUMBER);
                        // With server 12.0 and installed versionCode 11, 12.0 > 11.0 shows the
                        // dialog; with an equal or lower number no prompt appears.
                        if (number > getVersion(getApplicationContext())) {
                            // The download URL is the server's image path prefix followed by the
                            // relative URL from the reply.
                            final String url = "http://203.0.113.10:9007/images/" + updateVO.getData().getURL();
                            final WarningDialog wDialog = new WarningDialog(this, R.style.dialog);
                            wDialog.setIndex(1);
                            wDialog.setStrTitle("系统提示");
                            wDialog.setStrContent("有最新版本是否更新？");
                            wDialog.setCanceledOnTouchOutside(true);
                            wDialog.setOnCheckedChanged(new WarningDialog.onCheckedChanged() {
                                @Override
                                public void getChoiceData(boolean isSure) {
                                    if (isSure) {
                                        downLoadApk(url);
                                    }
                                    // The dialog is dismissed whichever button is chosen; only
                                    // "sure" starts the download.
                                    wDialog.dismiss();
                                }
                            });
                            wDialog.show();
                        }
                    }
                }
                // Turns off the request's visible indicator before the follow-up call, so push
                // registration happens quietly.
                c2BHttpRequest.setShow(false);
                String userId = PrefrenceUtils.getStringUser("RID", mContext);
                String timestamp = System.currentTimeMillis() + "";
                String key = c2BHttpRequest.getKey(userId ,timestamp);
                // Reached after every version-check reply, whether or not an update was offered.
                // It registers the stored RID as the push alias, with the key derived from that id
                // and a new timestamp.
                c2BHttpRequest.getHttpResponse("http://203.0.113.10:9007/ylin-hd/v1/device/registerJPush.do?ALIAS="+userId+"&PLATFORM=0&TYPE=3&FKEY=" + key + "&TIMESTAMP=" + timestamp, 2);
                break;
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                default:
                    break;
            }
        }
    };
    RsAppUpdateListResultVO rsAppUpdateListResultVO;

    /** 侧边栏栏切换. */
    private class DrawerItemClickListener implements
            ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                int position, long id) {
            selectItem(position);
        }
    }

    private class DrawerLayoutStateListener extends
            DrawerLayout.SimpleDrawerListener {
        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
            showView = drawerView;
            if (drawerView == mMenuListView) {
                // While the drawer is open, closing it drives slideOffset from 1 down to 0, so 2 -
                // slideOffset runs from 1 up to 2. For example, halfway closed gives 0.5 and an
                // offset of 1.5, so the icon animation continues forward instead of reversing.
                if (isDirection_left) {
                    mMaterialMenuIcon.setTransformationOffset(
                            MaterialMenuDrawable.AnimationState.BURGER_ARROW,
                            2 - slideOffset);
                } else {
                    // While the drawer is closed, opening it passes slideOffset (0 to 1) straight
                    // through, moving the icon from burger toward arrow.
                    mMaterialMenuIcon.setTransformationOffset(
                            MaterialMenuDrawable.AnimationState.BURGER_ARROW, slideOffset);
                }
            }
        }

        @Override
        public void onDrawerOpened(View drawerView) {
            if (drawerView == mMenuListView) {
                // Only the menu list counts, so a different drawer view opening or closing leaves
                // the flag alone.
                isDirection_left = true;
            }
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            if (drawerView == mMenuListView) {
                isDirection_left = false;
            }
        }
    }

    /** 选择侧边栏. */
    private void selectItem(int position) {
        // Positions follow the order of R.array.menu_array; positions 1 and 2 open screens other
        // than their labels suggest, kept as the code does.
        switch (position) {
        case 0:// 个人资料
            setClass(getApplicationContext(),MemberInfoActivity.class);
            break;
        case 1://党员信息
            setClass(getApplicationContext(),NeighborhoodCirclehelpActivity.class);
            break;
        case 2://我要帮忙
            setClass(getApplicationContext(),HelpMeinfoActivity.class);
            break;

        case 3:// 设置
            setClass(getApplicationContext(),SetActivity.class);
            break;
        // Logout asks for confirmation first; exitView runs only when "sure" is chosen, and the
        // dialog closes either way.
        case 4:// 退出
            final WarningDialog wDialog = new WarningDialog(mContext, R.style.dialog);
            wDialog.setIndex(1);
            wDialog.setStrTitle("系统提示");
            wDialog.setStrContent("您是否要退出此账户？");
            wDialog.setCanceledOnTouchOutside(true);
            wDialog.setOnCheckedChanged(new WarningDialog.onCheckedChanged() {
                @Override
                public void getChoiceData(boolean isSure) {
                    if (isSure) {
                        exitView();
                    }
                    wDialog.dismiss();
                }
            });
            wDialog.show();
            break;

        default:
            break;
        }
    }

    private void exitView() {
        // Logging out overwrites each stored user field with null instead of removing the whole
        // preference file.
        PrefrenceUtils.saveUser("RID", null, this);
        PrefrenceUtils.saveUser("COMPANYID", null, this);
        PrefrenceUtils.saveUser("COMMUNITYID", null, this);
        PrefrenceUtils.saveUser("COMMUNITYID", null, this);
        PrefrenceUtils.saveUser("MOBILE", null, this);
        PrefrenceUtils.saveUser("LOGINUSERNAME", null, this);
        PrefrenceUtils.saveUser("USERID", null, this);
        PrefrenceUtils.saveUser("state", null, this);
        // Login is opened before finish so this screen is removed and back does not return to it.
        setClass(this, Login_Activity.class);
        finish();
    }

    /**
     * 侧边栏开关
     *
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
            // Acts only when the last slid view is the menu list; the flag set by the drawer
            // callbacks decides whether to open or close it.
            if (showView == mMenuListView) {
                if (!isDirection_left) {
                    mDrawerLayout.openDrawer(mMenuListView);
                } else {
                    mDrawerLayout.closeDrawer(mMenuListView);
                }
            }

            break;

        default:
            break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has finished, letting the icon restore its burger or arrow state
        // from the saved bundle.
        mMaterialMenuIcon.syncState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Icon state is written before super so it is saved together with the activity's own state
        // and read back in onPostCreate.
        mMaterialMenuIcon.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }
}
