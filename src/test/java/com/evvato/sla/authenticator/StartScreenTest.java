/*
 * Checks what a first run of the start screen shows and how it reacts to a lost connection, with
 * the server from AppTestBase answering its calls.
 */
package com.evvato.sla.authenticator;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evvato.sla.AppTestBase;
import com.evvato.sla.R;
import com.evvato.sla.authenticator.activity.AuthenticatorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

public class StartScreenTest extends AppTestBase {

    @Test
    public void newInstallShowsTheButtonsAndTheCivilIdDialog() {
        AuthenticatorActivity activity = Robolectric.buildActivity(AuthenticatorActivity.class).setup().get();
        assertNotNull(shown("Generate Online OTP"));
        assertNotNull(shown("Generate Offline OTP"));
        // On a new install the civil ID dialog opens over the buttons at once; its civilId field
        // is how the test recognises it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.civilId));
        assertNotNull(shown("Submit"));
    }

    @Test
    public void lostConnectionShowsTheOfflineBar() {
        AuthenticatorActivity activity = Robolectric.buildActivity(AuthenticatorActivity.class).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // Changing the shadow's network only alters what later queries return, so the connectivity
        // broadcast is sent to make the screen's receiver run and look again.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        awaitShown("SLA Authenticator is offline");
    }
}
