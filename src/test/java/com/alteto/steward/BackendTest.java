package com.alteto.steward;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.alteto.steward.base.C2BHttpRequest;
import com.alteto.steward.base.PrefrenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import stub.backend.Backend;

/** Starts the backend stand-in once, reseeds it before each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {

    protected static Backend backend;

    @Before
    public void startBackend() throws Exception {
        if (backend == null) {
            backend = new Backend();
            int port = backend.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(port));
        }
        backend.reset();
    }

    /** Lets all that the test started land before it ends: no request of the app in flight, the main looper idle. */
    @After
    public void settle() throws Exception {
        Field client = C2BHttpRequest.class.getDeclaredField("client");
        client.setAccessible(true);
        Dispatcher requests = ((OkHttpClient) client.get(null)).dispatcher();
        waitFor(() -> requests.runningCallsCount() + requests.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Saves what a login of the seeded staff account saves. */
    protected static void loggedIn() {
        String[][] user = {{"USERID", "11"}, {"COMPANYID", "7"}, {"COMMUNITYID", "1"}, {"COMMUNITYNAME", "翠园小区"},
                {"USERNAME", "admin"}, {"PASSWORD", "123456"}, {"LOGINTOKEN", "token-admin-11"}, {"ADDRESS", "杭州市西湖区翠园路1号"}};
        for (String[] kv : user) {
            PrefrenceUtils.saveUser(kv[0], kv[1], RuntimeEnvironment.getApplication());
        }
    }

    /** The latest shown dialog of that class (the request's progress dialog may be later). */
    protected static <T extends Dialog> T shown(Class<T> c) {
        T found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (c.isInstance(d)) {
                found = c.cast(d);
            }
        }
        return found;
    }

    /** Runs the main looper until the condition holds (replies arrive from OkHttp's threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
