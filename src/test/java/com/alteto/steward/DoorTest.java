/*
 * Drives the home screen's open-door popup and the call-records screen against the shared backend
 * tables, and checks both what the views show and what the backend recorded. keys() taps the
 * open-door button and waits until the key grid holds two keys. open() taps a key and waits until
 * the result popup's text equals the expected message, so the assertions after it run only once
 * the reply has arrived. Popups are reached through Robolectric's record of the most recently
 * shown PopupWindow, so the one wanted must be the last shown when latestPopup() is called.
 */
package com.alteto.steward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alteto.steward.activity.AccessControl_Record_Activity;
import com.alteto.steward.activity.ImagePagerActivity;
import com.alteto.steward.activity.Main_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

/**
 * Door keys and opening a door from the home screen's open-door popup; the call-records screen.
 */
public class DoorTest extends BackendTest {

    /** Taps the home screen's open-door button; returns the key grid once the keys have arrived. */
    private static GridView keys(Main_Activity main) throws Exception {
        // The click has to come first: the grid lives inside the popup this click shows, and
        // latestPopup returns whichever popup was shown last.
        main.findViewById(R.id.main_ivOpen).performClick();
        GridView grid = (GridView) latestPopup().getContentView().findViewById(R.id.unlock_gridview);
        // Waiting on the exact count of 2 rather than a non-null adapter matters because a set
        // adapter can still be empty.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        return grid;
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps a key; returns the result popup once the stand-in has answered. */
    private static PopupWindow open(GridView grid, int position, String expected) throws Exception {
        // A null view is passed and position doubles as the id, which is enough for the grid's
        // item-click listener to pick the key.
        grid.performItemClick(null, position, position);
        PopupWindow door = latestPopup();
        TextView text = (TextView) door.getContentView().findViewById(R.id.textVaul);
        // The popup can appear before its text is set, so this waits for the text itself; the same
        // wait serves the success and the refusal messages.
        waitFor(() -> expected.equals(text.getText().toString()));
        return door;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void popupListsKeysAndOnlineDoorOpens() throws Exception {
        loggedIn();
        Main_Activity main = Robolectric.buildActivity(Main_Activity.class).setup().get();
        GridView grid = keys(main);
        // Passing a null convertView makes the adapter inflate a fresh row for each position, so
        // the online and offline rows never share a recycled view.
        View online = grid.getAdapter().getView(0, null, grid), offline = grid.getAdapter().getView(1, null, grid);
        assertEquals("1幢1单元门", text(online, R.id.unlock_key));
        assertEquals("在线", text(online, R.id.state));
        // a key whose GAP is not T shows offline, on the grey circle
        assertEquals("不在线", text(offline, R.id.state));
        // getCreatedFromResId reports which drawable resource the background was built from, so
        // the grey-circle check compares resource ids, not pixels.
        assertEquals(R.drawable.shape_cricle_huise,
                shadowOf(offline.findViewById(R.id.rlayout).getBackground()).getCreatedFromResId());

        // Captured before open() because afterwards latestPopup returns the result popup; choosing
        // a key must close this key popup.
        PopupWindow keyPopup = latestPopup();
        open(grid, 0, "开门成功");
        assertFalse(keyPopup.isShowing());
        // Row 0 of lockSends is the single open request: toHUser holds the door id and fromHUser
        // the logged-in user's id.
        assertEquals("door-01", backend.table("lockSends").get(0).get("toHUser"));
        assertEquals("11", backend.table("lockSends").get(0).get("fromHUser"));

        // a door that refuses shows the failure and nothing is opened; the result closes by itself
        PopupWindow refused = open(keys(main), 1, "门禁不在线，开门失败");
        assertEquals(R.drawable.opendoorno, shadowOf(((ImageView) refused.getContentView()
                .findViewById(R.id.imageView1)).getBackground()).getCreatedFromResId());
        // Still one row, so the refused key added no send request.
        assertEquals(1, backend.table("lockSends").size());
        // idleFor moves the main looper's clock 3 seconds ahead and runs messages due in that
        // span, which reaches the popup's self-dismiss without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(refused.isShowing());
    }

    @Test
    public void callRecordsListed() throws Exception {
        loggedIn();
        AccessControl_Record_Activity a = Robolectric.buildActivity(AccessControl_Record_Activity.class).setup().get();
        final ListView list = (ListView) a.findViewById(R.id.record_listview);
        // The adapter is set only when the records reply arrives.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        View pictured = list.getAdapter().getView(0, null, list), plain = list.getAdapter().getView(1, null, list);
        assertEquals("2024-05-06 09:12:30", text(pictured, R.id.record_item_date));
        assertEquals("通话时长：45秒", text(pictured, R.id.record_item_time));
        // The count label gives the number of pictures, here 2; row 1 has none and shows 无图片
        // instead.
        assertEquals("2张", text(pictured, R.id.record_item_number));
        assertEquals("无图片", text(plain, R.id.record_item_number));
        assertEquals(View.GONE, plain.findViewById(R.id.record_item_video).getVisibility());
        // the seeded record's picture is served and shown
        ImageView picture = (ImageView) pictured.findViewById(R.id.record_item_image);
        // The picture loads asynchronously, so the drawable stays null until it has been fetched.
        waitFor(() -> picture.getDrawable() != null);

        picture.performClick();
        // getNextStartedActivity removes and returns the intent that the click passed to
        // startActivity.
        Intent viewer = shadowOf(a).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives a one-element list holding the record's single picture URL.
        assertEquals(Arrays.asList("http://203.0.113.10:9007/images/door01_0506_1.jpg"),
                viewer.getStringArrayListExtra(ImagePagerActivity.INTENT_IMGURLS));
    }

    @Test
    public void callRecordWithEmptyPictureListHasNone() throws Exception {
        loggedIn();
        // The empty list is put in before the activity is built, because the screen fetches
        // records when it starts; an empty list must give the same 无图片 label.
        backend.table("callRecords").get(1).put("sCallRecordResVOList", new java.util.ArrayList<Object>());
        ListView list = Robolectric.buildActivity(AccessControl_Record_Activity.class).setup().get().findViewById(R.id.record_listview);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("无图片", text(list.getAdapter().getView(1, null, list), R.id.record_item_number));
    }
}
