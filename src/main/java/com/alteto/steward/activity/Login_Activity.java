/*
 * Shows the login form, or skips it when a user ID is already stored. onCreate starts
 * ConnectionService. While automaticLogon is true and the stored USERID is not "0", it goes
 * straight to Main_Activity; otherwise it shows the form. Tapping login_textView04 checks the two
 * fields and posts them with reqId 1. OnResponse keeps the raw reply, and putlogin parses it,
 * saves the returned user data through PrefrenceUtils, sends two broadcasts and opens
 * Main_Activity. The static automaticLogon flag survives recreation through onSaveInstanceState.
 */
package com.alteto.steward.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.alteto.steward.R;
import com.alteto.steward.base.BaseActivity;
import com.alteto.steward.base.C2BHttpRequest;
import com.alteto.steward.base.CommMeth;
import com.alteto.steward.base.HttpListener;
import com.alteto.steward.base.PrefrenceUtils;
import com.alteto.steward.dialog.WarningDialog;
import com.alteto.steward.util.DataPaser;
import com.alteto.steward.util.ToastUtil;
import com.alteto.steward.vo.RsSUserVO;
import com.alteto.steward.vo.SBannerVO;
import com.lidroid.xutils.http.RequestParams;
import com.lanlevio.service.ConnectionService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 登陆页
 */
public class Login_Activity extends BaseActivity implements View.OnClickListener,
		HttpListener {

	private TextView login_textView04, login_textView02, login_textView03;
	private EditText login_editText1, login_editText2;
	private Login_Activity mContext;
	/**
	 * These hold the values from the last login tap; putlogin saves Password only after the server
	 * accepts the login.
	 */
	private String UserName = "";
	private String Password = "";
	private int backCount = 0;
	/**
	 * Built during field initialisation, with this activity as both context and listener.
	 */
	C2BHttpRequest httprequest = new C2BHttpRequest(this, this);
	/**
	 * Holds the raw server reply so that putlogin, which takes no arguments, can parse it.
	 */
	private String onResponseResult = "";
	RsSUserVO rsSUserInfoResultVO;
	private CheckBox login_checkBox1;
	/**
	 * The "userInfo" preferences hold the remember checkbox flag and the remembered credentials.
	 * sp is assigned only on the paths that show the form, before initView runs.
	 */
	private SharedPreferences sp;
	private Map<Integer, SBannerVO> bannerMap = new HashMap<Integer, SBannerVO>();
	private ArrayList<String> mImageUrl = new ArrayList<String>();
	/**
	 * The flag is static, so every instance shares it. When it is false, onCreate always shows the
	 * form, even if a user ID is stored.
	 */
	public static boolean automaticLogon = true;
	
	
	private String u = "";

	private String p = "";
	Gson gson = new Gson();

	private int index = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (savedInstanceState != null) {
			// Restores the flag saved in onSaveInstanceState under "islogin".
			automaticLogon = savedInstanceState.getBoolean("islogin");
		
		}
		/**
		 * 启动服务
		 */
		startService(new Intent(this, ConnectionService.class));

		mContext = this;
		// A stored USERID of "0" is treated as no logged-in user.
		if (!PrefrenceUtils.getStringUser("USERID", mContext).equals("0") && automaticLogon) {
			Intent intent = new Intent(this, Main_Activity.class);
			startActivity(intent);
			finish();
		} else {
			if (automaticLogon) {
					// The network warning is only a toast; checkUserInfo still runs.
					if (!CommMeth.checkNetworkState(mContext)) {
						ToastUtil.showMessage1(this, "网络未连接，请检查网络", 300);
					}
					checkUserInfo();
			} else {
				setContentView(R.layout.login);

				sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
				initView();

			}

		}

	}

	
	private void checkUserInfo() {
		if (!PrefrenceUtils.getStringUser("USERID", mContext).equals("0")) {
			startMain();
		} else {
			setContentView(R.layout.login);

			sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
			initView();
		}
	}
	

	private void startMain() {
		// CLEAR_TOP removes activities above an existing Main_Activity instance.
		Intent intent = new Intent(this, Main_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	
	}




	private void putlogin() {

		if (onResponseResult != null) {
			rsSUserInfoResultVO = DataPaser.json2Bean(onResponseResult,
					RsSUserVO.class);
			if (rsSUserInfoResultVO != null) {
				if (rsSUserInfoResultVO.getCode().equals("101")) {
					
					// The rid value is split on commas and expected to have at least two parts;
					// the one at index 1 is saved as COMPANYID.
					String[] rid = rsSUserInfoResultVO.getRid().split(",");
					
					PrefrenceUtils.saveUser("COMPANYID", ""+ rid[1], mContext);
					
					// This broadcast is sent after COMPANYID is saved but before the other user
					// fields are written.
					Intent YZX = new Intent("YZXLOGIIN");
					mContext.sendBroadcast(YZX);
					
					/**
					 * 存入APPUSERID
					 */
					PrefrenceUtils.saveUser("APPUSERID",
							rsSUserInfoResultVO.getMap().getAPPUSERID(),
							mContext);
					
					// Among the values saved next, USERID is the key onCreate checks, so a
					// successful login skips the form on later launches.
					PrefrenceUtils.saveUser("LOGINTOKEN",
							rsSUserInfoResultVO.getMap().getLOGINTOKEN(),
							mContext);
					/**
					 * 存入USERNAME
					 */
					PrefrenceUtils.saveUser("USERNAME",
							rsSUserInfoResultVO.getMap().getUSERNAME(),
							mContext);

					/**
					 * 存入 userid
					 */
					PrefrenceUtils.saveUser("USERID",rsSUserInfoResultVO.getMap().getUSERID(), mContext);
					/**
					 * adress存入
					 */
					PrefrenceUtils.saveUser("ADDRESS",rsSUserInfoResultVO.getMap().getADDRESS(),mContext);
					
					/**
					 * 存入 CITY
					 */
					PrefrenceUtils.saveUser("CITY",	rsSUserInfoResultVO.getMap().getCITY(), mContext);
					/**
					 * 存入回去COMMUNITYID
					 */
					PrefrenceUtils.saveUser("COMMUNITYID",rsSUserInfoResultVO.getMap().getCOMMUNITYID(),mContext);
					/**
					 * 存入COMMUNITYNAME
					 */
					PrefrenceUtils.saveUser("COMMUNITYNAME",rsSUserInfoResultVO.getMap().getCOMMUNITYNAME(),mContext);
					/**
					 * 存入CONTACT
					 */
					PrefrenceUtils.saveUser("CONTACT",rsSUserInfoResultVO.getMap().getCONTACT(),mContext);
					/**
					 * 存入PHONE
					 */
					PrefrenceUtils.saveUser("PHONE",rsSUserInfoResultVO.getMap().getPHONE(),mContext);
					/**
					 * 存入PASSWORD
					 */
					PrefrenceUtils.saveUser("PASSWORD",Password,mContext);				
					
					/**
					 * jiguang极光推送
					 */
					
					Intent Jpush = new Intent("JPush");
					// This broadcast is sent only after all user values and the password have been
					// saved.
					mContext.sendBroadcast(Jpush);
					/*
					 * 跳转页面
					 */
					Intent intent = new Intent(this, Main_Activity.class);
					// Unlike startMain, no CLEAR_TOP flag is added here.
					startActivity(intent);
					finish();
				} else {
					// Any code other than "101" shows the server message and keeps the form open.
					ToastUtil.showMessage(mContext, rsSUserInfoResultVO.getMsg());
					return;
				}
			}

		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		// 退出逻辑
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			long currentTime = System.currentTimeMillis();
			long touchTime = 0;
			long waitTime = 2000;

			if (touchTime == 0
					|| (currentTime - touchTime) >= waitTime) {
				// The dialog asks for confirmation, and the activity finishes only when the choice
				// is positive.
				final WarningDialog wDialog = new WarningDialog(mContext,
						R.style.dialog);
				wDialog.setIndex(1);
				wDialog.setStrTitle("系统提示");
				wDialog.setStrContent("您是否要退出软件？");
				wDialog.setCanceledOnTouchOutside(true);
				wDialog.setOnCheckedChanged(new WarningDialog.onCheckedChanged() {
					@Override
					public void getChoiceData(boolean flag) {
						if (flag) {
							finish();
						}

					}
				});
				wDialog.show();
			} else {
				finish();
			}
			// Returning false for the back key keeps the default back handling from also closing
			// the activity.
			flag = false;
			
		} else {
			flag = super.onKeyDown(keyCode, event);
		}

		return flag;
	}

	private void initView() {
		login_textView02 = (TextView) findViewById(R.id.login_textView02);
		login_textView02.setOnClickListener(this);
		login_textView03 = (TextView) findViewById(R.id.login_textView03);
		login_textView03.setOnClickListener(this);
		login_textView04 = (TextView) findViewById(R.id.login_textView04);
		login_textView04.setOnClickListener(this);

		login_editText1 = (EditText) findViewById(R.id.login_editText1);
		login_editText2 = (EditText) findViewById(R.id.login_editText2);

		login_checkBox1 = (CheckBox) findViewById(R.id.login_checkBox1);

		// Refills the fields from the remembered values only when the remember flag was saved as
		// true.
		if (sp.getBoolean("ISCHECK", false)) {
			login_checkBox1.setChecked(true);

			login_editText1.setText(sp.getString("UserName", ""));
			login_editText2.setText(sp.getString("Password", ""));

		}

		login_checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// The flag is saved at once on each toggle, separate from whether the credentials
				// are saved.
				if (login_checkBox1.isChecked()) {
					sp.edit().putBoolean("ISCHECK", true).commit();
				} else {
					sp.edit().putBoolean("ISCHECK", false).commit();
				}
			}
		});

	}

	@Override
	public void OnResponse(String result, int reqId) {
		// The reply is stored before the switch, so a reqId other than 1 only updates
		// onResponseResult.
		onResponseResult = result;

		switch (reqId) {
		case 1:
			putlogin();
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.login_textView04:

			UserName = login_editText1.getText().toString();
			Password = login_editText2.getText().toString();

			// Credentials are saved before the empty checks, so blank values are remembered too.
			if (login_checkBox1.isChecked()) {
				sp.edit().putString("UserName", UserName).commit();
				sp.edit().putString("Password", Password).commit();

			}

			if (UserName.equals("")) {
				ToastUtil.showMessage1(this, "用户名不能为空！", 300);
				return;
			}
			if (Password.equals("")) {
				ToastUtil.showMessage1(this, "密码不能为空！", 300);
				return;
			}

			// 调用参数和params
			if (CommMeth.checkNetworkState(mContext)) {
				RequestParams params = new RequestParams();
				String TIMESTAMP = System.currentTimeMillis() + "";

				String FKEY = httprequest.getKey(UserName + "",
						TIMESTAMP);
				params.addBodyParameter("FKEY", FKEY);
				params.addBodyParameter("TIMESTAMP", TIMESTAMP);
				params.addBodyParameter("USERNAME", UserName);
				params.addBodyParameter("PASSWORD", Password);
				params.addBodyParameter("PLATFORM", "ANDROID");

				httprequest
						.postHttpResponse(
								"http://203.0.113.10:9007/ylin-hd/v1/pm/login.do",
								params, 1);

			}
			// When there is no network, no request is posted and only this toast appears.
			if (!CommMeth.checkNetworkState(mContext)) {
				ToastUtil.showMessage1(this, "网络未连接，请检查网络", 300);
				return;
			}

			break;

		}

	}

	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saves automaticLogon so that onCreate restores it after the activity is recreated.
		outState.putBoolean("islogin", automaticLogon);
		super.onSaveInstanceState(outState);
	}

}
