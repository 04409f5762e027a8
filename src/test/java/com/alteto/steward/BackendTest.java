package com.alteto.steward;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alteto.steward.base.PrefrenceUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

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

    /** Saves what a login of the seeded staff account saves. */
    protected static void loggedIn() {
        String[][] user = {{"USERID", "11"}, {"COMPANYID", "7"}, {"COMMUNITYID", "1"}, {"COMMUNITYNAME", "翠园小区"},
                {"USERNAME", "admin"}, {"PASSWORD", "123456"}, {"LOGINTOKEN", "token-admin-11"}, {"ADDRESS", "杭州市西湖区翠园路1号"}};
        for (String[] kv : user) {
            PrefrenceUtils.saveUser(kv[0], kv[1], RuntimeEnvironment.getApplication());
        }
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
