/*
 * Robolectric tests for the rental listing flow. HouseLeaseList's add button opens HouseLeaseAdd,
 * the room comes back from HousingSelect as an activity result, and photos arrive through a camera
 * or gallery result followed by a crop result. Submitting saves to the backend's "leases" table,
 * which the list shows after it is paused and resumed. Helpers are meant to be used in order:
 * room() seeds the housing tables, publish() creates a lease, and edit() reopens it from the list.
 * waitFor covers results that do not settle synchronously, and FileProvider's cache is cleared
 * before each test so file URIs point into that test's storage.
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
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alteto.steward.activity.HouseLeaseAdd;
import com.alteto.steward.activity.HouseLeaseList;
import com.alteto.steward.activity.HousingSelect;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeaseTest extends BackendTest {

    /**
     * Fields in the order fill() writes values; every value list in these tests follows this
     * order, so reordering here shifts every case.
     */
    private static final int[] FIELDS = {R.id.et_title, R.id.et_content, R.id.et_shi, R.id.et_ting, R.id.tv_price,
            R.id.tv_mianji, R.id.et_phone, R.id.et_name};

    private static void fill(HouseLeaseAdd add, String... values) {
        // Only the first values.length fields are set and the rest keep their text; more than
        // eight values would index past FIELDS.
        for (int i = 0; i < values.length; i++) {
            ((EditText) add.findViewById(FIELDS[i])).setText(values[i]);
        }
    }

    /** An SD card; FileProvider keeps the storage root of the test that first used it, each test has its own. */
    @Before
    public void sdCard() throws Exception {
        // The photo files are written under external storage, which must therefore read as
        // mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // sCache is private and static, so reflection is the only way to reach it; the map is
        // emptied in place rather than replaced.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // Activities are searched through their decor view so that one View overload serves both
        // rows and screens.
        return text(a.getWindow().getDecorView(), id);
    }

    private static List<Map<String, Object>> leases() {
        return backend.table("leases");
    }

    /** A block and room as the housing tables hold them (9栋 909). */
    private static void room() {
        // RIDs are stored as Doubles, while the picker result later carries "9" and "909" as
        // strings; the saved lease's UNITID is checked as the string.
        Map<String, Object> block = new HashMap<String, Object>();
        block.put("RID", 9.0);
        block.put("BLOCKNAME", "9栋");
        backend.table("blocks").add(block);
        Map<String, Object> unit = new HashMap<String, Object>();
        unit.put("RID", 909.0);
        unit.put("UNITNO", "909");
        backend.table("units").add(unit);
    }

    /** Tap +, pick camera or gallery, let the camera/gallery and then the crop answer as Android would. */
    private static void addPhoto(HouseLeaseAdd add, boolean camera) throws Exception {
        ((GridView) add.findViewById(R.id.gridView1)).performItemClick(null, 0, 0);
        // The + tile opens a dialog, which is the latest one; the flag picks its camera or gallery
        // button.
        ShadowDialog.getLatestDialog().findViewById(camera ? R.id.select_carmer : R.id.select_photos).performClick();
        ShadowActivity sa = shadowOf(add);
        ShadowActivity.IntentForResult pick = sa.getNextStartedActivityForResult();
        assertEquals(camera ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_PICK, pick.intent.getAction());
        // A 48x48 bitmap is written as pick.jpg, the file the gallery answer points at.
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        File gallery = new File(Environment.getExternalStorageDirectory(), "pick.jpg");
        save(bitmap, gallery);
        // The camera answers with no data intent, as camera apps do when an output file was
        // requested; the gallery answers with pick.jpg's file URI.
        sa.receiveResult(pick.intent, Activity.RESULT_OK, camera ? null : new Intent().setData(Uri.fromFile(gallery)));
        ShadowActivity.IntentForResult crop = sa.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop target is the file URI in EXTRA_OUTPUT; writing the bitmap there gives the
        // activity an image to load when the crop result arrives.
        save(bitmap, new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        sa.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
    }

    private static void save(Bitmap bitmap, File file) throws Exception {
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }

    private static int photos(HouseLeaseAdd add) {
        // Position 0 is the + tile, so the photo count is the adapter count minus one: one photo
        // gives 2 - 1 = 1, an empty grid 0.
        return ((GridView) add.findViewById(R.id.gridView1)).getAdapter().getCount() - 1;
    }

    private static void submit(final HouseLeaseAdd add) throws Exception {
        add.findViewById(R.id.lv_sumbut).performClick();
        // Success shows as the screen finishing; eachRuleStopsTheRequestWithItsMessage shows that
        // a rejected submit leaves it open.
        waitFor(() -> add.isFinishing());
    }

    private static View row(ActivityController<HouseLeaseList> c, final int count) throws Exception {
        final ListView lv = (ListView) c.get().findViewById(R.id.message_listView1);
        // Waits until the adapter exists and holds exactly count rows, so passing 0 confirms that
        // the first load completed empty; only then is row 0 built.
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == count);
        return count == 0 ? null : lv.getAdapter().getView(0, null, lv);
    }

    /** From the list's add button: pick the room in HousingSelect, fill in, a camera photo or none, publish. */
    private static void publish(ActivityController<HouseLeaseList> c, boolean photo) throws Exception {
        c.get().findViewById(R.id.add_maintain).performClick();
        // A new lease is opened with no "msg" extra; edit() opens the same screen from a list tap
        // instead.
        Intent toAdd = shadowOf(c.get()).getNextStartedActivityForResult().intent;
        assertNull(toAdd.getSerializableExtra("msg"));
        HouseLeaseAdd add = Robolectric.buildActivity(HouseLeaseAdd.class, toAdd).setup().get();
        add.findViewById(R.id.rel_room).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(HousingSelect.class.getName(), pick.intent.getComponent().getClassName());
        // The room picker uses request code 4, and the answer is sent with result code 4 too; the
        // room field must join the block and unit names, "9栋" + "909".
        assertEquals(4, pick.requestCode);
        shadowOf(add).receiveResult(pick.intent, 4, new Intent().putExtra("BLOCKID", "9").putExtra("UNITID", "909")
                .putExtra("BLOCKNO", "9栋").putExtra("UNITNO", "909"));
        assertEquals("9栋909", text(add, R.id.et_room));
        fill(add, "南北通透两居", "精装修，拎包入住", "2", "1", "3200", "89", "13900000021", "李先生");
        if (photo) {
            addPhoto(add, true);
            assertEquals(1, photos(add));
        }
        submit(add);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming the list makes it load again, so the new lease appears.
        c.pause().resume();
    }

    /** Tap the lease in the list; the edit screen, with its stored photos loaded. */
    private static HouseLeaseAdd edit(ActivityController<HouseLeaseList> c, final int photos) throws Exception {
        ((ListView) c.get().findViewById(R.id.message_listView1)).performItemClick(row(c, 1), 0, 0);
        final HouseLeaseAdd add = Robolectric.buildActivity(HouseLeaseAdd.class,
                shadowOf(c.get()).getNextStartedActivity()).setup().get();
        assertEquals("编辑租赁", text(add, R.id.regis_register));
        // With 0 photos expected, the grid already counts 0 before the stored images load, so
        // polling alone could return too early; the pause gives the load time to start.
        Thread.sleep(300);
        waitFor(() -> photos(add) == photos);
        return add;
    }

    @Test
    public void publishedLeaseShowsInListWithRoomAndPhoto() throws Exception {
        loggedIn();
        room();
        ActivityController<HouseLeaseList> c = Robolectric.buildActivity(HouseLeaseList.class).setup();
        // Waiting for the first, empty load before publishing keeps a late first response from
        // being taken for the reload.
        row(c, 0);
        publish(c, true);
        View row = row(c, 1);
        assertEquals("南北通透两居", text(row, R.id.title));
        assertEquals("9栋909", text(row, R.id.address));
        assertEquals("2室1厅", text(row, R.id.ting));
        assertEquals("89㎡", text(row, R.id.house_area));
        assertEquals("3200元/月", text(row, R.id.price));
        final ImageView img = (ImageView) row.findViewById(R.id.img);
        // The row's photo loads asynchronously, so the test waits for a drawable instead of
        // checking at once.
        waitFor(() -> img.getDrawable() != null);
        Map<String, Object> lease = leases().get(0);
        assertEquals("909", lease.get("UNITID"));
        assertEquals("李先生", lease.get("LXR"));
    }

    @Test
    public void editingChangesRentAndKeepsPhoto() throws Exception {
        loggedIn();
        room();
        ActivityController<HouseLeaseList> c = Robolectric.buildActivity(HouseLeaseList.class).setup();
        publish(c, true);
        HouseLeaseAdd add = edit(c, 1);
        assertEquals("9栋909", text(add, R.id.et_room));
        assertEquals("2", text(add, R.id.et_shi));
        assertEquals("1", text(add, R.id.et_ting));
        // The phone field comes back empty on edit, so the refill below has to supply it again.
        assertEquals("", text(add, R.id.et_phone));
        fill(add, "南北通透两居", "精装修，拎包入住", "2", "1", "2900", "89", "13900000021", "李先生");
        submit(add);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        c.pause().resume();
        final ListView lv = (ListView) c.get().findViewById(R.id.message_listView1);
        waitFor(() -> "2900元/月".equals(text(lv.getAdapter().getView(0, null, lv), R.id.price)));
        // Still one row: editing updates the lease rather than adding a second one.
        assertEquals(1, leases().size());
        String image = (String) leases().get(0).get("IMAGES");
        // IMAGES must hold exactly one entry, neither empty nor comma-joined, so the kept photo is
        // not stored twice.
        assertFalse(image.isEmpty() || image.contains(","));
    }

    /** A lease without photos loads none into the grid and is saved without any. */
    @Test
    public void editingLeaseWithoutPhoto() throws Exception {
        loggedIn();
        room();
        ActivityController<HouseLeaseList> c = Robolectric.buildActivity(HouseLeaseList.class).setup();
        publish(c, false);
        HouseLeaseAdd add = edit(c, 0);
        fill(add, "南北通透两居", "精装修，拎包入住", "2", "1", "3000", "89", "13900000021", "李先生");
        submit(add);
        assertEquals("3000", leases().get(0).get("PRICE"));
        // A lease saved without photos stores IMAGES as an empty string.
        assertEquals("", leases().get(0).get("IMAGES"));
    }

    @Test
    public void eachRuleStopsTheRequestWithItsMessage() {
        loggedIn();
        HouseLeaseAdd add = Robolectric.buildActivity(HouseLeaseAdd.class).setup().get();
        // Each step holds the expected toast and then values for FIELDS from the first; the steps
        // grow, so each one satisfies the previous rule and trips the next.
        String[][] steps = {
                {"请输入完整信息", "标题", ""},
                {"请输入完整信息", "标题", "描述", "2", "1", "3000", ""},
                {"号码为空", "标题", "描述", "2", "1", "3000", "80", ""},
                {"手机号码不能包含空字符", "标题", "描述", "2", "1", "3000", "80", "139 0000"},
                {"用户名为空", "标题", "描述", "2", "1", "3000", "80", "13900000021", ""},
                {"用户不能有空格", "标题", "描述", "2", "1", "3000", "80", "13900000021", "李 生"}};
        for (String[] step : steps) {
            // Resetting makes sure the toast checked comes from this step, not from an earlier
            // one.
            ShadowToast.reset();
            fill(add, java.util.Arrays.copyOfRange(step, 1, step.length));
            add.findViewById(R.id.lv_sumbut).performClick();
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            // No dialog may appear, so a rejected submit never gets past the checks to anything
            // that opens one.
            assertNull(ShadowDialog.getLatestDialog());
        }
        assertFalse(add.isFinishing());
        assertTrue(leases().isEmpty());
    }

    @Test
    public void fourthPhotoRefusedAndPhotoRemoved() throws Exception {
        // No login is needed here, since photos are only added and removed and nothing is
        // submitted.
        HouseLeaseAdd add = Robolectric.buildActivity(HouseLeaseAdd.class).setup().get();
        for (int i = 0; i < 3; i++) {
            addPhoto(add, false);
        }
        assertEquals(3, photos(add));
        GridView grid = (GridView) add.findViewById(R.id.gridView1);
        // With three photos, tapping the + tile toasts that the grid is full and starts no picker.
        grid.performItemClick(null, 0, 0);
        assertEquals("图片数3张已满", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(add).getNextStartedActivityForResult());

        // Tapping a photo tile asks for confirmation; confirming removes it, 3 photos down to 2.
        grid.performItemClick(null, 2, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.warn_dialog_sure).performClick();
        assertEquals(2, photos(add));
    }
}
