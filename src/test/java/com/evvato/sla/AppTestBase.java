package com.evvato.sla;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.evvato.sla.authenticator.activity.AuthenticatorActivity;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.List;
import java.util.function.Supplier;

import standin.server.RemitServer;

/**
 * Runs the app against the server stand-in on loopback, and reads the screen as a user sees it:
 * the visible text of every window, dialogs included.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected RemitServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 takes any free port, so the URL has to be read from the started server.
        server = RemitServer.start(0, new File("stubs/standin/server"));
        // The app reads its server address from this property, so it must be set before any screen
        // starts.
        System.setProperty("remit.server.url", server.getBaseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("remit.server.url");
        server.stop();
    }

    /** Runs the main looper, as the device would while replies come in, until the value is there. */
    protected static <T> T await(Supplier<T> value) {
        // Gives up after 15 seconds of wall time, not looper time.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Runs whatever the main looper holds now. Replies from background threads are posted
            // there while the loop sleeps.
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            // Null and Boolean.FALSE both mean "not yet", so a lookup and a condition can be
            // awaited the same way.
            if (result != null && !Boolean.FALSE.equals(result)) return result;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("the screen never showed what the test waited for");
        // Never reached, since fail throws; the return only lets the method compile.
        return null;
    }

    /**
     * The visible view, in any window, whose text or content description is exactly this, or
     * whose id is this when an Integer is given; null when none shows it.
     */
    protected static View shown(Object textOrId) {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        // Last window first, so a dialog lying above the activity is searched before the activity.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), textOrId);
            if (found != null) return found;
        }
        return null;
    }

    protected static View awaitShown(Object textOrId) {
        return await(() -> shown(textOrId));
    }

    protected static void click(Object textOrId) {
        awaitShown(textOrId).performClick();
    }

    private static View find(View view, Object textOrId) {
        // An invisible view hides its whole subtree, as it would on screen.
        if (view.getVisibility() != View.VISIBLE) return null;
        // An Integer can only equal an id. A String is compared with the content description and
        // the text.
        if (textOrId.equals(view.getId()) || textOrId.equals(String.valueOf(view.getContentDescription()))
                || view instanceof TextView && textOrId.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), textOrId);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Pairs the device through the civil-ID dialog of the start screen; returns its registration id. */
    protected String pair(String civilId) {
        Robolectric.buildActivity(AuthenticatorActivity.class).setup();
        ((TextView) awaitShown(R.id.civilId)).setText(civilId);
        click("Submit");
        // Waits until the server has recorded the pairing before reading the registration id it
        // issued.
        await(() -> server.findDeviceRegId(civilId));
        String regId = server.findDeviceRegId(civilId);
        awaitShown("Please note your device registration ID: " + regId);
        click("OK");
        return regId;
    }
}
