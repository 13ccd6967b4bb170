/*
 * Tests the checks the start screen runs on opening. Values come from a Realtime Database tree
 * written as a JSON file and named through the firebase.database.file property. These values can
 * show a maintenance dialog or an update dialog, while a rooted build shows its own dialog
 * instead. Build.TAGS is changed through reflection for the rooted case, and both it and the
 * property are restored after each test so that no test leaks into the next.
 */
package com.evvato.sla.authenticator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.evvato.sla.AppTestBase;
import com.evvato.sla.authenticator.activity.AuthenticatorActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

public class StartChecksTest extends AppTestBase {

    private static final String MAINTENANCE = "The service is under maintenance. Please try again later.";
    private static final String UPDATE = "A new version of the app is available. Please update to continue.";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Read when the test instance is built, before any test changes it, so clearSettings can put
     * the real tags back.
     */
    private final String tags = Build.TAGS;

    @After
    public void clearSettings() {
        System.clearProperty("firebase.database.file");
        ReflectionHelpers.setStaticField(Build.class, "TAGS", tags);
    }

    /** Puts this JSON tree in the Realtime Database and opens the start screen. */
    private AuthenticatorActivity start(String json) throws Exception {
        // With null no file is named, so the screen starts with no database data at all.
        if (json != null) {
            File file = temp.newFile();
            Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
            System.setProperty("firebase.database.file", file.getPath());
        }
        return Robolectric.buildActivity(AuthenticatorActivity.class).setup().get();
    }

    /** The visible button with this text in the same dialog as the message; null when none. */
    private static View button(String message, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Searching from the message's root view keeps the match inside the window that holds the
        // message, so a button with the same text in another window is not picked.
        shown(message).getRootView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.stream().filter(v -> v instanceof Button && v.isShown() && text.equals(((Button) v).getText().toString()))
                .findFirst().orElse(null);
    }

    /** The browser page the screen opened, skipping the permission request it makes at start. */
    private static Uri openedPage(AuthenticatorActivity activity) {
        // Drains the started intents in order; the first with ACTION_VIEW is the page, and any
        // other, such as the permission request, is skipped.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(next.getAction())) return next.getData();
        }
        return null;
    }

    @Test
    public void serverDownShowsMaintenanceAndOkClosesTheScreen() throws Exception {
        AuthenticatorActivity activity = start("{\"isServerDown\": true, \"app_version_sla_bhr\": 99}");
        awaitShown(MAINTENANCE);
        // Maintenance takes precedence: even with a newer version in the tree, no update dialog is
        // shown.
        assertNull(shown(UPDATE));
        button(MAINTENANCE, "OK").performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newerVersionShowsTheUpdateDialogWithDismissAndOpensTheUrl() throws Exception {
        AuthenticatorActivity activity = start("{\"app_version_sla_bhr\": 18, \"force_update_sla_bhr\": false}");
        awaitShown(UPDATE);
        assertNotNull(button(UPDATE, "Cancel"));
        button(UPDATE, "Update").performClick();
        assertEquals(Uri.parse("https://portal.example/app/"), openedPage(activity));
        assertNull(shown(UPDATE));
    }

    @Test
    public void forcedUpdateHasNoDismissButton() throws Exception {
        AuthenticatorActivity activity = start("{\"app_version_sla_bhr\": 18, \"force_update_sla_bhr\": true}");
        awaitShown(UPDATE);
        // With a forced update only Update is offered, so the user cannot get past the dialog.
        assertNull(button(UPDATE, "Cancel"));
        button(UPDATE, "Update").performClick();
        assertEquals(Uri.parse("https://portal.example/app/"), openedPage(activity));
    }

    @Test
    public void noDataShowsNothing() throws Exception {
        start(null);
        // Nothing is awaited here, so one idle run of the main looper is the only chance a dialog
        // gets to appear before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shown(UPDATE));
        assertNull(shown(MAINTENANCE));
    }

    @Test
    public void rootedDeviceShowsTheRootedDialogInstead() throws Exception {
        // RootUtils counts any build whose tags contain test-keys as rooted, without looking for
        // an su binary.
        ReflectionHelpers.setStaticField(Build.class, "TAGS", "release-keys,test-keys");
        start("{\"isServerDown\": true}");
        awaitShown("This app cannot be used on a rooted device.");
        assertNotNull(button("This app cannot be used on a rooted device.", "Close"));
        // Idling once more lets any queued maintenance check run, showing that the rooted dialog
        // replaces it rather than coming first.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shown(MAINTENANCE));
    }
}
