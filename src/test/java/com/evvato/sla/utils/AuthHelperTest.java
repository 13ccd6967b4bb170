/*
 * Checks the headers that AuthHelper.AuthManager.setHeader adds and the local pairing status,
 * under Robolectric. pair stores a registration ID and token in PreferenceManager, and a session
 * token and key in AppController. The tests then drop the session or clear the pairing and compare
 * the headers and status that result.
 */
package com.evvato.sla.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evvato.sla.comman.AppController;
import com.evvato.sla.comman.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class AuthHelperTest {

    private static void pair() {
        PreferenceManager preferences = PreferenceManager.getInstance(AppController.getInstance());
        preferences.setDeviceRegistrationID("REG-1");
        preferences.setDeviceRegToken("reg-token");
        AppController.getInstance().setSessionToken("session-token");
        AppController.getInstance().setSessionKey("request-key");
    }

    @Test
    public void requestTokenIsTheHashOfTheTimeWindowKeyAndRegistrationId() throws Exception {
        pair();
        AppPreferences.getInstance(AppController.getInstance()).setRequestTTl(30);
        // The window number is read before and after the call. If the call crossed a 30-second
        // boundary, the token may belong to either window, so the earlier one is tried when the
        // later one does not match.
        long before = System.currentTimeMillis() / 1000 / 30;
        String token = AuthHelper.AuthManager.setHeader(new HashMap<>()).get("x-device-req-token");
        long after = System.currentTimeMillis() / 1000 / 30;
        // The token is the window number, session key and registration ID joined with '#', then
        // SHA-256 hashed and uppercased, so window 56666666 hashes 56666666#request-key#REG-1.
        String expected = AuthHelper.getSHA256Hash(after + "#request-key#REG-1").toUpperCase();
        if (before != after && !token.equals(expected)) {
            expected = AuthHelper.getSHA256Hash(before + "#request-key#REG-1").toUpperCase();
        }
        assertEquals(expected, token);
    }

    @Test
    public void noRequestTokenWithoutASession() {
        pair();
        // Without a session token the registration ID header is still sent, but the request token
        // is not.
        AppController.getInstance().setSessionToken(null);
        HashMap<String, String> headers = AuthHelper.AuthManager.setHeader(new HashMap<>());
        assertEquals("REG-1", headers.get("x-device-reg-id"));
        assertFalse(headers.containsKey("x-device-req-token"));
    }

    @Test
    public void clearPairingReturnsTheDeviceToMapping() {
        pair();
        // A stored registration gives POLLING, and after clearPairing the status is MAPPING and
        // setHeader adds no headers at all.
        assertEquals(AuthHelper.LOCAL_STATUS.POLLING, AuthHelper.getLocalStatus());
        PreferenceManager.getInstance(AppController.getInstance()).clearPairing();
        assertEquals(AuthHelper.LOCAL_STATUS.MAPPING, AuthHelper.getLocalStatus());
        assertTrue(AuthHelper.AuthManager.setHeader(new HashMap<>()).isEmpty());
    }
}
