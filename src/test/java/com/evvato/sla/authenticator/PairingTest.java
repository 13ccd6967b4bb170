/*
 * Covers pairing the device with a civil ID through the start screen, against the server from
 * AppTestBase. A successful pairing stores the registration id and secret that the server issued.
 * A bad ID is refused on the device and leaves the state at MAPPING. The start-up meta call stores
 * the TTLs and topics. A device the server no longer knows is unpaired again.
 */
package com.evvato.sla.authenticator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.evvato.sla.AppTestBase;
import com.evvato.sla.R;
import com.evvato.sla.authenticator.activity.AuthenticatorActivity;
import com.evvato.sla.comman.AppController;
import com.evvato.sla.comman.AppPreferences;
import com.evvato.sla.onlineOtp.activity.GenerateOnlineOTPActivity;
import com.evvato.sla.utils.AuthHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class PairingTest extends AppTestBase {

    @Test
    public void knownCivilIdPairsAndShowsTheRegistrationId() {
        String regId = pair("287010112345");
        assertNotNull(regId);
        assertEquals(regId, AuthHelper.AuthManager.getDeviceRegId());
        // The device keeps exactly the secret the server recorded for the id that the dialog
        // showed.
        assertEquals(server.getDeviceSecret(regId), AuthHelper.AuthManager.getDeviceSecret());
    }

    @Test
    public void shareSendsTheRegistrationIdThroughAChooser() {
        String regId = pair("287010112345");
        click("Share registration ID");
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(regId, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void emptyOrWrongLengthCivilIdShowsItsMessage() {
        Robolectric.buildActivity(AuthenticatorActivity.class).setup();
        click("Submit");
        awaitShown("Please enter your Civil ID.");
        ((TextView) awaitShown(R.id.civilId)).setText("27611");
        click("Submit");
        awaitShown("Length of Civil ID should be of 12 digits.");
        // Both messages come from checks on the device: the server never saw the short ID, and the
        // state stays MAPPING, which the last test shows is the state of an unpaired device.
        assertNull(server.findDeviceRegId("27611"));
        assertEquals(AuthHelper.LOCAL_STATUS.MAPPING, AuthHelper.getLocalStatus());
    }

    @Test
    public void metaSavesTheTtlsAndTopicsAndShowsTheCivilIdButton() {
        Robolectric.buildActivity(AuthenticatorActivity.class).setup();
        awaitShown("Update Civil ID");
        AppPreferences preferences = AppPreferences.getInstance(AppController.getInstance());
        assertEquals(server.getOtpTtl(), preferences.getOtpTTl());
        assertEquals(server.getRequestTtl(), preferences.getRequestTTl());
        // The topic is checked only as text in the dump of the device_preferences file, so this
        // passes whatever key holds the topic name.
        assertTrue(AppController.getInstance().getSharedPreferences("device_preferences", 0).getAll().toString()
                .contains("sla-security-alerts"));
    }

    @Test
    public void unknownDeviceShowsInvalidPairingAndOkClearsThePairing() {
        String regId = pair("290050567890");
        // The server forgets the device while the device still holds its pairing, so the next OTP
        // screen gets an unknown-device reply.
        server.revokeDevice(regId);
        ActivityController<GenerateOnlineOTPActivity> otp = Robolectric.buildActivity(GenerateOnlineOTPActivity.class).setup();
        awaitShown("This device is no longer paired. Please pair it again with your Civil ID.");
        click("OK");
        // OK both closes the OTP screen and resets the local state, so a new start screen asks for
        // the civil ID again.
        assertTrue(otp.get().isFinishing());
        assertEquals(AuthHelper.LOCAL_STATUS.MAPPING, AuthHelper.getLocalStatus());
        Robolectric.buildActivity(AuthenticatorActivity.class).setup();
        awaitShown(R.id.civilId);
    }
}
