/*
 * Checks the screen a notification tap opens. NotificationNavigationActivity must finish at once
 * and start AuthenticatorActivity in a fresh task, handing on the notification's extras, or
 * position 2 when the notification carries a data Uri. The server from AppTestBase answers the
 * start screen when it is built from the handed-on intent.
 */
package com.evvato.sla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.evvato.amxremit.fcmnotification.NotificationNavigationActivity;
import com.evvato.sla.authenticator.activity.AuthenticatorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NotificationNavigationTest extends AppTestBase {

    /**
     * Both flags must be set, so the started intent's flags are masked with this value and
     * compared to it; any other flags it carries are ignored.
     */
    private static final int NEW_TASK = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    /** Taps the notification: the trampoline screen opens and hands on to the start screen. */
    private static Intent tap(Intent notification) {
        Activity trampoline = Robolectric.buildActivity(NotificationNavigationActivity.class, notification).setup().get();
        assertTrue(trampoline.isFinishing());
        Intent next = shadowOf(trampoline).getNextStartedActivity();
        assertEquals(AuthenticatorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(NEW_TASK, next.getFlags() & NEW_TASK);
        return next;
    }

    @Test
    public void urlExtraOpensTheStartScreenWithTheSameExtras() {
        Intent next = tap(new Intent().putExtra("url", "https://portal.example/offers").putExtra("title", "Offer"));
        assertEquals("https://portal.example/offers", next.getStringExtra("url"));
        assertEquals("Offer", next.getStringExtra("title"));
        Robolectric.buildActivity(AuthenticatorActivity.class, next).setup();
        assertNotNull(shown("Generate Online OTP"));
    }

    @Test
    public void dataUriOpensTheStartScreenAtPosition2() {
        // A view Uri with a query leads to position 2; the default of -1 makes a missing extra
        // fail instead of passing as 0.
        Intent next = tap(new Intent(Intent.ACTION_VIEW, Uri.parse("sla://order?placeOrderId=42")));
        assertEquals(2, next.getIntExtra("position", -1));
    }
}
