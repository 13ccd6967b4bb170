package com.evvato.sla.onlineOtp;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.evvato.sla.AppTestBase;
import com.evvato.sla.authenticator.activity.AuthenticatorActivity;
import com.evvato.sla.onlineOtp.activity.GenerateOnlineOTPActivity;
import com.evvato.sla.utils.AuthHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OnlineOtpTest extends AppTestBase {

    /** The one-time password for this SAC, as the device secret and the time step give it. */
    public static String otp(String secret, String sac, long ttl) throws Exception {
        return AuthHelper.toNumeric(6, AuthHelper.getSHA256Hash(System.currentTimeMillis() / 1000 / ttl + "#" + secret + "#" + sac).toUpperCase());
    }

    @Test
    public void showsTheSacAndItsOtpRefreshesAndCloses() throws Exception {
        String regId = pair("287010112345");
        GenerateOnlineOTPActivity activity = Robolectric.buildActivity(GenerateOnlineOTPActivity.class).setup().get();
        String sac = await(() -> server.getLastSac(regId));
        awaitShown(sac);
        awaitShown(otp(server.getDeviceSecret(regId), sac, server.getOtpTtl()));

        click("Refresh");
        String next = await(() -> sac.equals(server.getLastSac(regId)) ? null : server.getLastSac(regId));
        assertNotEquals(sac, next);
        awaitShown(next);

        click("Close");
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().equals(AuthenticatorActivity.class.getName()));
    }
}
