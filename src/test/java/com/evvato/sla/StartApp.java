package com.evvato.sla;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import standin.server.RemitServer;


/**
 * The start command (README): launches the launcher activity as the launcher does and prints the
 * text of every view shown, in each window. Unless -Dremit.server.url names a running server, the
 * app talks to a server stand-in started here. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // A server already named by -Dremit.server.url is used as it is. Otherwise one is started
        // on a free port and left running for the rest of the run.
        if (System.getProperty("remit.server.url") == null) {
            System.setProperty("remit.server.url", RemitServer.start(0, new File("stubs/standin/server")).getBaseUrl());
        }
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the manifest, so this follows whichever activity is marked as the
        // launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(launcher, launch).setup();
        // Replies arrive on the main looper; give the first ones time to come in.
        for (int i = 0; i < 50; i++) {
            // 50 rounds of 20 ms give background replies about one second of real time to arrive.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        System.out.println("=== " + launcher.getSimpleName() + " ===");
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            print(root);
        }
    }

    private static void print(View view) {
        // A hidden view and everything under it print nothing.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty text views are skipped, so the output lists only text a user could read.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
