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

import java.io.File;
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
        server = RemitServer.start(0, new File("stubs/standin/server"));
        System.setProperty("remit.server.url", server.getBaseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("remit.server.url");
        server.stop();
    }

    /** Runs the main looper, as the device would while replies come in, until the value is there. */
    protected static <T> T await(Supplier<T> value) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            if (result != null && !Boolean.FALSE.equals(result)) return result;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("the screen never showed what the test waited for");
        return null;
    }

    /** The visible view, in any window, whose text is exactly this; null when none shows it. */
    protected static TextView shown(String text) {
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            TextView found = find(root, text);
            if (found != null) return found;
        }
        return null;
    }

    protected static TextView awaitShown(String text) {
        return await(() -> shown(text));
    }

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
