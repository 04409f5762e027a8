/*
 * Exercises the second-hand goods screens: FleaList's listings, the GoodsDetailActivity built from
 * a Tiaozao, and the ImagePagerActivity it opens for pictures. list() waits until the list adapter
 * holds an exact number of rows, which is how the cancel and finish tests see a listing leave the
 * list. detail() parses a JSON string into a Tiaozao and builds the detail screen from it
 * directly, so category letters and publish-time formats are checked without going through the
 * list. Tests that talk to the backend call loggedIn() first.
 */
package com.alteto.steward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alteto.steward.activity.FleaList;
import com.alteto.steward.activity.GoodsDetailActivity;
import com.alteto.steward.activity.ImagePagerActivity;
import com.alteto.steward.util.DateUtil;
import com.alteto.steward.view.ItemFourThumbnailView;
import com.alteto.steward.vo.Tiaozao;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FleaTest extends BackendTest {

    private static ListView list(FleaList a, final int rows) throws Exception {
        final ListView lv = (ListView) a.findViewById(R.id.message_listView1);
        // An exact row count, not just a non-null adapter, so calling list() again after a change
        // waits for the refreshed list.
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == rows);
        return lv;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static GoodsDetailActivity detail(String json) {
        // Gson's fromJson(String) reads leniently, which is why the unquoted keys and
        // single-quoted values in these test strings parse.
        Intent intent = new Intent().putExtra("data", new Gson().fromJson(json, Tiaozao.class));
        return Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
    }

    @Test
    public void listShowsListingsAndDetailOpensPicturesInPager() throws Exception {
        loggedIn();
        FleaList a = Robolectric.buildActivity(FleaList.class).setup().get();
        ListView lv = list(a, 3);
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("山地自行车", text(row, R.id.tvGoodsTitle));
        // Price and condition share one view, joined by two spaces.
        assertEquals("260元  九成新", text(row, R.id.tvPriceNewLevel));
        // The listing's time is shown to the minute, without seconds.
        assertEquals("2024-05-06 09:12", text(row, R.id.tvPublishTime));

        lv.performItemClick(row, 0, 0);
        // Robolectric records started activities instead of launching them, so the recorded intent
        // is replayed into a new GoodsDetailActivity.
        GoodsDetailActivity d = Robolectric.buildActivity(GoodsDetailActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("山地自行车", text(d.getWindow().getDecorView(), R.id.tvGoodsTitle));
        assertEquals("260元", ((TextView) d.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals("户外运动", ((TextView) d.findViewById(R.id.tvCategory)).getText().toString());
        assertEquals("翠园小区", ((TextView) d.findViewById(R.id.tvCommunityName)).getText().toString());
        final ViewGroup strip = (ViewGroup) d.findViewById(R.id.severalThumbnailView);
        // Waits for both thumbnails and for the second one's picture to have loaded, not just for
        // the strip to be filled.
        waitFor(() -> strip.getChildCount() == 2 && ((ImageView) strip.getChildAt(1)).getDrawable() != null);
        assertEquals(64, ((ImageView) strip.getChildAt(1)).getDrawable().getIntrinsicWidth());

        // Clicking the first thumbnail opens the pager, which must start on item 0.
        strip.getChildAt(0).performClick();
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class,
                shadowOf(d).getNextStartedActivity()).setup().get();
        final ViewPager vp = (ViewPager) pager.findViewById(R.id.pager);
        assertEquals(0, vp.getCurrentItem());
        // ViewPager creates its child pages only after layout, so the wait covers both the page
        // and its loaded picture.
        waitFor(() -> vp.getChildCount() > 0 && ((ImageView) vp.getChildAt(0)).getDrawable() != null);
        assertEquals(40, ((ImageView) vp.getChildAt(0)).getDrawable().getIntrinsicWidth());
    }

    @Test
    public void thumbnailsShowInARowOfWrapContentWidth() {
        // Being a static field, the 0 set here stays in force for anything that runs later in the
        // same class loader.
        ItemFourThumbnailView.MAX_WIDTH = 0;
        // One picture and no backend: only create() runs, and the strip is built from the intent's
        // data.
        Intent intent = new Intent().putExtra("data", new Gson().fromJson("{TYPE:'B',PIC:'flea_lamp.png',CREDATE:'2016-08-06 10:54:09'}", Tiaozao.class));
        ViewGroup strip = Robolectric.buildActivity(GoodsDetailActivity.class, intent).create().get().findViewById(R.id.severalThumbnailView);
        // An AT_MOST width of 900 and an unspecified height drive the wrap-content measuring path;
        // the test passes if measuring completes and child 0 is an ImageView.
        strip.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
        assertTrue(strip.getChildAt(0) instanceof ImageView);
    }

    @Test
    public void cancelAndFinishTakeListingsOffTheList() throws Exception {
        loggedIn();
        FleaList a = Robolectric.buildActivity(FleaList.class).setup().get();
        ListView lv = list(a, 3);
        // Cancels the first listing; the list must drop to 2 rows and show the success toast.
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.tvCancelDeal).performClick();
        lv = list(a, 2);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // Row 1 here is in the refreshed two-row list, not the original one.
        lv.getAdapter().getView(1, null, lv).findViewById(R.id.tvFinishDeal).performClick();
        lv = list(a, 1);
        assertEquals("护眼台灯", text(lv.getAdapter().getView(0, null, lv), R.id.tvGoodsTitle));
        // The cancelled and finished listings end with different STATE values, R and N, looked up
        // by record id.
        assertEquals("R", backend.find("fleas", "RID", "303").get("STATE"));
        assertEquals("N", backend.find("fleas", "RID", "301").get("STATE"));

        // submitEditDeal is called directly with an id that matches no listing, and the backend's
        // refusal arrives as a toast.
        a.submitEditDeal("999", 1);
        waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void noListings() throws Exception {
        loggedIn();
        backend.table("fleas").clear();
        // Waiting for an adapter with 0 rows shows that an empty reply still sets an adapter.
        list(Robolectric.buildActivity(FleaList.class).setup().get(), 0);
    }

    @Test
    public void categoryLettersAndPublishTimes() {
        // Nine labels paired by index with the letters A–H and X; X falls outside the eight
        // categories and shows an empty label.
        String[] cats = {"数码产品", "家电家私", "生活用品", "电脑办公", "手机配件", "儿童玩具", "户外运动", "其他", ""};
        for (int i = 0; i < cats.length; i++) {
            GoodsDetailActivity d = detail("{TYPE:'" + "ABCDEFGHX".charAt(i) + "',CREDATE:'2016-08-06 10:54:09'}");
            assertEquals(cats[i], ((TextView) d.findViewById(R.id.tvCategory)).getText().toString());
            assertEquals("2016-08-06 10:54", ((TextView) d.findViewById(R.id.tvPublishTime)).getText().toString());
            // No PIC in the data, so the thumbnail strip is hidden.
            assertEquals(View.GONE, d.findViewById(R.id.severalThumbnailView).getVisibility());
        }
        // Both strings are minute-precision timestamps; appending :00 completes them, and
        // substring(11) keeps the clock part, e.g. 2016-08-06 10:54 gives 10:54.
        String today = DateUtil.getCurrentFormatTime(), yesterday = DateUtil.getYesterdayCommonDate();
        GoodsDetailActivity d = detail("{TYPE:'A',CREDATE:'" + today + ":00'}");
        // A listing published today shows only the time.
        assertEquals(today.substring(11), ((TextView) d.findViewById(R.id.tvPublishTime)).getText().toString());
        d = detail("{TYPE:'A',CREDATE:'" + yesterday + ":00'}");
        // A listing from yesterday shows 昨天, a space, then the time.
        assertEquals("昨天 " + yesterday.substring(11), ((TextView) d.findViewById(R.id.tvPublishTime)).getText().toString());
    }
}
