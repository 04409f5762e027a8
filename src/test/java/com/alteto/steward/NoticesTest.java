/*
 * Drives the notice screens through Robolectric against the backend that BackendTest provides.
 * list() logs in, opens GongGao_List and waits for its adapter. row() reads a Msg from that list,
 * publish() fills and submits GongGao_FaBu_Activity, and notice() reads a stored notice back by
 * RID. The tests publish a notice and find it on top, check the seeded rows, count views per
 * opening of GongGao_Details, handle an empty table, and check the publish screen's refusals. List
 * positions start at 1 because the XListView's header takes position 0.
 */
package com.alteto.steward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alteto.steward.activity.GongGao_Details;
import com.alteto.steward.activity.GongGao_FaBu_Activity;
import com.alteto.steward.activity.GongGao_List;
import com.alteto.steward.view.xlist.XListView;
import com.alteto.steward.vo.Msg;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class NoticesTest extends BackendTest {

    /**
     * Rows load asynchronously, so the helper waits until waitFor sees an adapter set before
     * handing the activity back; callers may then read rows at once.
     */
    private static GongGao_List list() throws Exception {
        loggedIn();
        GongGao_List a = Robolectric.buildActivity(GongGao_List.class).setup().get();
        XListView lv = a.findViewById(R.id.message_listView1);
        waitFor(() -> lv.getAdapter() != null);
        return a;
    }

    /**
     * Position 1 is the first notice, with position 0 taken by the header; the cast holds because
     * the list's items are Msg objects.
     */
    private static Msg row(GongGao_List a, int position) {
        return (Msg) ((XListView) a.findViewById(R.id.message_listView1)).getItemAtPosition(position);
    }

    /**
     * A null title skips the title dialog, which leaves the title unset so the missing-title
     * refusal can be reached. Otherwise the title goes in through the dialog that the title row
     * opens, and its sure button confirms it. Content is typed straight into its field, and the
     * publish button is pressed last, so any toast reflects both fields.
     */
    private static GongGao_FaBu_Activity publish(String title, String content) {
        loggedIn();
        GongGao_FaBu_Activity a = Robolectric.buildActivity(GongGao_FaBu_Activity.class).setup().get();
        if (title != null) {
            a.findViewById(R.id.gonggaoFB_relNeiXin).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            ((EditText) d.findViewById(R.id.input_content)).setText(title);
            d.findViewById(R.id.warn_dialog_sure).performClick();
        }
        ((EditText) a.findViewById(R.id.gonggaoFB_content)).setText(content);
        a.findViewById(R.id.gonggaoFB_tvFabu).performClick();
        return a;
    }

    /**
     * The RID is turned into a string with "" + rid because the backend lookup matches on string
     * values.
     */
    private static Map<String, Object> notice(int rid) {
        return backend.find("notices", "RID", "" + rid);
    }

    @Test
    public void publishedNoticeTopsListAndOpensWithItsTitleAndContent() throws Exception {
        GongGao_FaBu_Activity fabu = publish("燃气检修", "周五全天燃气检修");
        // The title row shows the text confirmed in the dialog before anything is sent.
        assertEquals("燃气检修", ((TextView) fabu.findViewById(R.id.gonggaoFB_tvNeiXin)).getText().toString());
        // The screen finishes only on success, so the success toast is checked after that.
        waitFor(fabu::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        GongGao_List a = list();
        // The new notice sits at row 1, which shows the list puts the newest first.
        Msg top = row(a, 1);
        assertEquals("燃气检修", top.getNOTICETITLE());
        ((XListView) a.findViewById(R.id.message_listView1)).performItemClick(null, 1, 1);
        // The item click only records the start of GongGao_Details, so its intent is built into a
        // real activity to check what it shows.
        Intent open = shadowOf(a).getNextStartedActivity();
        GongGao_Details d = Robolectric.buildActivity(GongGao_Details.class, open).setup().get();
        assertEquals("燃气检修", ((TextView) d.findViewById(R.id.message_detail_textView03)).getText().toString());
        // The content is loaded into a WebView, so the loaded data is read rather than a
        // TextView's text.
        assertEquals("周五全天燃气检修", shadowOf((WebView) d.findViewById(R.id.message_detail_textView05)).getLastLoadData().data);
        // A fresh notice opened once shows 1, and its stored VIEWS field reaches 1 once the
        // count-up request lands.
        assertEquals("1", ((TextView) d.findViewById(R.id.message_detail_textView04)).getText().toString());
        waitFor(() -> Integer.valueOf(1).equals(notice(top.getRID()).get("VIEWS")));
    }

    @Test
    public void listShowsCommunityNoticesNewestFirstAndAddOpensPublish() throws Exception {
        GongGao_List a = list();
        XListView lv = a.findViewById(R.id.message_listView1);
        // getView(1, ...) renders the first seeded notice's row so its title, content and view
        // count can be checked as displayed; the content is trimmed before comparing.
        View v = lv.getAdapter().getView(1, null, lv);
        assertEquals("停水通知", ((TextView) v.findViewById(R.id.notice_title)).getText().toString());
        assertEquals("3月20日8点至14点小区停水，请提前储水。", ((TextView) v.findViewById(R.id.notice_content)).getText().toString().trim());
        assertEquals("5", ((TextView) v.findViewById(R.id.notice_seetimes)).getText().toString());
        assertEquals("电梯年检通知", row(a, 2).getNOTICETITLE());
        // The add button must start the publish screen.
        a.findViewById(R.id.add_msg).performClick();
        assertEquals(GongGao_FaBu_Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachOpeningCountsOneView() throws Exception {
        Msg m = row(list(), 1);
        // An intent built by hand, carrying the Msg under "msg", opens the details screen twice
        // without going through the list.
        Intent open = new Intent().putExtra("msg", m);
        for (int i = 0; i < 2; i++) {
            GongGao_Details d = Robolectric.buildActivity(GongGao_Details.class, open).setup().get();
            // Both openings show the passed Msg's VIEWS plus one, while the stored total is
            // expected to rise by two, one per opening.
            assertEquals("" + (m.getVIEWS() + 1), ((TextView) d.findViewById(R.id.message_detail_textView04)).getText().toString());
        }
        waitFor(() -> Integer.valueOf(m.getVIEWS() + 2).equals(notice(m.getRID()).get("VIEWS")));
    }

    @Test
    public void noNoticesYetSaysSo() throws Exception {
        // With the table emptied, the first page comes back empty, and the list reports this with
        // a toast instead of rows.
        backend.table("notices").clear();
        loggedIn();
        Robolectric.buildActivity(GongGao_List.class).setup();
        // Waiting for any toast first keeps the comparison from reading null while the reply is
        // pending.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("当前没有消息数据！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void publishRefusesMissingTitleOrContentAndLeadingSpace() {
        // Each case is title, content and expected toast: empty content, no title (null skips the
        // dialog), and content starting with a space.
        String[][] cases = {{"标题", "", "请填写内容！"}, {null, "内容", "请填写标题！"}, {"标题", " 内容", "内容的第一个字符不能为空格"}};
        for (String[] c : cases) {
            // Each case builds a fresh publish activity, so a refusal in one case does not carry
            // into the next.
            publish(c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void titleDialogRefusesEmptyOrLeadingSpaceAndBackKeepsTitleUnset() {
        loggedIn();
        GongGao_FaBu_Activity a = Robolectric.buildActivity(GongGao_FaBu_Activity.class).setup().get();
        a.findViewById(R.id.gonggaoFB_relNeiXin).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Confirming with nothing typed is refused first, then a title starting with a space is
        // refused, and the dialog stays open through both.
        d.findViewById(R.id.warn_dialog_sure).performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.input_content)).setText(" 标题");
        d.findViewById(R.id.warn_dialog_sure).performClick();
        assertEquals("标题第一个字符不能为空格", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        // Leaving the dialog with back must keep the title row empty, so the rejected text is not
        // kept.
        d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("", ((TextView) a.findViewById(R.id.gonggaoFB_tvNeiXin)).getText().toString());
    }
}
