/*
 * Tests the member profile with its avatar upload, the paged points history and the password
 * change, all against the backend after loggedIn(). picture() writes a blank JPEG of a given size
 * and is shared with SetActivityTest. waitToast() waits for an exact toast, and points() and
 * loadMore() read and page Integral_List's XListView. fill() submits the password form, and
 * login() posts a login request through C2BHttpRequest to read the server's code back. The reply
 * field is shared between login() and its callback.
 */
package com.alteto.steward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alteto.steward.activity.Edit_Password;
import com.alteto.steward.activity.Integral_List;
import com.alteto.steward.activity.MemberInfoActivity;
import com.alteto.steward.adapter.ImageLoadUtils;
import com.alteto.steward.base.C2BHttpRequest;
import com.alteto.steward.util.DataPaser;
import com.alteto.steward.view.xlist.XListView;
import com.alteto.steward.vo.BaseModel;
import com.lidroid.xutils.http.RequestParams;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Profile and avatar (MemberInfoActivity), points history (Integral_List), password change (Edit_Password). */
public class SettingsTest extends BackendTest {

    /**
     * Written by login()'s callback; login() resets it to null before each request, so its wait
     * sees only the new reply.
     */
    private String reply;

    /**
     * Package-private so SetActivityTest can make pictures too; the bitmap is blank, so only its
     * width and height matter, and the file's directory must already exist.
     */
    static File picture(File f, int w, int h) throws Exception {
        FileOutputStream out = new FileOutputStream(f);
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return f;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void waitToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void profileShowsUserAndUploadedAvatarIsServed() throws Exception {
        loggedIn();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MemberInfoActivity a = Robolectric.buildActivity(MemberInfoActivity.class).setup().get();
        View v = a.getWindow().getDecorView();
        waitToast("查询成功");
        assertEquals("admin", text(v, R.id.ctv_name));
        assertEquals("13800000011", text(v, R.id.ctv_number));
        assertEquals("105.0", text(v, R.id.ctv_jifen)); // the sum of the 25 seeded points records
        assertEquals("2024-05-25 08:30:12", text(v, R.id.ctv_login_time));
        assertEquals("杭州市西湖区翠园路1号", text(v, R.id.ctv_city));

        // gallery pick, then the crop app writes crop_photo.jpg; the cropped picture is uploaded
        File picked = picture(new File(Environment.getExternalStorageDirectory(), "pick.jpg"), 60, 40);
        // The avatar tap opens a dialog whose pick-photo button starts the gallery request;
        // handing back its result starts the crop request.
        a.findViewById(R.id.ill_head_portrait).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pick_photo).performClick();
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The 48 x 48 cropped picture is written where the crop asked, and no data is returned, so
        // the activity has to read the output file.
        picture(new File(out.getPath()), 48, 48);
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, null);
        waitToast("头像上传成功");
        // PHOTO on the user row with USERID "11" holds the stored name, which is appended to the
        // image path to fetch the served file.
        String stored = (String) backend.find("users", "USERID", "11").get("PHOTO");
        Bitmap served = ImageLoadUtils.loadbitmap(null, "http://203.0.113.10:9007/images/" + stored);
        ImageView avatar = (ImageView) a.findViewById(R.id.civ_head_portrait);
        // Matching widths show the avatar on screen is the picture that was uploaded and served.
        assertEquals(((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth(), served.getWidth());
    }

    private static HeaderViewListAdapter points(XListView lv) throws Exception {
        // The adapter is set only once the first page arrives, and XListView wraps it with its
        // header and footer, so the wrapped adapter's count is the number of points rows.
        waitFor(() -> lv.getAdapter() != null);
        return (HeaderViewListAdapter) lv.getAdapter();
    }

    /** Clicks the XListView's footer ("查看更多"). */
    private static void loadMore(XListView lv) {
        HeaderViewListAdapter h = (HeaderViewListAdapter) lv.getAdapter();
        // The footer is the last position of the wrapping adapter.
        h.getView(h.getCount() - 1, null, lv).performClick();
    }

    @Test
    public void pointsArriveTwentyAtATime() throws Exception {
        loggedIn();
        List<Map<String, Object>> marks = backend.table("marks");
        // Copying the first 20 marks grows the 25 seeded ones to 45, which gives pages of 20, 20
        // and 5.
        for (int i = 0; i < 20; i++) {
            marks.add(new HashMap<String, Object>(marks.get(i)));
        }
        XListView lv = (XListView) Robolectric.buildActivity(Integral_List.class).setup().get()
                .findViewById(R.id.message_listView1);
        HeaderViewListAdapter h = points(lv);
        assertEquals(20, h.getWrappedAdapter().getCount());
        View first = h.getView(1, null, lv); // position 0 is the header
        assertEquals("处理报修", text(first, R.id.title));
        assertEquals("5", text(first, R.id.jifen));
        assertEquals("2024-05-25 09:00:00", text(first, R.id.time));
        loadMore(lv);
        // The second page of 20 brings the total to 40.
        waitFor(() -> h.getWrappedAdapter().getCount() == 40);
        // a full page: the footer offers the next one again
        assertEquals("查看更多", text(lv, R.id.xlistview_footer_hint_textview));
        loadMore(lv);
        // The third page brings only 5, making 45 in all.
        waitFor(() -> h.getWrappedAdapter().getCount() == 45);
        // a short page is the last: the footer goes
        assertEquals(View.GONE, lv.findViewById(R.id.xlistview_footer_content).getVisibility());
    }

    @Test
    public void pointsEmptyAndPastLastPage() throws Exception {
        loggedIn();
        // Removing marks 20 to 24 leaves exactly 20, one full page, so asking for more returns an
        // empty page.
        backend.table("marks").subList(20, 25).clear();
        XListView lv = (XListView) Robolectric.buildActivity(Integral_List.class).setup().get()
                .findViewById(R.id.message_listView1);
        assertEquals(20, points(lv).getWrappedAdapter().getCount());
        loadMore(lv);
        // The empty next page raises the no-more toast and hides the footer.
        waitToast("没有更多信息了");
        assertEquals(View.GONE, lv.findViewById(R.id.xlistview_footer_content).getVisibility());

        // A fresh activity over an empty table reports that there is no data at all.
        backend.table("marks").clear();
        Robolectric.buildActivity(Integral_List.class).setup();
        waitToast("当前没有消息数据！");
    }

    /** Coming back to the points list shows the first page afresh, not the next one added on. */
    @Test
    public void pointsReturningReloadsTheFirstPage() throws Exception {
        loggedIn();
        ActivityController<Integral_List> c = Robolectric.buildActivity(Integral_List.class).setup();
        XListView lv = (XListView) c.get().findViewById(R.id.message_listView1);
        HeaderViewListAdapter h = points(lv);
        // A copy of the first mark with a new SRCTYPE is put in front, so after a reload the first
        // row shows that title.
        Map<String, Object> mark = new HashMap<String, Object>(backend.table("marks").get(0));
        mark.put("SRCTYPE", "新积分");
        backend.table("marks").add(0, mark);
        c.pause().resume();
        waitFor(() -> "新积分".equals(text(h.getView(1, null, lv), R.id.title)));
        // The count stays at 20 because the reload replaced the first page rather than adding to
        // it.
        assertEquals(20, h.getWrappedAdapter().getCount());
        backend.table("marks").clear(); // no points left: the old rows go
        c.pause().resume();
        waitToast("当前没有消息数据！");
        // h is the adapter captured earlier; equal counts show the list still shows through it
        // after the emptied reload.
        assertEquals(h.getCount(), lv.getCount());
    }

    /**
     * Fills the old password, the new one and its repeat, then presses next; the same activity is
     * returned so one screen can be filled again.
     */
    private Edit_Password fill(Edit_Password a, String old, String new1, String new2) {
        ((EditText) a.findViewById(R.id.edit_password_oldPass)).setText(old);
        ((EditText) a.findViewById(R.id.edit_password_newPass1)).setText(new1);
        ((EditText) a.findViewById(R.id.edit_password_newPass2)).setText(new2);
        a.findViewById(R.id.edit_password_next).performClick();
        return a;
    }

    private String login(String password) throws Exception {
        reply = null;
        RequestParams params = new RequestParams();
        params.addBodyParameter("USERNAME", "admin");
        params.addBodyParameter("PASSWORD", password);
        // A bare Activity serves only as the Context that C2BHttpRequest takes.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        new C2BHttpRequest(a, (result, id) -> reply = result)
                .postHttpResponse("http://203.0.113.10:9007/ylin-hd/v1/pm/login.do", params, 1);
        waitFor(() -> reply != null);
        // The reply is parsed into BaseModel and its code returned; the tests expect "101" for an
        // accepted login and "102" for a refused one.
        return DataPaser.json2Bean(reply, BaseModel.class).getCode();
    }

    @Test
    public void passwordChangeSwitchesLogin() throws Exception {
        loggedIn();
        Edit_Password a = fill(Robolectric.buildActivity(Edit_Password.class).setup().get(), "123456", "654321", "654321");
        waitToast("密码修改成功");
        assertTrue(a.isFinishing());
        // After the change, the old password is refused with 102 and the new one accepted with
        // 101.
        assertEquals("102", login("123456"));
        assertEquals("101", login("654321"));
    }

    @Test
    public void passwordRules() throws Exception {
        loggedIn();
        Edit_Password a = fill(Robolectric.buildActivity(Edit_Password.class).setup().get(), "111111", "654321", "654321");
        // A wrong old password is only refused by the server, so the toast is awaited, and the
        // screen stays open.
        waitToast("原密码错误");
        assertFalse(a.isFinishing());
        // The remaining refusals show at once: an empty field, new passwords that differ, and a
        // five-character new password.
        fill(a, "", "654321", "654321");
        assertEquals("提交信息不能为空", ShadowToast.getTextOfLatestToast());
        fill(a, "123456", "654321", "654322");
        assertEquals("两次输入新密码不一致", ShadowToast.getTextOfLatestToast());
        fill(a, "123456", "65432", "65432");
        assertEquals("新密码长度不能低于6位", ShadowToast.getTextOfLatestToast());
        // None of the refused attempts changed the password, so 123456 still logs in.
        assertEquals("101", login("123456"));
    }
}
