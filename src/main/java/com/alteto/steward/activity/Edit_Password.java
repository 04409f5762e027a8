/*
 * Lets the user change their password. A tap on the next button copies the three text fields into
 * fields, and submitPasswordChange validates them. Only input that passes every check is posted to
 * the editPassword endpoint, with request id 1. The checks run in order: empty fields, a mismatch
 * between the two new entries, then a minimum length of six characters. OnResponse parses the
 * reply into a BaseModel and shows its message in every case. It closes the screen only when the
 * code is "101".
 */
package com.alteto.steward.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alteto.steward.R;
import com.alteto.steward.base.BaseActivity;
import com.alteto.steward.base.C2BHttpRequest;
import com.alteto.steward.base.HttpListener;
import com.alteto.steward.base.PrefrenceUtils;
import com.alteto.steward.util.DataPaser;
import com.alteto.steward.util.ToastUtil;
import com.alteto.steward.vo.BaseModel;
import com.lidroid.xutils.http.RequestParams;

/**
 *  @Description: 修改密码界面
 */
public class Edit_Password extends BaseActivity implements OnClickListener, HttpListener{
	
	private ImageView edit_password_back; 		//返回
	private TextView edit_password_next; 		//下一步
	private EditText edit_password_oldPass;		//旧密码
	private EditText edit_password_newPass1;	//设置密码
	private EditText edit_password_newPass2;	//确认设置密码
	/**
	 * Built while the fields are initialized, with this activity as its listener, so every reply
	 * to a request it sends comes back through OnResponse.
	 */
	private C2BHttpRequest c2BHttpRequest = new C2BHttpRequest(this, this);
	/**
	 * Set by onClick just before submitPasswordChange runs. submitPasswordChange reads these
	 * fields, not the EditTexts, so it only sees values copied by a click.
	 */
	private String old_pwd;
	private String user_pwd1;
	private String user_pwd2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.edit_password);
		getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		
		initView();
		
	}
	
	private void initView() {
		edit_password_back = (ImageView) findViewById(R.id.edit_password_back);
		edit_password_back.setOnClickListener(this);
		edit_password_oldPass = (EditText) findViewById(R.id.edit_password_oldPass);
		edit_password_newPass1 = (EditText) findViewById(R.id.edit_password_newPass1);
		edit_password_newPass2 = (EditText) findViewById(R.id.edit_password_newPass2);
		edit_password_next = (TextView) findViewById(R.id.edit_password_next);
		edit_password_next.setOnClickListener(this);
	}



	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.edit_password_back){
			finish();
		}
		if(id==R.id.edit_password_next){
			old_pwd = edit_password_oldPass.getText().toString();
			user_pwd1 = edit_password_newPass1.getText().toString();
			user_pwd2 = edit_password_newPass2.getText().toString();
			submitPasswordChange();
		}
	}
	
	public void submitPasswordChange(){
		
		/**
		 * 判断参数不能为空
		 */
		if(old_pwd==null||user_pwd1== null || user_pwd2==null){
			ToastUtil.showMessage1(Edit_Password.this, "参数不能为空！",300);
		}else {
			String old = old_pwd;
			String new1 = user_pwd1;
			String new2 = user_pwd2;
			// If any of the three fields is an empty string, only the empty-input message is shown
			// and no request is sent.
			if(old.equals("")||new1.equals("")||new2.equals("")){
				ToastUtil.showMessage(Edit_Password.this, "提交信息不能为空");
			}else {
				if (!new1.equals(new2)) {
					ToastUtil.showMessage(Edit_Password.this, "两次输入新密码不一致");
				} else {
					// Both new entries are already equal at this point, so the check amounts to a
					// six-character minimum. For example, "abc12" (5 characters) shows the length
					// message, while "abc123" is sent.
					if(new2.length() >= 6 && new1.length() >= 6)
					{
				    RequestParams params = new RequestParams();
					// The stored user id does two jobs: together with the timestamp it seeds FKEY,
					// and it is also sent as the RID body field.
					String USERID=PrefrenceUtils.getStringUser("USERID",this);
					String timestamp =""+System.currentTimeMillis();
					String key = c2BHttpRequest.getKey(""+USERID, timestamp);
					params.addBodyParameter("FKEY", key);
					params.addBodyParameter("TIMESTAMP", timestamp);
					params.addBodyParameter("PASSWORD", old);
					params.addBodyParameter("NEWPASSWORD", new2);
					params.addBodyParameter("RID", USERID);
					c2BHttpRequest.postHttpResponse("http://203.0.113.10:9007/ylin-hd/v1/owner/editPassword.do", params, 1);
					}
					else
						ToastUtil.showMessage(Edit_Password.this, "新密码长度不能低于6位");
				}

			}
		}
}

	@Override
	public void OnResponse(String result, int reqId) {
		if (result == null)
			return;
		BaseModel model = DataPaser.json2Bean(result, BaseModel.class);
		if (model == null)
			return;
		// Only a "101" code closes the screen. Any other code leaves the form filled so the user
		// can retry, and the server's message is shown in both cases.
		if ("101".equals(model.getCode())) {
			ToastUtil.showMessage(Edit_Password.this, model.getMsg());
			finish();
		}
		else
			ToastUtil.showMessage(Edit_Password.this, model.getMsg());
	}
	
}
