/*
 * Covers room maintenance, HousingmaintainList with its info and add dialogs, and housing
 * certification, HousingCertificationList with its approve and refuse dialog, checking on-screen
 * counts and the backend's units, occupants and certifications tables. The @Before method logs in
 * for every test. count() reads an AdapterView's item count and treats a missing adapter as 0, so
 * waits can begin before the first load. maintain() waits for 3 rooms in the grid,
 * certifications() for 2 requests, and addDialog() opens the add dialog and waits until its cell
 * spinner holds 2 entries.
 */
package com.alteto.steward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alteto.steward.activity.HousingCertificationList;
import com.alteto.steward.activity.HousingmaintainList;
import com.alteto.steward.vo.RsHousingRoom;
import com.alteto.steward.widget.CommonHintDialog;
import com.alteto.steward.widget.HousingAddDialog;
import com.alteto.steward.widget.HousingCertificationDialog;
import com.alteto.steward.widget.HousingInfoDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stub.backend.Backend;

public class HousingTest extends BackendTest {

    @Before
    public void login() {
        loggedIn();
    }

    private static int count(View v) {
        // A missing adapter counts as 0 items rather than throwing, so a wait can start before the
        // first reply.
        return ((AdapterView<?>) v).getAdapter() == null ? 0 : ((AdapterView<?>) v).getAdapter().getCount();
    }

    private HousingmaintainList maintain() throws Exception {
        final HousingmaintainList a = Robolectric.buildActivity(HousingmaintainList.class).setup().get();
        waitFor(() -> count(a.findViewById(R.id.fangwu_grid)) == 3);
        return a;
    }

    private static int occupants(String unit, String user) {
        // Counts the unit's occupants rows whose USERID, read through Backend.text, equals user.
        return backend.where("occupants", "UNITID", unit).stream().filter(o -> user.equals(Backend.text(o.get("USERID")))).toArray().length;
    }

    @Test
    public void roomOccupantsShowAndDeleteRemovesOne() throws Exception {
        HousingmaintainList a = maintain();
        // The block list shows three entries.
        assertEquals(3, count(a.findViewById(R.id.loudong_list)));
        AdapterView<?> grid = a.findViewById(R.id.fangwu_grid);
        grid.performItemClick(null, 0, 0);
        waitFor(() -> shown(HousingInfoDialog.class) != null);
        Dialog info = shown(HousingInfoDialog.class);
        assertEquals("(1栋1单元101室)", ((TextView) info.findViewById(R.id.name1)).getText().toString());
        ListView list = info.findViewById(R.id.list);
        assertEquals(2, count(list));

        // The long-press listener is called directly with a null view for occupant 0; the confirm
        // dialog's sure button then asks for the delete.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        shown(CommonHintDialog.class).findViewById(R.id.sure).performClick();
        // The list drops to one occupant, user 21 leaves unit 101, and one occupants row remains
        // for that unit.
        waitFor(() -> count(list) == 1);
        assertEquals(0, occupants("101", "21"));
        assertEquals(1, backend.where("occupants", "UNITID", "101").size());
    }

    private Dialog addDialog(HousingmaintainList a) throws Exception {
        a.findViewById(R.id.add_housing).performClick();
        final Dialog d = shown(HousingAddDialog.class);
        waitFor(() -> count(d.findViewById(R.id.cell)) == 2);
        return d;
    }

    @Test
    public void addedRoomAppearsAmongItsBlocksRooms() throws Exception {
        final HousingmaintainList a = maintain();
        Dialog d = addDialog(a);
        ((Spinner) d.findViewById(R.id.cell)).setSelection(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) d.findViewById(R.id.unit)).setText("202");
        ((EditText) d.findViewById(R.id.area)).setText("88.5");
        d.findViewById(R.id.tv_ok).performClick();
        // The new room is the fourth grid item, so it is read at index 3.
        waitFor(() -> count(a.findViewById(R.id.fangwu_grid)) == 4);
        assertFalse(d.isShowing());
        RsHousingRoom.HousingRoom room = (RsHousingRoom.HousingRoom) ((AdapterView<?>) a.findViewById(R.id.fangwu_grid)).getAdapter().getItem(3);
        assertEquals("202", room.getUNITNO());
        // A delta of 0 requires the stored area to equal 88.5 exactly.
        assertEquals(88.5, room.getUNITAREA(), 0);
        Map<String, Object> unit = backend.find("units", "UNITNO", "202");
        // The chosen second cell gives CELLID "2", and the room lands in block 1.
        assertEquals("2", Backend.text(unit.get("CELLID")));
        assertEquals("1", Backend.text(unit.get("BLOCKID")));
    }

    @Test
    public void addingNeedsAreaAndUnitNumber() throws Exception {
        Dialog d = addDialog(maintain());
        ((EditText) d.findViewById(R.id.unit)).setText("301");
        // First try: a unit number but no area.
        d.findViewById(R.id.tv_ok).performClick();
        assertEquals("请完善提交信息", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.unit)).setText("");
        ((EditText) d.findViewById(R.id.area)).setText("60");
        // Second try: an area but no unit number; both get the same toast.
        d.findViewById(R.id.tv_ok).performClick();
        assertEquals("请完善提交信息", ShadowToast.getTextOfLatestToast());
        // The units table keeps its 4 rows, so neither try reached the backend.
        assertEquals(4, backend.table("units").size());
    }

    @Test
    public void blockWithNoFloorsHidesTheFloorRowAndUnreadableFloorsLeaveNone() throws Exception {
        final Dialog d = addDialog(maintain());
        assertEquals(View.VISIBLE, d.findViewById(R.id.cell_layout).getVisibility());
        ((HousingAddDialog) d).OnResponse("", 1);
        assertEquals(0, count(d.findViewById(R.id.cell)));
        ((Spinner) d.findViewById(R.id.cycle)).setSelection(2, false);
        waitFor(() -> d.findViewById(R.id.cell_layout).getVisibility() == View.GONE);
        assertEquals(0, count(d.findViewById(R.id.cell)));
    }

    @Test
    public void sixRoomTypesMapToTheirLetters() throws Exception {
        HousingmaintainList a = maintain();
        // Character i is the letter stored for the type at spinner position i, e.g. position 4
        // gives "S".
        String letters = "ABCDSO";
        for (int i = 0; i < 6; i++) {
            final Dialog d = addDialog(a);// 添加成功后对话框关闭，每种类型重新打开
            ((EditText) d.findViewById(R.id.area)).setText("50");
            ((Spinner) d.findViewById(R.id.type)).setSelection(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            ((EditText) d.findViewById(R.id.unit)).setText("T" + i);
            d.findViewById(R.id.tv_ok).performClick();
            // The dialog closes only after a successful add, so waiting on it orders the backend
            // lookup after the save.
            waitFor(() -> !d.isShowing());
            assertEquals(letters.substring(i, i + 1), backend.find("units", "UNITNO", "T" + i).get("UNITTYPE"));
        }
    }

    @Test
    public void noBlocksYet() throws Exception {
        // With the blocks table emptied, the screen reports no data and the add button refuses
        // with a toast.
        backend.table("blocks").clear();
        HousingmaintainList a = Robolectric.buildActivity(HousingmaintainList.class).setup().get();
        waitFor(() -> "当前没有消息数据！".equals(ShadowToast.getTextOfLatestToast()));
        a.findViewById(R.id.add_housing).performClick();
        assertEquals("请先在后台添加楼栋信息", ShadowToast.getTextOfLatestToast());
    }

    private ListView certifications() throws Exception {
        final ListView list = Robolectric.buildActivity(HousingCertificationList.class).setup().get().findViewById(R.id.message_listView1);
        waitFor(() -> count(list) == 2);
        return list;
    }

    @Test
    public void approvingBindsThePersonAndLeavesTheList() throws Exception {
        final ListView list = certifications();
        list.performItemClick(null, 0, 0);
        Dialog d = shown(HousingCertificationDialog.class);
        assertEquals("认证房屋：1栋1单元102", ((TextView) d.findViewById(R.id.house_area)).getText().toString());
        // Approving removes the request from the list, closes the dialog, binds user 31 to unit
        // 102 and sets the request's STATE to Y.
        d.findViewById(R.id.tv_ok).performClick();
        waitFor(() -> count(list) == 1);
        assertFalse(d.isShowing());
        assertEquals(1, occupants("102", "31"));
        assertEquals("Y", backend.find("certifications", "RID", "1").get("STATE"));
    }

    @Test
    public void refusingLeavesTheListWithoutBinding() throws Exception {
        final ListView list = certifications();
        list.performItemClick(null, 1, 1);
        shown(HousingCertificationDialog.class).findViewById(R.id.tv_cancel).performClick();
        waitFor(() -> count(list) == 1);
        // Refusing binds no one, sets STATE to R, and leaves the other request pending as A.
        assertEquals(0, occupants("201", "32"));
        assertEquals("R", backend.find("certifications", "RID", "2").get("STATE"));
        assertEquals(1, backend.where("certifications", "STATE", "A").size());
    }
}
