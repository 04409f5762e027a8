/*
 * Shows one neighborhood help request passed in through the launching intent, and chooses which
 * action buttons appear from the request's state and the screen that opened it. onCreate reads the
 * extras, creates the HTTP helper, binds the views, then fills them; filling needs ninfo, tag and
 * every view reference to be set first. Tapping the apply button sends a signed request to the
 * server, while the back button or back key sends a view-count request, sets result code 1 and
 * finishes. Both requests use request id 1, so OnResponse closes the screen with result 1 whenever
 * either reply parses with code "101".
 */
package com.alteto.steward.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alteto.steward.R;
import com.alteto.steward.base.BaseActivity;
import com.alteto.steward.base.C2BHttpRequest;
import com.alteto.steward.base.HttpListener;
import com.alteto.steward.base.PrefrenceUtils;
import com.alteto.steward.dialog.WarningDialog.onCheckedChanged;
import com.alteto.steward.util.DataPaser;
import com.alteto.steward.view.ItemFourThumbnailView;
import com.alteto.steward.view.RatingBarView;
import com.alteto.steward.vo.BaseModel;
import com.alteto.steward.vo.Neighbornhoodinfo;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi") 
public class NeighborhoodCirclehelp_detail extends BaseActivity implements OnClickListener,HttpListener,onCheckedChanged{
	/**
	 * The request being shown, read from the "msg" extra; nearly every step of intiloaddate and
	 * both network calls dereference it, so it must be present.
	 */
	private Neighbornhoodinfo ninfo;
	private TextView mcontent;
	private C2BHttpRequest c2BHttpRequest;
	/**
	 * Name of the launching screen, read from the "tag" extra; it picks the title text and,
	 * together with the state, the button mode passed to showbuttom.
	 */
	private String tag;
	private Context context;
	private ImageView back,imageeditor;
	private TextView title,state,select_type,showdate,times,area,phone,apprisetitle,applyhelp;
	//返回码
	private int resultCode=0;
	private LinearLayout liner,editliner,helpmiss,helpcomplete;
	private RelativeLayout button_rlayout;
	/**评价条*/
	private TextView helperid,apprisetext;
	private RatingBarView ratingbar;
	private ItemFourThumbnailView severalThumbnailView;
	private RelativeLayout ralayout,rblayout,rclayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.neighborhoodcirclehelp_detail);
		// Must run before intiloaddate, which reads ninfo and tag; the HTTP helper is created
		// before any click listener is registered, so onClick can always use it.
		initgetdate();
		c2BHttpRequest=new C2BHttpRequest(this, this);
		intView();
		intiloaddate();
	}

	private void initgetdate() {
		context=this;
		Intent intent=getIntent();
		Bundle bundle=new Bundle();
		bundle=intent.getExtras();
		// Expects the intent to carry extras holding a Serializable under "msg" and a String under
		// "tag".
		ninfo=(Neighbornhoodinfo) bundle.getSerializable("msg");
		System.out.println("MyHelp:data.get(position)=ninfo:"+ninfo);
		tag=bundle.getString("tag");
	}

	private void intView() {
		back=(ImageView) findViewById(R.id.neighborhoodcirclehelp_back);
		imageeditor=(ImageView) findViewById(R.id.neighborhoodcirclehelp_imageeditor);
		title=(TextView) findViewById(R.id.neighborhoodcirclehelp_title);
		state=(TextView) findViewById(R.id.neighborhoodcirclehelp_state);
		select_type=(TextView) findViewById(R.id.neighborhoodcirclehelp_select_type);
		showdate = (TextView) findViewById(R.id.neighborhoodcirclehelp_showdate);
		times=(TextView) findViewById(R.id.neighborhoodcirclehelp_times);
		area=(TextView) findViewById(R.id.neighborhoodcirclehelp_area);
		phone=(TextView) findViewById(R.id.neighborhoodcirclehelp_phone);
		apprisetitle=(TextView) findViewById(R.id.neighborhoodcirclehelp_apprisetitle);
		applyhelp=(TextView) findViewById(R.id.neighborhoodcirclehelp_applyhelp);
		liner=(LinearLayout) findViewById(R.id.neighborhoodcirclehelp_liner);
		editliner=(LinearLayout) findViewById(R.id.neighborhoodcirclehelp_editliner);
		helpmiss=(LinearLayout) findViewById(R.id.neighborhoodcirclehelp_helpdismiss);
		helpcomplete=(LinearLayout) findViewById(R.id.neighborhoodcirclehelp_helpcomplete);
		button_rlayout=(RelativeLayout) findViewById(R.id.neighborhoodcirclehelp_button_rlayout);
		//评价条
		helperid=(TextView) findViewById(R.id.neighborhoodcirclehelp_waiterinfo_text);
		apprisetext=(TextView) findViewById(R.id.neighborhoodcirclehelp_apprisetext);
		ratingbar=(RatingBarView) findViewById(R.id.custom_ratingbar);
		// The rating bar only displays the score from MARK, so user taps on it are turned off.
		ratingbar.setClickable(false);
		mcontent=(TextView) findViewById(R.id.neighborhoodcirclehelp_content);
		severalThumbnailView = (ItemFourThumbnailView) findViewById(R.id.severalThumbnailView);
		ralayout=(RelativeLayout) findViewById(R.id.neighborhoodcirclehelp_ralayout);
		rblayout=(RelativeLayout) findViewById(R.id.neighborhoodcirclehelp_rblayout);
		rclayout=(RelativeLayout) findViewById(R.id.neighborhoodcirclehelp_rclayout);
	}

	@SuppressLint("NewApi") 
	private void intiloaddate() {
		if(tag !=null){
			// A tag outside these three cases leaves the title as defined in the layout.
			switch(tag){
			case "NeighborhoodCirclehelpActivity":
				title.setText("\u90bb\u91cc\u4e92\u52a9");
				break;
			case "MyHelpinfoFragment":
				title.setText("\u6211\u7684\u6c42\u52a9");
				break;
			case "HelpMeinfoFragment":
				title.setText("\u6211\u7684\u5e2e\u52a9");
				break;
			}
		}
		if(ninfo.getCREDATE()!=null||!"".equals(ninfo.getCREDATE())){
			showdate.setText(ninfo.getCREDATE());
		}
		// State codes map to button modes: "A" gives mode 0 from the circle list or 2 from the
		// user's own list, "H" gives 3 or 1, "E" and "C" give 3, and "S" only changes the label;
		// an unknown code keeps the layout defaults but still gets the theme text color below.
		if (ninfo.getSTATE() != null) {
			String mstate = ninfo.getSTATE();
			switch (mstate) {
			case "A":
				if ("NeighborhoodCirclehelpActivity".equals(tag)) {
					showbuttom(0);
				} else if ("MyHelpinfoFragment".equals(tag)) {
					showbuttom(2);
				}
				apprisetitle.setVisibility(View.GONE);
				liner.setVisibility(View.GONE);
				state.setText("\u7b49\u5f85\u5e2e\u52a9");
				state.setBackgroundResource(R.drawable.shapewaiting);
				break;
			case "H":
				liner.setVisibility(View.GONE);
				liner.setClickable(false);
				switch (tag) {
				case "NeighborhoodCirclehelpActivity":
					showbuttom(3);
					break;
				case "MyHelpinfoFragment":
					showbuttom(1);
					break;
				case "HelpMeinfoFragment":
					showbuttom(3);
					break;
				}
				state.setText("\u5e2e\u52a9\u4e2d...");
				state.setBackgroundResource(R.drawable.shapehelping);
				break;
			case "S":
				state.setText("\u6210\u529f\u5e2e\u52a9");
				state.setBackgroundResource(R.drawable.shapehelped);
				break;
			case "E":
				state.setText("\u6210\u529f\u5e2e\u52a9");
				state.setBackgroundResource(R.drawable.shapehelped);
				showbuttom(3);
				break;
			case "C":
				liner.setVisibility(View.GONE);
				liner.setClickable(false);
				showbuttom(3);
				state.setText("\u5df2\u64a4\u9500");
				state.setBackgroundResource(R.drawable.shape_huise);
				break;

			}
			state.setTextColor(context.getResources().getColor(
					R.color.hongdou_themetext_color));
		}

		// A missing or empty view count is shown as "0" rather than left blank.
		if (ninfo.getVIEWS() != null && !"" .equals(ninfo.getVIEWS())) {
			times.setText(ninfo.getVIEWS());
		} else {
			times.setText("0");
		}
		if(ninfo.getLXDH()!=null){
			phone.setText(ninfo.getLXDH());
		}
		if(ninfo.getCONTEXT()!=null||"".equals(ninfo.getCONTEXT())){
			mcontent.setText(ninfo.getCONTEXT());
		}
		// 邻里评价数据添加
		if (ninfo.getHELPERNAME() == null && "" .equals(ninfo.getHELPERNAME())) {
			helperid.setText("\u4e0d\u8be6");
		} else {
			helperid.setText(ninfo.getHELPERNAME());
		}
		// The evaluation area shows only when there are images or a mark; with neither, a
		// placeholder title is shown instead and the whole rating row is hidden.
		String images = ninfo.getIMAGES();
		String marks = ninfo.getMARK();
		if ((images == null || "" .equals(images))
				&& (marks == null || "" .equals(marks))) {
			apprisetitle.setVisibility(View.VISIBLE);
			apprisetitle.setText("\u6682\u672a\u8bc4\u4ef7");
			apprisetitle.setTextColor(context.getResources().getColor(
					R.color.hongdou_helped_color));
			liner.setVisibility(View.GONE);
			liner.setClickable(false);
		} else {
			apprisetitle.setVisibility(View.GONE);
			liner.setVisibility(View.VISIBLE);

			List<String> photos = new ArrayList<String>();
			String strimage = ninfo.getIMAGES();
			if (strimage != null && !"" .equals(strimage)) {
				// IMAGES is a comma-separated list of file names, each appended to the server's
				// image path; for example "a.jpg,b.jpg" yields two thumbnail URLs in that order.
				String[] paths = strimage.split(",");
					for (String string : paths) {
						photos.add("http://203.0.113.10:9007/images/" + string);
					}
					if (photos != null && photos.size() > 0) {
						severalThumbnailView.setVisibility(View.VISIBLE);
						severalThumbnailView.setList(photos, ItemFourThumbnailView.MAX_WIDTH);
					} else {
						severalThumbnailView.setVisibility(View.GONE);
					}
			} else {
				severalThumbnailView.setVisibility(View.GONE);
			}

			// Inside the evaluation block, the helper row is hidden when no helper name is known,
			// while the fallback text is still set on the label.
			if (ninfo.getHELPERNAME() == null
					|| "" .equals(ninfo.getHELPERNAME())) {
				helperid.setText("\u4e0d\u8be6");
				ralayout.setVisibility(View.GONE);
			} else {
				helperid.setText(ninfo.getHELPERNAME());
			}

			if (marks == null || "" .equals(marks)) {
				rblayout.setVisibility(View.GONE);
			} else {
				// A mark such as "4.5" is split on a literal dot (escaped because split takes a
				// regex), giving "4" as the star count; if parsing fails the bar shows 3 stars,
				// and a mark without a dot leaves the bar as it was.
				if (marks.contains(".")) {
					String[] strings;
					strings = marks.split("\\.");
					try {
						ratingbar.setStar(Integer.parseInt(strings[0]), true);
					} catch (Exception e) {
						e.printStackTrace();
						ratingbar.setStar(3, true);
					}
				}
			}
			// The written evaluation row is hidden when there is no text, independent of whether
			// stars or images are shown.
			if (ninfo.getEVALUATE() == null
					|| "" .equals(ninfo.getEVALUATE())) {
				rclayout.setVisibility(View.GONE);
			} else {
				apprisetext.setText(ninfo.getEVALUATE());
			}
		}
		
		// Only type "A" maps to a label; any other non-empty type keeps the layout's text, and an
		// empty or missing type hides the label.
		String type=ninfo.getTYPE();
		if(type !=null&&!"".equals(type)){
			switch(type){
			case "A":
				select_type.setText("\u751f\u6d3b");
				break;
			}
		}else{
			select_type.setVisibility(View.GONE);
		}
		back.setOnClickListener(this);
		imageeditor.setOnClickListener(this);
		applyhelp.setOnClickListener(this);

		helpmiss.setOnClickListener(this);
		helpcomplete.setOnClickListener(this);
	}

	/**
	 * Applies one of four button layouts: 0 shows the apply button only for someone else's post, 1
	 * shows the dismiss/complete row, 2 shows the editor icon, and 3 hides all of them; in each
	 * mode visibility and clickability are set together so hidden views cannot receive taps.
	 */
	private void showbuttom(int i) {
		String userId = PrefrenceUtils.getStringUser("USERID", this);
		String getuserId=ninfo.getUSERID();
		if(String.valueOf(i) !=null&&!"".equals(i)){
			switch (i) {
			case 0:
				// The logged-in user id comes from preferences; when the post has no owner id, or
				// the viewer is the owner, the apply button is hidden.
				if((getuserId!=null&&!userId.equals(getuserId))){
					applyhelp.setVisibility(View.VISIBLE);
					applyhelp.setClickable(true);
				}else{
					applyhelp.setVisibility(View.GONE);
					applyhelp.setClickable(false);
				}
				editliner.setVisibility(View.GONE);
				helpmiss.setClickable(false);
				helpcomplete.setClickable(false);
				imageeditor.setVisibility(View.GONE);
				imageeditor.setClickable(false);
				break;
			case 1:
				applyhelp.setVisibility(View.GONE);
				applyhelp.setClickable(false);
				editliner.setVisibility(View.VISIBLE);
				helpmiss.setClickable(true);
				helpcomplete.setClickable(true);
				imageeditor.setVisibility(View.GONE);
				imageeditor.setClickable(false);
				break;
			case 2:
				applyhelp.setVisibility(View.GONE);
				applyhelp.setClickable(false);
				editliner.setVisibility(View.GONE);
				helpmiss.setClickable(false);
				helpcomplete.setClickable(false);
				imageeditor.setVisibility(View.VISIBLE);
				imageeditor.setClickable(true);
				break;
			case 3:
				applyhelp.setVisibility(View.GONE);
				applyhelp.setClickable(false);
				editliner.setVisibility(View.GONE);
				helpmiss.setClickable(false);
				helpcomplete.setClickable(false);
				imageeditor.setVisibility(View.GONE);
				imageeditor.setClickable(false);
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back and apply ids are acted on here; other registered views reach this switch
		// without a matching case.
		switch (v.getId()) {
		case R.id.neighborhoodcirclehelp_back:
			// The view-count request is sent before finishing, so its reply may arrive after the
			// screen has closed.
			sendport();
			resultCode = 1;
			setResult(resultCode);
			finish();
			break;
		case R.id.neighborhoodcirclehelp_applyhelp:
			// 申请帮助
			String RID = ninfo.getRID();
			String USERID = PrefrenceUtils.getStringUser("USERID", context);
			String TIMESTAMP = System.currentTimeMillis()+"";
			String FKEY= c2BHttpRequest.getKey(RID,TIMESTAMP);
			String url="http://203.0.113.10:9007/ylin-hd/v1/owner/supplyHelp?"+"RID="+RID+"&USERID="+USERID+"&FKEY="+FKEY+"&TIMESTAMP="+TIMESTAMP;
			c2BHttpRequest.getHttpResponse(url, 1);
			break;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key repeats the back-button path: report the view, set result 1 and
		// finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			sendport();
			resultCode = 1;
			setResult(resultCode);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	private void sendport() {
		String RID = ninfo.getRID();
		String view = (ninfo.getVIEWS()+1)+"";
		String TIMESTAMP = System.currentTimeMillis()+"";
		// The key is derived from the request id and this call's timestamp, so each request
		// carries a fresh signature.
		String FKEY= c2BHttpRequest.getKey(RID,TIMESTAMP);
		// Called with false only for this request; the apply request leaves the helper's setting
		// unchanged.
		c2BHttpRequest.setShow(false);
			String url="http://203.0.113.10:9007/ylin-hd/v1/owner/viewConcur?"+"RID="+RID+"&FKEY="+FKEY+"&TIMESTAMP="+TIMESTAMP;
			c2BHttpRequest.getHttpResponse(url, 1);

		
	}
	/**
	 * The dialog callback required by onCheckedChanged has no effect on this screen.
	 */
	@Override
	public void getChoiceData(boolean isSure) {

	}
	
	@Override
	public void OnResponse(String result, int reqId) {
		// A null result is ignored, leaving the screen open.
		if (result != null) {
			switch (reqId) {
			// 提交互助，返回"101"
			case 1:
				try {
					// Parsing errors are caught and printed, so a malformed reply leaves the
					// screen open rather than crashing it.
					BaseModel baseModel = DataPaser.json2Bean(result, BaseModel.class);
					if (baseModel != null) {
						if ("101" .equals(baseModel.getCode())) {
							
							resultCode = 1;
							setResult(resultCode);
							finish();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}
		}
	}
}
