/*
 * Checks under Robolectric a list view that puts one header and one footer around its adapter's
 * rows. A listener counts refresh and load-more callbacks in calls, and then footer taps and faked
 * drags check when each callback fires and how the stop and enable methods gate them.
 */
package com.alteto.steward.view.xlist;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class XListViewTest {

    private final int[] calls = new int[2];// onRefresh, onLoadMore

    /**
     * Feeds the view a down at y 0, then a move and an up at y dy, all at x 10 with event times 0,
     * 1 and 2, so dy is the drag length the view measures.
     */
    private static void pull(XListView lv, float dy) {
        lv.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 0, 0));
        lv.onTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 10, dy, 0));
        lv.onTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, 10, dy, 0));
    }

    /** One header before the rows (callers use position-1), one footer however often setAdapter runs; footer tap loads more, a long pull refreshes. */
    @Test
    public void headerFooterRefreshAndLoadMore() {
        Context ctx = RuntimeEnvironment.getApplication();
        XListView lv = new XListView(ctx, null);
        lv.setXListViewListener(new XListView.IXListViewListener() {
            public void onRefresh() { calls[0]++; }
            public void onLoadMore() { calls[1]++; }
        });
        ArrayAdapter<String> adapter = new ArrayAdapter<>(ctx, android.R.layout.simple_list_item_1, Arrays.asList("a", "b"));
        lv.setAdapter(adapter);
        lv.setAdapter(adapter);
        assertEquals(1, lv.getHeaderViewsCount());
        assertEquals(1, lv.getFooterViewsCount());
        assertEquals("a", lv.getItemAtPosition(1));

        // Position 3 is the footer: the header takes 0, and rows a and b take 1 and 2.
        View footer = lv.getAdapter().getView(3, null, lv);
        footer.performClick();// load-more off by default
        lv.setPullLoadEnable(true);
        footer.performClick();
        footer.performClick();// still loading
        assertEquals(1, calls[1]);
        lv.stopLoadMore();
        footer.performClick();
        assertEquals(2, calls[1]);

        pull(lv, 60);// short of the header height
        assertEquals(0, calls[0]);
        pull(lv, 300);
        assertEquals(1, calls[0]);
        lv.stopRefresh();
        // The refresh has been stopped, so only the disabled flag keeps the same 300 drag below
        // from raising the count past 1.
        lv.setPullRefreshEnable(false);
        pull(lv, 300);
        assertEquals(1, calls[0]);
    }
}
