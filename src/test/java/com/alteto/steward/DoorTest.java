package com.alteto.steward;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alteto.steward.activity.AccessControl_Record_Activity;
import com.alteto.steward.activity.ImagePagerActivity;
import com.alteto.steward.adapter.UnLockAdapter;
import com.alteto.steward.base.C2BHttpRequest;
import com.alteto.steward.util.DataPaser;
import com.alteto.steward.vo.BaseModel;
import com.alteto.steward.vo.RsUsersKeysListResultVO;
import com.alteto.steward.widget.OpenDoorPopuWindow;
import com.lidroid.xutils.http.RequestParams;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/**
 * Door keys and opening a door: the requests popuwindow.Main_UnLockPopuWindow sends (it joins the build with
 * Main_Activity), shown through UnLockAdapter and OpenDoorPopuWindow; the call-records screen.
 */
public class DoorTest extends BackendTest {

    private static final String V1 = "http://203.0.113.10:9007/ylin-hd/v1/pm/";

    private String reply;

    private String send(Activity a, String url, RequestParams params) throws Exception {
        reply = null;
        C2BHttpRequest http = new C2BHttpRequest(a, (result, id) -> reply = result);
        if (params == null) {
            http.getHttpResponse(url, 1);
        } else {
            http.postHttpResponse(url, params, 2);
        }
        waitFor(() -> reply != null);
        return reply;
    }

    private String open(Activity a, String door) throws Exception {
        RequestParams params = new RequestParams();
        params.addBodyParameter("fromHUser", "11");
        params.addBodyParameter("toHUser", door);
        BaseModel m = DataPaser.json2Bean(send(a, V1 + "appSendLock.do", params), BaseModel.class);
        OpenDoorPopuWindow popup = new OpenDoorPopuWindow(a, a.getWindow().getDecorView());
        popup.stop("101".equals(m.getCode()) ? 2 : 1, m.getMsg());
        return ((TextView) popup.getContentView().findViewById(R.id.textVaul)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void keysListedAndOnlineDoorOpens() throws Exception {
        loggedIn();
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        RsUsersKeysListResultVO keys = DataPaser.json2Bean(send(a, V1 + "getUsersKeys.do?USERID=11", null),
                RsUsersKeysListResultVO.class);
        UnLockAdapter adapter = new UnLockAdapter(a, keys.getData());
        assertEquals(2, adapter.getCount());
        View online = adapter.getView(0, null, null), offline = adapter.getView(1, null, null);
        assertEquals("1幢1单元门", text(online, R.id.unlock_key));
        assertEquals("在线", text(online, R.id.state));
        // a key whose GAP is not T shows offline, on the grey circle
        assertEquals("不在线", text(offline, R.id.state));
        assertEquals(R.drawable.shape_cricle_huise,
                shadowOf(offline.findViewById(R.id.rlayout).getBackground()).getCreatedFromResId());

        assertEquals("开门成功", open(a, "door-01"));
        assertEquals("door-01", backend.table("lockSends").get(0).get("toHUser"));
        // an offline door, or one the user has no key for, refuses and nothing is opened
        assertEquals("门禁不在线，开门失败", open(a, "door-02"));
        assertEquals("您没有该门禁的钥匙", open(a, "door-09"));
        assertEquals(1, backend.table("lockSends").size());
    }

    @Test
    public void callRecordsListed() throws Exception {
        loggedIn();
        AccessControl_Record_Activity a = Robolectric.buildActivity(AccessControl_Record_Activity.class).setup().get();
        final ListView list = (ListView) a.findViewById(R.id.record_listview);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        View pictured = list.getAdapter().getView(0, null, list), plain = list.getAdapter().getView(1, null, list);
        assertEquals("2024-05-06 09:12:30", text(pictured, R.id.record_item_date));
        assertEquals("通话时长：45秒", text(pictured, R.id.record_item_time));
        assertEquals("2张", text(pictured, R.id.record_item_number));
        assertEquals("无图片", text(plain, R.id.record_item_number));
        assertEquals(View.GONE, plain.findViewById(R.id.record_item_video).getVisibility());

        pictured.findViewById(R.id.record_item_image).performClick();
        Intent viewer = shadowOf(a).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(Arrays.asList("http://203.0.113.10:9007/images/door01_0506_1.jpg"),
                viewer.getStringArrayListExtra(ImagePagerActivity.INTENT_IMGURLS));
    }
}
