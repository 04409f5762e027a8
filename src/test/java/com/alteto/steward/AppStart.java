/*
 * Resolves the launcher activity's class from the package's launch intent, uses Robolectric's
 * setup to bring it to the resumed state, then walks the decor view tree and prints each visible
 * text view.
 */
package com.alteto.steward;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * README's start command: with the backend stand-in running, launches the manifest's launcher activity
 * under Robolectric and prints what its screen shows. Not part of the test suite (no "Test" suffix).
 */
public class AppStart extends BackendTest {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Requires a launcher activity in the manifest; getLaunchIntentForPackage returns null
        // otherwise.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Screen " + activity.getClass().getSimpleName() + ":");
        print(activity.getWindow().getDecorView(), "  ");
    }

    /**
     * Stops at any view that is not VISIBLE, so its whole subtree is skipped; indent is passed on
     * unchanged, so the output is a flat list, and an EditText with empty text and hint x prints
     * as   EditText "" (x).
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println(indent + view.getClass().getSimpleName() + " \"" + text.getText() + "\""
                    + (text.getHint() == null ? "" : " (" + text.getHint() + ")"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
