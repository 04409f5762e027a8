/*
 * Lets the user write and publish a notice for the community stored in preferences. The title is
 * entered through a WarningDialog opened from the title row, and the text it returns is written
 * into gonggaoFB_tvNeiXin. Publishing reads the body and title and rejects an empty body, an empty
 * title, or a body starting with a space. Input that passes is posted to addNotice with id
 * LOAD_DATA. A "101" reply closes the screen and shows the server message; other codes only show
 * the message.
 */
package com.alteto.steward.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.alteto.steward.R;
import com.alteto.steward.base.BaseActivity;
import com.alteto.steward.base.C2BHttpRequest;
import com.alteto.steward.base.HttpListener;
import com.alteto.steward.base.PrefrenceUtils;
import com.alteto.steward.dialog.WarningDialog;
import com.alteto.steward.util.DataPaser;
import com.alteto.steward.util.ToastUtil;
import com.alteto.steward.vo.BaseModel;
import com.lidroid.xutils.http.RequestParams;

public class GongGao_FaBu_Activity extends BaseActivity implements OnClickListener, HttpListener,
        WarningDialog.onCheckedChangedIndex {

    private GongGao_FaBu_Activity mContext;
    /**
     * Request id for the publish POST. OnResponse acts only on this id.
     */
    private final int LOAD_DATA = 1;
    private TextView gonggaoFB_tvBack;
    private EditText gonggaoFB_content;
    private TextView gonggaoFB_tvFabu;
    private RelativeLayout gonggaoFB_relNeiXin;
    private TextView gonggaoFB_tvNeiXin;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Holds the last raw reply text, which is used for the null check in OnResponse.
     */
    private String onResponseResult;
    private int userId;

    private int statusType = 1;
    // 内容
    private String content = "";
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.gonggao_fabu);
        mContext = this;
        c2BHttpRequest = new C2BHttpRequest(this, this);
        initView();
    }

    private void initView() {
        gonggaoFB_tvBack = (TextView) findViewById(R.id.gonggaoFB_tvBack);
        gonggaoFB_content = (EditText) findViewById(R.id.gonggaoFB_content);
        gonggaoFB_tvFabu = (TextView) findViewById(R.id.gonggaoFB_tvFabu);
        gonggaoFB_relNeiXin = (RelativeLayout) findViewById(R.id.gonggaoFB_relNeiXin);
        gonggaoFB_tvNeiXin = (TextView) findViewById(R.id.gonggaoFB_tvNeiXin);

        gonggaoFB_tvBack.setOnClickListener(this);
        gonggaoFB_tvFabu.setOnClickListener(this);
        gonggaoFB_relNeiXin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gonggaoFB_tvBack:// 返回
                finish();
                break;
            case R.id.gonggaoFB_tvFabu:// 发布
                sendProt();
                break;
            case R.id.gonggaoFB_relNeiXin:// 输入公告标题

                WarningDialog wDialog = new WarningDialog(
                        mContext, R.style.dialog);
                wDialog.setCanceledOnTouchOutside(true);
                // Index 2 and the title are set before show. The entered text comes back through
                // getChoiceDataIndex, because this activity is registered as the listener.
                wDialog.setIndex(2);
                wDialog.setStrTitle("公告标题");
                wDialog.setListenerindex(this);
                wDialog.show();

                break;
            default:
                break;
        }
    }

    @Override
    protected void dialogDisspose(int index, String content) {
        super.dialogDisspose(index, content);
        gonggaoFB_tvNeiXin.setText(content);
    }

    /**
     * 确认发布
     */
    @SuppressLint("NewApi")
    private void sendProt() {
        content = gonggaoFB_content.getText().toString();
        String tital = gonggaoFB_tvNeiXin.getText().toString();

        // Checks run in order and stop at the first failure: empty body, empty title, then a
        // leading space. For example, the body " hi" with a title filled in fails only the last
        // check. substring(0, 1) is reached only for a non-empty body.
        if (content.isEmpty())
            ToastUtil.showMessage1(this, "请填写内容！", 300);
        else if (tital.isEmpty())
            ToastUtil.showMessage1(this, "请填写标题！", 300);
        else if(" ".equals(content.substring(0, 1)))
        	ToastUtil.show(GongGao_FaBu_Activity.this, "内容的第一个字符不能为空格", 300);
        else {
            RequestParams params = new RequestParams();
            String COMMUNITYID = PrefrenceUtils.getStringUser("COMMUNITYID", this);
            String COMPANYID = PrefrenceUtils.getStringUser("COMPANYID", this);
            String userId = PrefrenceUtils.getStringUser("USERID", mContext);
            String timestamp = "" + System.currentTimeMillis();
            // The key is derived from the community id and the timestamp. The same community id is
            // also sent as its own body field.
            String key = c2BHttpRequest.getKey("" + COMMUNITYID, timestamp);
            params.addBodyParameter("FKEY", key);
            params.addBodyParameter("TIMESTAMP", timestamp);
            params.addBodyParameter("COMMUNITYID", COMMUNITYID);
            params.addBodyParameter("COMPANYID", COMPANYID);
            params.addBodyParameter("NOTICETITLE", tital);
            params.addBodyParameter("REMARK", content);
            params.addBodyParameter("REMARK", content);
            // userId here is a local String read from preferences, not the int field with the same
            // name.
            params.addBodyParameter("USERID", userId);
            c2BHttpRequest.postHttpResponse("http://203.0.113.10:9007/ylin-hd/v1/pm/addNotice.do", params, LOAD_DATA);
        }
    }

    @Override
    public void OnResponse(String result, int reqId) {
        onResponseResult = result;
        if (onResponseResult == null)
            return;
        BaseModel model;
        switch (reqId) {
            case LOAD_DATA:
                model = DataPaser.json2Bean(result, BaseModel.class);
                if (model == null)
                    return;
                // On "101" the screen closes and the server message is shown. Otherwise the form
                // stays open with the message, so the user can edit and resend.
                if ("101".equals(model.getCode())) {
                    finish();
                    ToastUtil.showMessage(GongGao_FaBu_Activity.this, model.getMsg());
                } else
                    ToastUtil.showMessage(GongGao_FaBu_Activity.this, model.getMsg());
                break;
            default:
                break;
        }
    }

    @Override
    public void getChoiceDataIndex(boolean isSure, String strMsg) {
        // Only a confirmed dialog changes the title; a cancel leaves the earlier text in place.
        if (isSure) {
            gonggaoFB_tvNeiXin.setText(strMsg);
        }
    }

}
