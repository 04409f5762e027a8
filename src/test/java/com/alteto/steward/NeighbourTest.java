/*
 * Robolectric tests of the neighbour-help screens: the paged post list, the user's own help list
 * in HelpMeinfoActivity, and the detail screen. On the detail screen, the badge, buttons and
 * rating depend on a post's STATE, its USERID and the "tag" naming the screen that opened it.
 * Posts come from the backend's "concurs" table, which tests enlarge by copying seeded rows; list
 * counts include a header and a footer. Paging and refresh run two seconds after they are asked
 * for, so tests advance the looper with later() and then wait for the new count. The detail screen
 * reports back with result code 1, and the list reloads after receiving it.
 */
package com.alteto.steward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alteto.steward.activity.HelpMeinfoActivity;
import com.alteto.steward.activity.NeighborhoodCirclehelpActivity;
import com.alteto.steward.activity.NeighborhoodCirclehelp_detail;
import com.alteto.steward.vo.Neighbornhoodinfo;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NeighbourTest extends BackendTest {

    /**
     * Tag the post list passes to the detail screen; the detail cases use it for the public list
     * view.
     */
    private static final String LIST = "NeighborhoodCirclehelpActivity";

    private static ListView list(Activity a, int id, int rows) throws Exception {
        final ListView lv = (ListView) a.findViewById(id);
        final int count = rows + 2;// XListView header and footer
        // Waits for the exact count, so rows sit at positions 1..rows and the footer at getCount()
        // - 1, which later taps rely on.
        waitFor(() -> lv.getCount() == count);
        return lv;
    }

    private static String text(ListView lv, int position, int id) {
        // A fresh row view is built from the adapter, so the text reflects the current data rather
        // than any recycled view.
        return ((TextView) lv.getAdapter().getView(position, null, lv).findViewById(id)).getText().toString();
    }

    /** Footer tap → load more, or swipe refresh: both run 2 s later. */
    private static void later() {
        // idleFor moves the looper clock forward by the delay, so the delayed load fires without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void addPosts(int n) {
        for (int i = 0; i < n; i++) {
            // Each post copies seeded row 1 into a new map, so the seeded row stays unchanged;
            // RIDs are "9" plus the index, e.g. i = 0 gives "90".
            Map<String, Object> row = new HashMap<String, Object>(backend.table("concurs").get(1));
            row.put("RID", "9" + i);
            backend.table("concurs").add(row);
        }
    }

    private static NeighborhoodCirclehelp_detail detail(String json, String tag) {
        Bundle b = new Bundle();
        // The post is built from JSON with Gson, whose fromJson parses leniently, so the
        // single-quoted, unquoted-key strings below are accepted.
        b.putSerializable("msg", new Gson().fromJson(json, Neighbornhoodinfo.class));
        b.putString("tag", tag);
        Intent intent = new Intent().putExtras(b);
        return Robolectric.buildActivity(NeighborhoodCirclehelp_detail.class, intent).setup().get();
    }

    @Test
    public void listShowsEachStateAndLoadsTheSecondPage() throws Exception {
        loggedIn();
        // Twenty added plus the six seeded rows: the first page shows 20, and loading more brings
        // the list to 26.
        addPosts(20);
        NeighborhoodCirclehelpActivity a = Robolectric.buildActivity(NeighborhoodCirclehelpActivity.class).setup().get();
        ListView lv = list(a, R.id.neighborhood_activity_lvRealList, 20);
        List<String> states = new ArrayList<String>();
        // Positions 1..6 are the first six rows after the header, and their badges cover every
        // state.
        for (int p = 1; p <= 6; p++) {
            states.add(text(lv, p, R.id.neighborhood_state));
        }
        assertEquals("[等待帮助, 等待帮助, 帮助中..., 成功帮助, 成功帮助, 已撤销...]", states.toString());
        assertEquals("家里水管漏水，谁能借我一把管钳？", text(lv, 1, R.id.neighborhood_content));
        assertEquals("2016-08-06 10:54", text(lv, 1, R.id.neighborhood_showdate));

        // Clicking the footer view asks for the next page.
        lv.getAdapter().getView(lv.getCount() - 1, null, lv).performClick();
        later();
        list(a, R.id.neighborhood_activity_lvRealList, 26);
    }

    @Test
    public void revokedPostDoesNotOpenAndAPagePastTheEndIs204() throws Exception {
        loggedIn();
        // 14 added plus 6 seeded make 20 rows, exactly one page, so asking for another page goes
        // past the end.
        addPosts(14);
        NeighborhoodCirclehelpActivity a = Robolectric.buildActivity(NeighborhoodCirclehelpActivity.class).setup().get();
        ListView lv = list(a, R.id.neighborhood_activity_lvRealList, 20);
        // Position 6 is the sixth row, the revoked one in the state order above; tapping it toasts
        // instead of opening the detail.
        lv.performItemClick(null, 6, 6);
        assertEquals("已失效", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        View footer = lv.getAdapter().getView(lv.getCount() - 1, null, lv);
        footer.performClick();
        later();
        waitFor(() -> "没有更多信息了".equals(ShadowToast.getTextOfLatestToast()));
        // The list keeps its 20 rows (count minus header and footer), and the footer's content
        // hides.
        assertEquals(20, lv.getCount() - 2);
        assertEquals(View.GONE, footer.findViewById(R.id.xlistview_footer_content).getVisibility());
    }

    @Test
    public void offeringHelpShowsItHelpingAndInMyHelpList() throws Exception {
        loggedIn();
        NeighborhoodCirclehelpActivity a = Robolectric.buildActivity(NeighborhoodCirclehelpActivity.class).setup().get();
        ListView lv = list(a, R.id.neighborhood_activity_lvRealList, 6);
        lv.performItemClick(null, 1, 1);
        Intent open = shadowOf(a).getNextStartedActivity();
        NeighborhoodCirclehelp_detail d = Robolectric.buildActivity(NeighborhoodCirclehelp_detail.class, open).setup().get();
        assertEquals("邻里互助", ((TextView) d.findViewById(R.id.neighborhoodcirclehelp_title)).getText().toString());
        d.findViewById(R.id.neighborhoodcirclehelp_applyhelp).performClick();
        // Applying to help finishes the detail with result code 1.
        waitFor(d::isFinishing);
        assertEquals(1, shadowOf(d).getResultCode());
        // The backend row moves to state H and records the helper for the logged-in user.
        Map<String, Object> post = backend.find("concurs", "RID", "16080610000006");
        assertEquals("H", post.get("STATE"));
        assertEquals("王经理", post.get("HELPERNAME"));

        // Handing result 1 back to the list and passing the 2 s delay must make row 1 show the
        // helping state.
        shadowOf(a).receiveResult(open, 1, null);
        later();
        waitFor(() -> "帮助中...".equals(text(lv, 1, R.id.neighborhood_state)));

        HelpMeinfoActivity mine = Robolectric.buildActivity(HelpMeinfoActivity.class).setup().get();
        ListView my = list(mine, R.id.helpmeinfo_circleLv, 2);
        assertEquals("家里水管漏水，谁能借我一把管钳？", text(my, 1, R.id.neighborhood_content));
        assertEquals("成功帮助", text(my, 2, R.id.neighborhood_state));
        my.performItemClick(null, 1, 1);
        // A row opened from the user's own help list carries the tag "HelpMeinfoFragment", one of
        // the tags the badge cases use.
        assertEquals("HelpMeinfoFragment", shadowOf(mine).getNextStartedActivity().getStringExtra("tag"));
    }

    /** Loading my next page keeps the list where it was scrolled to. */
    @Test
    public void myHelpNextPageKeepsThePlace() throws Exception {
        loggedIn();
        for (int i = 0; i < 11; i++) {
            // Eleven copies of seeded row 3 bring the user's list to 12, more than its first page
            // of 10.
            backend.table("concurs").add(new HashMap<String, Object>(backend.table("concurs").get(3)));
        }
        HelpMeinfoActivity mine = Robolectric.buildActivity(HelpMeinfoActivity.class).setup().get();
        ListView my = list(mine, R.id.helpmeinfo_circleLv, 10);
        my.setSelection(5);
        // Selection is set and settled before paging, so the check below can see it survive the
        // reload.
        shadowOf(Looper.getMainLooper()).idle();
        my.getAdapter().getView(my.getCount() - 1, null, my).performClick();
        later();
        list(mine, R.id.helpmeinfo_circleLv, 12);
        // After the next page loads, the first visible position is still 5.
        assertEquals(5, my.getFirstVisiblePosition());
    }

    @Test
    public void leavingTheDetailCountsAView() throws Exception {
        loggedIn();
        // The post passed in says 3 views; leaving must store "4" on the backend, one more than
        // the screen was given, and that write is awaited.
        NeighborhoodCirclehelp_detail d = detail("{RID:'16080610000006',STATE:'A',USERID:'21',VIEWS:'3'}", LIST);
        d.findViewById(R.id.neighborhoodcirclehelp_back).performClick();
        assertTrue(d.isFinishing());
        assertEquals(1, shadowOf(d).getResultCode());
        waitFor(() -> "4".equals(backend.find("concurs", "RID", "16080610000006").get("VIEWS")));
    }

    @Test
    public void badgeAndButtonsFollowStateAndTag() {
        loggedIn();
        // state, poster, tag → badge text, its shape, then visible: apply, edit buttons, editor
        Object[][] cases = {
                {"A", "21", LIST, "等待帮助", R.drawable.shapewaiting, View.VISIBLE, View.GONE, View.GONE},
                {"A", "11", LIST, "等待帮助", R.drawable.shapewaiting, View.GONE, View.GONE, View.GONE},
                {"A", "21", "MyHelpinfoFragment", "等待帮助", R.drawable.shapewaiting, View.GONE, View.GONE, View.VISIBLE},
                {"H", "21", LIST, "帮助中...", R.drawable.shapehelping, View.GONE, View.GONE, View.GONE},
                {"H", "21", "MyHelpinfoFragment", "帮助中...", R.drawable.shapehelping, View.GONE, View.VISIBLE, View.GONE},
                {"S", "21", LIST, "成功帮助", R.drawable.shapehelped, View.GONE, View.GONE, View.GONE},
                {"E", "21", "HelpMeinfoFragment", "成功帮助", R.drawable.shapehelped, View.GONE, View.GONE, View.GONE},
                {"C", "21", LIST, "已撤销", R.drawable.shape_huise, View.GONE, View.GONE, View.GONE}};
        // Each case opens a fresh detail; in state A on the list, the apply button shows for
        // poster "21" but not for "11", and states S and E share a badge.
        for (Object[] c : cases) {
            NeighborhoodCirclehelp_detail d = detail("{RID:'1',STATE:'" + c[0] + "',USERID:'" + c[1] + "'}", (String) c[2]);
            TextView state = (TextView) d.findViewById(R.id.neighborhoodcirclehelp_state);
            assertEquals(c[3], state.getText().toString());
            // getCreatedFromResId tells which shape drawable the badge background was made from.
            assertEquals(c[4], shadowOf(state.getBackground()).getCreatedFromResId());
            int[] ids = {R.id.neighborhoodcirclehelp_applyhelp, R.id.neighborhoodcirclehelp_editliner,
                    R.id.neighborhoodcirclehelp_imageeditor};
            for (int i = 0; i < 3; i++) {
                // The message names the state, tag and button index, so a failure points at its
                // case.
                assertEquals(c[0] + " " + c[2] + " " + i, c[5 + i], d.findViewById(ids[i]).getVisibility());
            }
        }
    }

    @Test
    public void evaluationShowsHelperMarkAndWordsOrNotYetRated() {
        loggedIn();
        // MARK 4.5 fills four stars and leaves the fifth empty: child 3, the fourth star, is full
        // and child 4, the fifth, is not.
        NeighborhoodCirclehelp_detail d = detail("{RID:'1',STATE:'E',USERID:'21',MARK:'4.5',HELPERNAME:'王经理',EVALUATE:'很热心'}", LIST);
        assertEquals(View.VISIBLE, d.findViewById(R.id.neighborhoodcirclehelp_liner).getVisibility());
        assertEquals("王经理", ((TextView) d.findViewById(R.id.neighborhoodcirclehelp_waiterinfo_text)).getText().toString());
        assertEquals("很热心", ((TextView) d.findViewById(R.id.neighborhoodcirclehelp_apprisetext)).getText().toString());
        ViewGroup stars = (ViewGroup) d.findViewById(R.id.custom_ratingbar);
        assertEquals(R.drawable.star_full_small, shadowOf(((ImageView) stars.getChildAt(3)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.star_nofull_small, shadowOf(((ImageView) stars.getChildAt(4)).getDrawable()).getCreatedFromResId());

        // A post in state S with no evaluation shows the not-yet-rated title and hides the
        // evaluation block.
        d = detail("{RID:'1',STATE:'S',USERID:'21'}", LIST);
        assertEquals("暂未评价", ((TextView) d.findViewById(R.id.neighborhoodcirclehelp_apprisetitle)).getText().toString());
        assertEquals(View.GONE, d.findViewById(R.id.neighborhoodcirclehelp_liner).getVisibility());
    }
}
