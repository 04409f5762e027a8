/*
 * Shows one notice, passed in the launching Intent under "msg", and reports the view to the
 * server. onCreate reads the Msg and sends the viewNotice GET keyed by its RID. initView then
 * fills in the title, author and date, and loads the HTML body into a WebView. The displayed count
 * is the stored view count plus one, computed locally without waiting for a reply. OnResponse only
 * shows the server message when the code is not "101".
 */
package com.alteto.steward.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import com.alteto.steward.R;
import com.alteto.steward.base.BaseActivity;
import com.alteto.steward.base.C2BHttpRequest;
import com.alteto.steward.base.HttpListener;
import com.alteto.steward.util.DataPaser;
import com.alteto.steward.util.ToastUtil;
import com.alteto.steward.vo.BaseModel;
import com.alteto.steward.vo.Msg;

public class GongGao_Details extends BaseActivity implements OnClickListener, HttpListener {

    private Msg msg;

    private TextView message_detail_textView03;

    private TextView message_detail_textView04;

    private WebView message_detail_textView05;

    private TextView message_detail_textView06;
    private String showtimes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.message_detail);
        C2BHttpRequest c2bHttpRequest = new C2BHttpRequest(this, this);
        String timestamp = "" + System.currentTimeMillis();
        // The activity needs this extra. If the launching Intent carries no Msg under "msg", msg
        // is null and the next line throws.
        msg = (Msg) getIntent().getSerializableExtra("msg");
        // For example, a stored VIEWS of 41 gives the text "42".
        showtimes = "" + (msg.getVIEWS() + 1);
        int RID = msg.getRID();
        String key = c2bHttpRequest.getKey("" + RID, timestamp);
        // Request id 2 is passed, but OnResponse doesn't branch on the id.
        c2bHttpRequest.getHttpResponse("http://203.0.113.10:9007/ylin-hd/v1/owner/viewNotice" + "?RID=" + RID + "&FKEY=" + key + "&TIMESTAMP=" + timestamp, 2);

        initView();
    }

    private void initView() {
        message_detail_textView03 = (TextView) findViewById(R.id.message_detail_textView03);
        message_detail_textView04 = (TextView) findViewById(R.id.message_detail_textView04);
        message_detail_textView05 = (WebView) findViewById(R.id.message_detail_textView05);
        message_detail_textView06 = (TextView) findViewById(R.id.message_detail_textView06);
        findViewById(R.id.regis_back).setOnClickListener(this);
        message_detail_textView03.setText(msg.getNOTICETITLE());
        message_detail_textView04.setText(msg.getCREBYNAME());
        message_detail_textView06.setText(msg.getCREDATE());

        message_detail_textView05.getSettings().setDefaultTextEncodingName("utf-8");
        // The body is loaded as HTML. The null encoding argument means the content is not treated
        // as base64.
        message_detail_textView05.loadData(msg.getREMARK(), "text/html; charset=UTF-8", null);
        // This branch writes showtimes over the author name set above, so textView04 ends up
        // showing the count.
        if (String.valueOf(msg.getVIEWS()) != null && !"".equals("" + msg.getVIEWS())) {
            message_detail_textView04.setText(showtimes);
        } else {
            message_detail_textView04.setText(String.valueOf(0));
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.regis_back:// 返回
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void OnResponse(String result, int reqId) {
        if (result == null)
            return;
        BaseModel baseModel = DataPaser.json2Bean(result, BaseModel.class);
        if (baseModel == null)
            return;
        if ("101".equals(baseModel.getCode())) {

        } else {
            ToastUtil.showMessage(GongGao_Details.this, baseModel.getMsg());
        }

    }

}
