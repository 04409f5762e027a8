/*
 * Covers community activities: publishing them through HuodongAddActivity, listing them in
 * HuodongList, viewing them in HuodongDetail, editing and deleting through the long-press menu,
 * and the empty cases, checking the backend's activities table. addScreen builds the form and
 * fills FIELDS in order from the given values. submit clicks send and waits for the screen to
 * finish, which the tests treat as the sign that the save went through. list() waits for an
 * adapter to be set, and longPress() drives row 0's long-press menu.
 */
package com.alteto.steward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alteto.steward.activity.HuodongAddActivity;
import com.alteto.steward.activity.HuodongDetail;
import com.alteto.steward.activity.HuodongList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

public class HuodongTest extends BackendTest {

    /**
     * The order matters: values[i] is typed into FIELDS[i], so callers pass title, start date, end
     * date, phone, address, fee and content in that order.
     */
    private static final int[] FIELDS = {R.id.et_title, R.id.et_start, R.id.et_end, R.id.tv_dianhua, R.id.tv_address,
            R.id.tv_money, R.id.et_content};

    private HuodongAddActivity addScreen(Intent intent, String... values) {
        HuodongAddActivity add = Robolectric.buildActivity(HuodongAddActivity.class, intent).setup().get();
        // Only as many fields as values are filled, so addScreen(edit) with no values leaves the
        // form as the intent filled it.
        for (int i = 0; i < values.length; i++) {
            ((EditText) add.findViewById(FIELDS[i])).setText(values[i]);
        }
        return add;
    }

    private static void submit(final Activity add) throws Exception {
        add.findViewById(R.id.lv_sumbut).performClick();
        // The add screen finishes only after the backend accepts the save, so this wait orders
        // later checks after it.
        waitFor(() -> add.isFinishing());
    }

    private static List<Map<String, Object>> rows() {
        return backend.table("activities");
    }

    private static ListView list(ActivityController<HuodongList> c) throws Exception {
        final ListView lv = (ListView) c.get().findViewById(R.id.message_listView1);
        waitFor(() -> lv.getAdapter() != null);
        return lv;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Long press on row 0 and pick 编辑 or 删除 in the EditAndDelDialog. */
    private static void longPress(ListView lv, int choice) {
        // The listener is called directly for row 0 with a null view, then the view with id choice
        // is clicked in the dialog that appears: input_edit to edit, sure to delete.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
    }

    @Test
    public void addedActivityWithPictureShowsInListAndDetail() throws Exception {
        loggedIn();
        HuodongAddActivity add = addScreen(new Intent(), "中秋游园会", "2024-09-17", "2024-09-18", "13800000011",
                "小区中心广场", "20", "猜灯谜、吃月饼");
        // A 60×40 bitmap is written to the cache directory as the photo to pick; its 60-pixel
        // width is checked on the detail screen.
        File photo = new File(add.getCacheDir(), "pick.jpg");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        GridView grid = (GridView) add.findViewById(R.id.gridView1);
        // Tapping grid item 0 opens a chooser dialog, and select_photos starts an ACTION_PICK
        // request for a result.
        grid.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.select_photos).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // receiveResult sends the photo's file URI back to the add screen as if it had been
        // picked.
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The grid adapter reports 2 items once the picked photo has been added.
        assertEquals(2, grid.getAdapter().getCount());
        submit(add);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // The list button starts HuodongList; its recorded intent is replayed to build that
        // screen.
        add.findViewById(R.id.iv_list).performClick();
        Intent toList = shadowOf(add).getNextStartedActivity();
        ActivityController<HuodongList> c = Robolectric.buildActivity(HuodongList.class, toList).setup();
        ListView lv = list(c);
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("中秋游园会", text(row, R.id.title));
        // The list shows the dates as 年月日 text joined by ~, e.g. 2024-09-17 becomes 2024年09月17日.
        assertEquals("活动时间:2024年09月17日 ~ 2024年09月18日", text(row, R.id.publish_activitytime));
        assertEquals("活动地点:小区中心广场", text(row, R.id.publish_activityarea));
        // The fee appears after the ￥ sign.
        assertEquals("费用￥20", text(row, R.id.publish_activitymoney));
        assertEquals("猜灯谜、吃月饼", text(row, R.id.publish_content));

        lv.performItemClick(row, 0, 0);
        HuodongDetail detail = Robolectric.buildActivity(HuodongDetail.class,
                shadowOf(c.get()).getNextStartedActivity()).setup().get();
        assertEquals("中秋游园会", text(detail.getWindow().getDecorView(), R.id.title));
        // The detail screen keeps the dates as typed and joins them with 至.
        assertEquals("2024-09-17至2024-09-18", text(detail.getWindow().getDecorView(), R.id.time));
        assertEquals("13800000011", text(detail.getWindow().getDecorView(), R.id.phone));
        assertEquals("发布人：王经理", text(detail.getWindow().getDecorView(), R.id.name));
        final ImageView img = (ImageView) ((LinearLayout) detail.findViewById(R.id.huodong_imgs)).getChildAt(0);
        waitFor(() -> img.getDrawable() != null);
        // The width of 60 matches the bitmap written above, showing that the uploaded picture is
        // the one served back.
        assertEquals(60, img.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void editingNameChangesItInList() throws Exception {
        loggedIn();
        submit(addScreen(new Intent(), "篮球赛", "2024-06-01", "2024-06-02", "13800000011", "球场", "0", "友谊赛"));
        ActivityController<HuodongList> c = Robolectric.buildActivity(HuodongList.class).setup();
        // Choosing edit starts the add screen with the activity's data in the intent, and
        // addScreen with no values leaves that data in place.
        longPress(list(c), R.id.input_edit);
        Intent edit = shadowOf(c.get()).getNextStartedActivity();
        HuodongAddActivity add = addScreen(edit);
        assertEquals("篮球赛", ((EditText) add.findViewById(R.id.et_title)).getText().toString());
        ((EditText) add.findViewById(R.id.et_title)).setText("篮球联赛");
        submit(add);

        // Pausing and resuming the list makes it fetch again, and the wait confirms that the new
        // title arrives.
        c.pause().resume();
        final ListView lv = list(c);
        waitFor(() -> "篮球联赛".equals(text(lv.getAdapter().getView(0, null, lv), R.id.title)));
        // Still one row, so editing updated the activity instead of adding one.
        assertEquals(1, rows().size());
    }

    @Test
    public void deleteAsksFirstAndCancelSendsNothing() throws Exception {
        loggedIn();
        submit(addScreen(new Intent(), "义诊", "2024-07-01", "2024-07-01", "13800000011", "会所", "0", "免费体检"));
        ActivityController<HuodongList> c = Robolectric.buildActivity(HuodongList.class).setup();
        final ListView lv = list(c);
        // Choosing sure in the menu only opens a confirm dialog, whose cancel must send nothing.
        longPress(lv, R.id.sure);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        // After a cancel nothing changes that could be waited on, so a fixed pause gives any
        // request time to reach the backend before the count is checked.
        Thread.sleep(300);
        assertEquals(1, rows().size());

        longPress(lv, R.id.sure);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        // Deleting the last activity sets the list's adapter to null and shows the no-data toast.
        waitFor(() -> lv.getAdapter() == null);
        assertTrue(rows().isEmpty());
        assertEquals("当前没有消息数据！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addWithFieldEmptyIsRefused() {
        loggedIn();
        // The address is left empty, so the form must refuse to send.
        HuodongAddActivity add = addScreen(new Intent(), "游园会", "2024-09-17", "2024-09-18", "13800000011", "", "20", "x");
        add.findViewById(R.id.lv_sumbut).performClick();
        // The refusal happens at once, without a backend call, so the toast is checked with no
        // wait.
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertTrue(rows().isEmpty());
    }

    @Test
    public void noActivitiesYet() throws Exception {
        loggedIn();
        HuodongList screen = Robolectric.buildActivity(HuodongList.class).setup().get();
        // Waits for any toast, then checks it is the no-data message.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("当前没有消息数据！", ShadowToast.getTextOfLatestToast());
        // Here an empty reply leaves the adapter null, whereas FleaList sets an adapter with 0
        // rows.
        assertNull(((ListView) screen.findViewById(R.id.message_listView1)).getAdapter());
    }
}
