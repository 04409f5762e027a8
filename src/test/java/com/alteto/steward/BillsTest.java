/*
 * Drives the billing screens under Robolectric against the reseeded backend: the block and room
 * grids, the publish form's checks, and a bill published for a picked room that then shows in the
 * bill list and its details. Replies come from OkHttp threads, so tests wait on the main looper,
 * and results and started intents are handed between screens by hand through the shadows.
 */
package com.alteto.steward;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alteto.steward.activity.BillDetails;
import com.alteto.steward.activity.BillList;
import com.alteto.steward.activity.HousingSelect;
import com.alteto.steward.activity.JiaoFei_List;
import com.alteto.steward.activity.Jiaofei_FaBu_Activity;
import com.alteto.steward.vo.PaymentDetail;
import com.alteto.steward.vo.RsHousingRoom;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

public class BillsTest extends BackendTest {

    @Before
    public void login() {
        loggedIn();
    }

    /**
     * A list without an adapter yet counts as empty, so a wait may begin before the screen
     * attaches one.
     */
    private static int count(View v) {
        return ((AdapterView<?>) v).getAdapter() == null ? 0 : ((AdapterView<?>) v).getAdapter().getCount();
    }

    private static void text(android.app.Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    @Test
    public void roomsOfABlockOpenTheirBills() throws Exception {
        JiaoFei_List a = Robolectric.buildActivity(JiaoFei_List.class).setup().get();
        AdapterView<?> grid = a.findViewById(R.id.fangwu_grid);
        // The first block's rooms arrive asynchronously; the seeded data gives three.
        waitFor(() -> count(grid) == 3);
        assertEquals("Y", ((RsHousingRoom.HousingRoom) grid.getAdapter().getItem(0)).getHASBILL());
        assertEquals("N", ((RsHousingRoom.HousingRoom) grid.getAdapter().getItem(1)).getHASBILL());
        // A null view is accepted here; position 0 picks the first room, the one marked Y.
        grid.performItemClick(null, 0, 0);
        // getNextStartedActivity removes the intent it returns, so the later call sees the publish
        // screen's intent.
        Intent bills = shadowOf(a).getNextStartedActivity();
        assertEquals(BillList.class.getName(), bills.getComponent().getClassName());
        assertEquals("1栋101", bills.getStringExtra("room"));
        assertEquals("101", bills.getStringExtra("UNITID"));
        a.findViewById(R.id.add_housing).performClick();
        assertEquals(Jiaofei_FaBu_Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void blockWithNoRoomsEmptiesTheGrid() throws Exception {
        JiaoFei_List a = Robolectric.buildActivity(JiaoFei_List.class).setup().get();
        HousingSelect s = Robolectric.buildActivity(HousingSelect.class).setup().get();
        // Both screens use the same grid and block list ids, so one loop checks each of them.
        for (android.app.Activity screen : new android.app.Activity[]{a, s}) {
            AdapterView<?> grid = screen.findViewById(R.id.fangwu_grid);
            waitFor(() -> count(grid) == 3);
            ((ListView) screen.findViewById(R.id.loudong_list)).performItemClick(null, 2, 2);
            // Checked with no wait, so the grid must already be empty right after the click.
            assertEquals(0, count(grid));
            waitFor(() -> "当前没有消息数据！".equals(ShadowToast.getTextOfLatestToast()));
            // Clears the toast so the second screen has to show its own rather than pass on the
            // first one's.
            ShadowToast.reset();
            assertEquals(0, count(grid));
        }
    }

    /** A refresh that finds no rooms in the first block, then no blocks, empties the grid, then the list. */
    @Test
    public void refreshFindingNoRoomsOrNoBlocksEmptiesThem() throws Exception {
        HousingSelect s = Robolectric.buildActivity(HousingSelect.class).setup().get();
        AdapterView<?> grid = s.findViewById(R.id.fangwu_grid), blocks = s.findViewById(R.id.loudong_list);
        waitFor(() -> count(grid) == 3);
        // The private listener is read by reflection so onRefresh can be called directly without
        // simulating a swipe.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener refresh = (SwipeRefreshLayout.OnRefreshListener) listener.get(s.findViewById(R.id.main_srl_view));
        // Units are cleared first, so the first refresh empties only the grid; blocks are then
        // cleared as well, and the next refresh must empty the block list.
        for (String table : new String[]{"units", "blocks"}) {
            backend.table(table).clear();
            refresh.onRefresh();
            // Moves the paused main looper's clock two seconds ahead so work the refresh posted
            // with a delay can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            waitFor(() -> count(table.equals("units") ? grid : blocks) == 0);
        }
    }

    @Test
    public void publishingNeedsAmountsDatesAndARoom() {
        Jiaofei_FaBu_Activity f = Robolectric.buildActivity(Jiaofei_FaBu_Activity.class).setup().get();
        text(f, R.id.zujin, "1000");
        text(f, R.id.shuifei, "20");
        text(f, R.id.start_data, "2024-04-01");
        text(f, R.id.end_data, "2024-04-30");
        // dianfei is still empty, so the form is rejected as incomplete.
        f.findViewById(R.id.lv_sumbut).performClick();
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());
        text(f, R.id.dianfei, "60");
        f.findViewById(R.id.lv_sumbut).performClick();
        // All amounts and dates are now set, so the missing room is reported next.
        assertEquals("请选择房间", ShadowToast.getTextOfLatestToast());
        f.findViewById(R.id.rel_room).performClick();
        // Supplies the picker's reply by hand with result code 4, the code HousingSelect sets when
        // a room is picked.
        shadowOf(f).receiveResult(shadowOf(f).getNextStartedActivityForResult().intent, 4,
                new Intent().putExtra("BLOCKID", "1").putExtra("UNITID", "101"));
        // A lone dot passes the emptiness check but is not a valid amount.
        text(f, R.id.wangfei, ".");
        f.findViewById(R.id.lv_sumbut).performClick();
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        // The table still holds only its seeded bill, so none of the three attempts published
        // anything.
        assertEquals(1, backend.table("bills").size());
    }

    @Test
    public void billPublishedForAPickedRoomShowsInItsListAndDetails() throws Exception {
        Jiaofei_FaBu_Activity f = Robolectric.buildActivity(Jiaofei_FaBu_Activity.class).setup().get();
        f.findViewById(R.id.rel_room).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(f).getNextStartedActivityForResult();
        // Built from the intent the publish screen started, so the picker receives exactly what it
        // was sent.
        HousingSelect s = Robolectric.buildActivity(HousingSelect.class, pick.intent).setup().get();
        AdapterView<?> rooms = s.findViewById(R.id.fangwu_grid);
        waitFor(() -> count(rooms) == 3);
        ((ListView) s.findViewById(R.id.loudong_list)).performItemClick(null, 1, 1);
        waitFor(() -> count(rooms) == 1);
        rooms.performItemClick(null, 0, 0);
        // Picking a room sets result code 4 and a result intent, which are fed back to the publish
        // screen next.
        assertEquals(4, shadowOf(s).getResultCode());
        shadowOf(f).receiveResult(pick.intent, 4, shadowOf(s).getResultIntent());
        assertEquals("2栋101", ((TextView) f.findViewById(R.id.et_room)).getText().toString());

        f.findViewById(R.id.start_data).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based in DatePicker, so 3 is April and the field reads 2024-04-01.
        date.updateDate(2024, 3, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2024-04-01", ((TextView) f.findViewById(R.id.start_data)).getText().toString());
        text(f, R.id.end_data, "2024-04-30");
        text(f, R.id.zujin, "1200");
        text(f, R.id.shuifei, "30.5");
        text(f, R.id.dianfei, "80");
        text(f, R.id.wangfei, "50");
        f.findViewById(R.id.lv_sumbut).performClick();
        // Waits for the publish screen to finish itself before the new bill is looked up.
        waitFor(f::isFinishing);

        BillList list = Robolectric.buildActivity(BillList.class,
                new Intent().putExtra("room", "2栋101").putExtra("UNITID", "201")).setup().get();
        ListView bills = list.findViewById(R.id.message_listView1);
        waitFor(() -> count(bills) == 1);
        // 1200 + 30.5 + 80 + 50 = 1360.5; no other fee was entered.
        assertEquals("合计：￥1360.5", ((TextView) list.findViewById(R.id.tv_price)).getText().toString());
        bills.performItemClick(null, 0, 0);
        BillDetails details = Robolectric.buildActivity(BillDetails.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("总计：￥1360.5", ((TextView) details.findViewById(R.id.tv_pay)).getText().toString());
        ListView lines = details.findViewById(R.id.message_listView1);
        String shown = "";
        for (int i = 0; i < lines.getAdapter().getCount(); i++) {
            PaymentDetail d = (PaymentDetail) lines.getAdapter().getItem(i);
            shown += d.getFEETYPE_DEC() + d.getFEETOTAL() + ",";
        }
        // The six lines come in a fixed order rather than the order typed, the two fees with no
        // input show 0.0, and each total prints in double form such as 1200.0.
        assertEquals("房租1200.0,电费80.0,水费30.5,网费50.0,垃圾费0.0,其他费用0.0,", shown);
    }
}
