/*
 * Tests the offline OTP screen against the server and pairing that AppTestBase supplies. After
 * pairing, opening GenerateOfflineOTPActivity makes the server issue a SAC, which the screen puts
 * in its code field, and Generate then shows an OTP. The expected OTP comes from
 * OnlineOtpTest.otp, using the server's device secret, the SAC and a time step in seconds. That
 * fixes which TTL the screen must use, and tickPending checks that the per-second refresh ends
 * when the screen is destroyed.
 */
package com.evvato.sla.offlineOtp;

import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.evvato.sla.AppTestBase;
import com.evvato.sla.R;
import com.evvato.sla.comman.AppPreferences;
import com.evvato.sla.offlineOtp.activity.GenerateOfflineOTPActivity;
import com.evvato.sla.onlineOtp.OnlineOtpTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class OfflineOtpTest extends AppTestBase {

    /**
     * Gives each test a fresh directory, which holds the data files when the server is restarted
     * with other settings.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void fetchedSacFillsTheCodeAndGenerateShowsItsOtp() throws Exception {
        String regId = pair("287010112345");
        Robolectric.buildActivity(GenerateOfflineOTPActivity.class).setup();
        String sac = await(() -> server.getLastSac(regId));
        TextView code = (TextView) awaitShown(R.id.mobileOTP);
        // Generate is clicked only once the field holds the server's latest SAC, so the OTP is
        // derived from that value.
        await(() -> sac.equals(code.getText().toString()));
        click("Generate OTP");
        awaitShown(OnlineOtpTest.otp(server.getDeviceSecret(regId), sac, server.getOtpTtl()));
    }

    @Test
    public void codeOfTheWrongLengthKeepsGenerateDisabled() {
        String regId = pair("287010112345");
        Robolectric.buildActivity(GenerateOfflineOTPActivity.class).setup();
        await(() -> server.getLastSac(regId));
        TextView code = (TextView) awaitShown(R.id.mobileOTP);
        await(() -> code.getText().length() > 0);
        // Five digits must disable Generate and six must enable it again, so the button follows
        // the code's length.
        code.setText("12345");
        await(() -> !shown("Generate OTP").isEnabled());
        code.setText("123456");
        await(() -> shown("Generate OTP").isEnabled());
    }

    @Test
    public void aServerThatSendsNoTtlGetsTheTenMinuteStep() throws Exception {
        // With the server restarted to send otpTtl 0, the shown OTP must match a 600-second step
        // (10 * 60).
        server = OnlineOtpTest.withOtpTtl(server, temp.getRoot(), 0);
        String regId = pair("287010112345");
        Robolectric.buildActivity(GenerateOfflineOTPActivity.class).setup();
        String sac = await(() -> server.getLastSac(regId));
        awaitShown(OnlineOtpTest.otp(server.getDeviceSecret(regId), sac, 10 * 60));
    }

    @Test
    public void aTtlStoredEarlierGivesWayToTheOneTheSessionSends() throws Exception {
        String regId = pair("287010112345");
        // Storing twice the server's TTL beforehand must not change the result, because the OTP
        // still matches the TTL that the session sends.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setOtpTTl(2 * server.getOtpTtl());
        Robolectric.buildActivity(GenerateOfflineOTPActivity.class).setup();
        String sac = await(() -> server.getLastSac(regId));
        awaitShown(OnlineOtpTest.otp(server.getDeviceSecret(regId), sac, server.getOtpTtl()));
    }

    @Test
    public void closingTheScreenAfterGenerateStopsTheOnceASecondRefresh() throws Exception {
        String regId = pair("287010112345");
        ActivityController<GenerateOfflineOTPActivity> screen = Robolectric.buildActivity(GenerateOfflineOTPActivity.class).setup();
        String sac = await(() -> server.getLastSac(regId));
        TextView code = (TextView) awaitShown(R.id.mobileOTP);
        await(() -> sac.equals(code.getText().toString()));
        click("Generate OTP");
        click("Close");
        // After Generate and Close, destroying the screen must leave no task due within a second
        // on the main looper.
        screen.pause().stop().destroy();
        assertFalse(OnlineOtpTest.tickPending());
    }
}
