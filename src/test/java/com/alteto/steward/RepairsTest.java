/*
 * Tests the repair-order list (Baoxiu_List) and its details screen (BaoxiuDetails), where an order
 * is dispatched to one worker. openList() logs in and waits until the list holds its header, six
 * orders and footer. text() reads a field from an order row, chooser() opens the first order's
 * worker ChooseDialog, pick() taps a worker row, and state() reads order RID 1's STATE from the
 * backend. The fields list, rows and details are set by these helpers and then used by the tests,
 * so openList() or chooser() must run before them.
 */
package com.alteto.steward;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alteto.steward.activity.BaoxiuDetails;
import com.alteto.steward.activity.Baoxiu_List;
import com.alteto.steward.dialog.ChooseDialog;
import com.alteto.steward.dialog.WarningDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class RepairsTest extends BackendTest {

    /**
     * Kept as a controller rather than the activity, so that tests can pause and resume the list
     * to force its refresh.
     */
    private ActivityController<Baoxiu_List> list;
    private ListView rows;
    private BaoxiuDetails details;

    private void openList() throws Exception {
        loggedIn();
        list = Robolectric.buildActivity(Baoxiu_List.class).setup();
        rows = list.get().findViewById(R.id.message_listView1);
        // A count of 8 is the header and footer around the six seeded orders.
        waitFor(() -> rows.getAdapter().getCount() == 8); // header, 6 seeded orders, footer
    }

    /**
     * row counts orders from zero; the +1 skips the header's adapter position.
     */
    private String text(int row, int id) {
        return ((TextView) rows.getAdapter().getView(row + 1, null, rows).findViewById(id)).getText().toString();
    }

    /** Opens the first order's details and its worker chooser. */
    private ChooseDialog chooser() throws Exception {
        openList();
        // Position 1 is the first order, RID 1; the intent it starts is built into BaoxiuDetails,
        // which stays in details for the tests' later checks.
        rows.performItemClick(null, 1, 1);
        Intent intent = shadowOf(list.get()).getNextStartedActivity();
        details = Robolectric.buildActivity(BaoxiuDetails.class, intent).setup().get();
        assertEquals("厨房水管漏水", ((TextView) details.findViewById(R.id.title)).getText().toString());
        assertEquals("新故障", ((TextView) details.findViewById(R.id.state)).getText().toString());
        details.findViewById(R.id.add_maintain).performClick();
        // The chooser appears only once its worker list has arrived, so the helper waits until
        // shown() finds one.
        waitFor(() -> shown(ChooseDialog.class) != null);
        return shown(ChooseDialog.class);
    }

    private static void pick(ChooseDialog dialog, int row) {
        ListView workers = dialog.findViewById(R.id.formcustomspinner_list);
        // A pick is toggled by clicking the worker row's view, not by an item click on the
        // ListView.
        workers.getAdapter().getView(row, null, workers).performClick();
    }

    private String state() {
        // RID 1 is the order that chooser() opens, so this is the state that dispatching changes.
        return (String) backend.find("troubles", "RID", "1").get("STATE");
    }

    @Test
    public void listShowsEachStateLabelAndPagesUntilNoMore() throws Exception {
        openList();
        // One seeded order for each state label, in the order the list shows them.
        String[] labels = {"新故障", "受理", "已到场", "已完工", "已确认", "重新报修"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], text(i, R.id.state));
        }
        assertEquals("报修房屋：1幢1单元101室", text(0, R.id.name));
        assertEquals("报修房屋：1幢302室", text(1, R.id.name));
        // Dates are shown to the minute, as the expected strings show.
        assertEquals("2016-05-02 19:00", text(1, R.id.date));
        assertEquals("2016-04-28 12:00", text(3, R.id.date));

        // Asking for more after the only page raises the no-more toast and leaves the count at 8;
        // idleFor first lets the delayed main-looper work run.
        list.get().onLoadMore();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> "没有信息了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(8, rows.getAdapter().getCount());
    }

    /** On opening, onCreate and the resume's refresh both ask for the first page before it arrives: it shows once. */
    @Test
    public void firstPageAskedTwiceShowsOnce() throws Exception {
        loggedIn();
        synchronized (backend) { // the stand-in answers only after both have asked
            list = Robolectric.buildActivity(Baoxiu_List.class).setup();
            // The 200 ms idle lets the resume's refresh send its own request while the backend's
            // lock is still held.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        rows = list.get().findViewById(R.id.message_listView1);
        waitFor(() -> rows.getAdapter().getCount() > 2);
        settle(); // both replies have landed
        // Eight rows after two pm/getFdTrouble calls means the second reply did not add a
        // duplicate copy of the six orders.
        assertEquals(8, rows.getAdapter().getCount());
        assertEquals(2, backend.calls.stream().filter("pm/getFdTrouble"::equals).count());
    }

    @Test
    public void reassigningDispatchesOrderClosesDetailsAndListReloads() throws Exception {
        ChooseDialog dialog = chooser();
        // Worker row 1 is the one the backend then records as ACCEPTERID "32".
        pick(dialog, 1);
        dialog.findViewById(R.id.tv_bind).performClick();
        // Binding first asks for confirmation in a WarningDialog; only its sure button sends the
        // dispatch.
        shown(WarningDialog.class).findViewById(R.id.warn_dialog_sure).performClick();
        waitFor(() -> details.isFinishing());
        // On success the details screen finishes with result code 1, and the order is stored with
        // the picked worker and state "S".
        assertEquals(1, shadowOf(details).getResultCode());
        assertEquals("32", backend.find("troubles", "RID", "1").get("ACCEPTERID"));
        assertEquals("S", state());

        // Pausing and resuming the list triggers its refresh, after which the first order shows
        // the accepted label.
        list.pause().resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        waitFor(() -> "受理".equals(text(0, R.id.state)));
    }

    @Test
    public void pickStaysOnRebindAndTappingItAgainClearsIt() throws Exception {
        ChooseDialog dialog = chooser();
        ListView workers = dialog.findViewById(R.id.formcustomspinner_list);
        pick(dialog, 0);
        // Rendering row 0 again still shows it selected, so the pick survives the row being
        // rebound.
        assertTrue(workers.getAdapter().getView(0, null, workers).findViewById(R.id.checkbox).isSelected());
        // Tapping row 0 a second time clears it, so picking row 1 next stays within the one-worker
        // limit and row 1's worker is the one dispatched.
        pick(dialog, 0);
        pick(dialog, 1);
        dialog.findViewById(R.id.tv_bind).performClick();
        shown(WarningDialog.class).findViewById(R.id.warn_dialog_sure).performClick();
        waitFor(() -> details.isFinishing());
        assertEquals("32", backend.find("troubles", "RID", "1").get("ACCEPTERID"));
    }

    @Test
    public void chooserNeedsOnePickAndCancellingSendsNothing() throws Exception {
        ChooseDialog dialog = chooser();
        // Binding with no pick is refused, and the chooser stays open.
        dialog.findViewById(R.id.tv_bind).performClick();
        assertEquals("请选择人员", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        pick(dialog, 0);
        // With row 0 still picked, a second pick is refused with the at-most-one toast.
        pick(dialog, 1);
        assertEquals("最多允许选择1个", ShadowToast.getTextOfLatestToast());

        dialog.findViewById(R.id.tv_bind).performClick();
        WarningDialog warning = shown(WarningDialog.class);
        // Cancelling the warning leaves details open; the maintain button then opens a new
        // chooser, told apart from the old one by identity.
        warning.findViewById(R.id.warn_dialog_cancle).performClick();
        details.findViewById(R.id.add_maintain).performClick();
        waitFor(() -> shown(ChooseDialog.class) != dialog);
        ChooseDialog again = shown(ChooseDialog.class);
        // Cancelling the chooser closes it and shows a cancel toast.
        again.findViewById(R.id.tv_cancle).performClick();
        assertEquals("您取消了派单", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isShowing());

        // The sleep and idle give any stray dispatch time to land, after which the order must
        // still be "N" and details still open.
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertEquals("N", state());
        assertFalse(details.isFinishing());
    }
}
