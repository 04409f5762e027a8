/*
 * Robolectric tests of Login_Activity against BackendTest's backend. Opening the screen starts
 * ConnectionService. Both fields are checked before anything is sent, and a successful reply is
 * stored in PrefrenceUtils before Main_Activity opens. A stored user skips the form altogether.
 * waitFor covers the asynchronous login reply, while field checks and their toasts happen at once
 * on the click.
 */
package com.alteto.steward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alteto.steward.activity.Login_Activity;
import com.alteto.steward.activity.Main_Activity;
import com.alteto.steward.base.PrefrenceUtils;
import com.lanlevio.service.ConnectionService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends BackendTest {

    private static Login_Activity open() {
        return Robolectric.buildActivity(Login_Activity.class).setup().get();
    }

    private static void logIn(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.login_editText1)).setText(user);
        ((EditText) login.findViewById(R.id.login_editText2)).setText(password);
        // Clicking submits; a blank field is rejected with a toast before any request is made.
        login.findViewById(R.id.login_textView04).performClick();
    }

    @Test
    public void seededAccountOpensTheHomeScreen() throws Exception {
        final Login_Activity login = open();
        // Opening the screen alone must start ConnectionService.
        assertEquals(ConnectionService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        logIn(login, "admin", "123456");
        waitFor(() -> login.isFinishing());
        // A successful login stores the company id and the login token; the token is what the call
        // service later reads.
        assertEquals("7", PrefrenceUtils.getStringUser("COMPANYID", login));
        assertEquals("token-admin-11", PrefrenceUtils.getStringUser("LOGINTOKEN", login));
        Intent next = shadowOf(login).getNextStartedActivity();
        Main_Activity main = Robolectric.buildActivity(Main_Activity.class, next).setup().get();
        assertEquals("翠园小区物业管理处", ((TextView) main.findViewById(R.id.main_tvName)).getText().toString());
        // The home drawer must list five entries for this account.
        assertEquals(5, ((ListView) main.findViewById(R.id.left_drawer)).getAdapter().getCount());
    }

    @Test
    public void wrongPasswordStaysWithTheStandInsMessage() throws Exception {
        Login_Activity login = open();
        logIn(login, "admin", "654321");
        // The backend's failure message is shown as the toast while the screen stays open.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // USERID must still read "0", so nothing from the failed reply was stored.
        assertEquals("0", PrefrenceUtils.getStringUser("USERID", login));
    }

    @Test
    public void emptyUserNameOrPasswordSendsNothing() throws Exception {
        Login_Activity login = open();
        logIn(login, "", "123456");
        assertEquals("用户名不能为空！", ShadowToast.getTextOfLatestToast());
        logIn(login, "admin", "");
        assertEquals("密码不能为空！", ShadowToast.getTextOfLatestToast());
        // The sleep gives any request sent by mistake time to reach the backend before its call
        // log is checked.
        Thread.sleep(300);
        assertTrue(backend.calls.isEmpty());
    }

    @Test
    public void rememberMeFillsTheFieldsNextTime() {
        Login_Activity login = open();
        ((CheckBox) login.findViewById(R.id.login_checkBox1)).setChecked(true);
        logIn(login, "admin", "654321");
        // Remember-me keeps both fields even after a failed login, and a new screen refills them
        // and rechecks the box.
        Login_Activity again = open();
        assertTrue(((CheckBox) again.findViewById(R.id.login_checkBox1)).isChecked());
        assertEquals("admin", ((EditText) again.findViewById(R.id.login_editText1)).getText().toString());
        assertEquals("654321", ((EditText) again.findViewById(R.id.login_editText2)).getText().toString());
    }

    @Test
    public void noNetworkStillShowsTheForm() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network is how ConnectivityManager reports no connection; the form must
        // still show, with a toast.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Login_Activity login = open();
        assertTrue(login.findViewById(R.id.login_editText1).isShown());
        assertEquals("网络未连接，请检查网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storedUserSkipsTheLoginScreen() {
        loggedIn();
        // Only create() runs: with a stored user the screen must finish and start Main_Activity
        // during creation, without a later lifecycle step.
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).create().get();
        assertTrue(login.isFinishing());
        assertEquals(Main_Activity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
