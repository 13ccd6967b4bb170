/*
 * Tests the online OTP screen and provides helpers that the offline tests share. otp recomputes
 * the expected code by joining the time-step number, device secret and SAC with '#', hashing them
 * with SHA-256, uppercasing the result and reducing it to six digits with AuthHelper.toNumeric.
 * withOtpTtl restarts the server with only its otpTtl setting changed, and tickPending reports
 * whether a once-a-second task is still scheduled on the main looper.
 */
package com.evvato.sla.onlineOtp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.evvato.sla.AppTestBase;
import com.evvato.sla.authenticator.activity.AuthenticatorActivity;
import com.evvato.sla.comman.AppPreferences;
import com.evvato.sla.onlineOtp.activity.GenerateOnlineOTPActivity;
import com.evvato.sla.utils.AuthHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import standin.server.RemitServer;

public class OnlineOtpTest extends AppTestBase {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** The one-time password for this SAC, as the device secret and the time step give it. */
    public static String otp(String secret, String sac, long ttl) throws Exception {
        // The step is whole seconds divided by ttl, so at 1,700,000,000 s with a ttl of 300 it is
        // 5,666,666 and the code changes every ttl seconds. A ttl of 0 would throw
        // ArithmeticException, which is why callers pass 600 for the no-TTL case.
        return AuthHelper.toNumeric(6, AuthHelper.getSHA256Hash(System.currentTimeMillis() / 1000 / ttl + "#" + secret + "#" + sac).toUpperCase());
    }

    /** Stops the stand-in and starts one on the same data whose settings send this otpTtl. */
    public static RemitServer withOtpTtl(RemitServer old, File dir, long ttl) throws Exception {
        // The old server is stopped before its customers file is copied into dir and its settings
        // file is rewritten there with the first otpTtl number replaced, so the new server keeps
        // the same data.
        old.stop();
        Path data = Path.of("stubs/standin/server");
        Files.copy(data.resolve("customers.json"), dir.toPath().resolve("customers.json"));
        Files.writeString(dir.toPath().resolve("settings.json"), Files.readString(data.resolve("settings.json")).replaceFirst("\"otpTtl\": \\d+", "\"otpTtl\": " + ttl));
        RemitServer started = RemitServer.start(0, dir);
        System.setProperty("remit.server.url", started.getBaseUrl());
        return started;
    }

    /** Runs the main looper two seconds on; then true when a task is due within a second, as in a once-a-second loop. */
    public static boolean tickPending() {
        // Idling two seconds first lets every task due in that window run, so only tasks still
        // scheduled afterwards are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A next-task time of 0 counts as nothing scheduled. Otherwise a task due within one
        // second of now counts as a pending tick, and later tasks are ignored.
        long next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
        return next != 0 && next <= SystemClock.uptimeMillis() + 1000;
    }

    @Test
    public void showsTheSacAndItsOtpRefreshesAndCloses() throws Exception {
        String regId = pair("287010112345");
        GenerateOnlineOTPActivity activity = Robolectric.buildActivity(GenerateOnlineOTPActivity.class).setup().get();
        String sac = await(() -> server.getLastSac(regId));
        awaitShown(sac);
        awaitShown(otp(server.getDeviceSecret(regId), sac, server.getOtpTtl()));

        click("Refresh");
        // The lambda yields null while the server's last SAC is still the first one, and yields
        // the new SAC once Refresh has caused another to be issued.
        String next = await(() -> sac.equals(server.getLastSac(regId)) ? null : server.getLastSac(regId));
        assertNotEquals(sac, next);
        awaitShown(next);

        click("Close");
        assertTrue(activity.isFinishing());
        // Close must both finish the screen and start AuthenticatorActivity.
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().equals(AuthenticatorActivity.class.getName()));
    }

    @Test
    public void aServerThatSendsNoTtlGetsTheTenMinuteStep() throws Exception {
        // With the server sending otpTtl 0, the shown OTP must use a 600-second step, since otp
        // itself cannot take 0.
        server = withOtpTtl(server, temp.getRoot(), 0);
        String regId = pair("287010112345");
        Robolectric.buildActivity(GenerateOnlineOTPActivity.class).setup();
        String sac = await(() -> server.getLastSac(regId));
        awaitShown(otp(server.getDeviceSecret(regId), sac, 10 * 60));
    }

    @Test
    public void aTtlStoredEarlierGivesWayToTheOneTheSessionSends() throws Exception {
        String regId = pair("287010112345");
        // A stored TTL of twice the server's value must be overridden by the TTL the session
        // sends.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setOtpTTl(2 * server.getOtpTtl());
        Robolectric.buildActivity(GenerateOnlineOTPActivity.class).setup();
        String sac = await(() -> server.getLastSac(regId));
        awaitShown(otp(server.getDeviceSecret(regId), sac, server.getOtpTtl()));
    }

    @Test
    public void closingTheScreenStopsTheOnceASecondRefresh() throws Exception {
        String regId = pair("287010112345");
        ActivityController<GenerateOnlineOTPActivity> screen = Robolectric.buildActivity(GenerateOnlineOTPActivity.class).setup();
        awaitShown(await(() -> server.getLastSac(regId)));
        click("Close");
        // After Close, the controller takes the screen through pause, stop and destroy, and no
        // per-second task may remain.
        screen.pause().stop().destroy();
        assertFalse(tickPending());
    }
}
