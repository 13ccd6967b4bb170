/*
 * Tests the auto-detecting camera screen for civil ID cards. The text recognised in each frame is
 * set through the ocr.text property and cleared after every test. When a frame's text holds the
 * keyword for the side asked for, the picture is saved in the cache dir and returned. The front
 * waits for OK and returns code 5555, the back returns 4444 at once, and text without a keyword
 * keeps the screen scanning.
 */
package com.evvato.sla.civilIdUpdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import com.evvato.sla.AppTestBase;
import com.evvato.sla.R;
import com.evvato.sla.civilIdUpdate.activity.CameraCaptureAutoDetectActivity;
import com.evvato.sla.civilIdUpdate.upload.BitmapImageModel;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;
import java.util.function.Supplier;

public class AutoDetectCaptureTest extends AppTestBase {

    @After
    public void clearText() {
        System.clearProperty("ocr.text");
    }

    /** Starts the screen for one side, with the camera's frames coming in as time passes. */
    private static CameraCaptureAutoDetectActivity start(String side, String recognisedText) {
        // Set before the activity is built, so the very first frame is already read with this
        // text.
        System.setProperty("ocr.text", recognisedText);
        Intent intent = new Intent().putExtra("IMAGE_TYPE", side);
        return Robolectric.buildActivity(CameraCaptureAutoDetectActivity.class, intent).setup().get();
    }

    /** Lets the camera run for the given time, frame after frame. */
    private static void runCamera(long millis) {
        // Advancing the looper's clock, not just running queued tasks, is what brings timed frame
        // callbacks due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static <T> T awaitWithFrames(Supplier<T> value) {
        return await(() -> {
            // Each poll first advances half a second of camera time, so frames keep arriving while
            // await waits.
            runCamera(500);
            return value.get();
        });
    }

    @Test
    public void frontKeywordSavesTheFrontTurnsGreenAndOkReturns5555() {
        CameraCaptureAutoDetectActivity activity = start("FRONT", "STATE OF KUWAIT\nCIVIL ID CARD");
        View ok = awaitWithFrames(() -> shown("OK"));
        File saved = new File(activity.getCacheDir(), "civilID_Front");
        assertTrue(saved.length() > 0);
        assertEquals(activity.getColor(R.color.pastel_green),
                ((ColorDrawable) activity.findViewById(R.id.bannerLL).getBackground()).getColor());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.borderViewGreen).getVisibility());
        assertFalse(activity.isFinishing());

        ok.performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(5555, shadow.getResultCode());
        // The result carries the same cache file checked above, wrapped in a BitmapImageModel
        // extra.
        BitmapImageModel image = shadow.getResultIntent().getParcelableExtra("BITMAP_IMAGE");
        assertEquals(saved, image.getBitmapFile());
    }

    @Test
    public void backKeywordSavesTheBackAndReturns4444AtOnce() {
        CameraCaptureAutoDetectActivity activity = start("BACK", "IDKWT Serial No 123");
        awaitWithFrames(activity::isFinishing);
        File saved = new File(activity.getCacheDir(), "civilID_Back");
        assertTrue(saved.length() > 0);
        assertEquals(4444, shadowOf(activity).getResultCode());
        BitmapImageModel image = shadowOf(activity).getResultIntent().getParcelableExtra("BITMAP_IMAGE");
        assertEquals(saved, image.getBitmapFile());
    }

    @Test
    public void textWithoutKeywordKeepsScanning() throws InterruptedException {
        CameraCaptureAutoDetectActivity activity = start("FRONT", "GROCERY RECEIPT");
        for (int i = 0; i < 6; i++) {
            runCamera(500);
            // Looper time alone is not enough here; the six real sleeps of 300 ms add up to 1.8 s
            // of wall time, so the one-frame-a-second limit lets more than one frame through.
            Thread.sleep(300); // the screen looks at one frame a second
        }
        assertFalse(activity.isFinishing());
        assertFalse(new File(activity.getCacheDir(), "civilID_Front").exists());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressPB).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.borderViewGreen).getVisibility());
        assertNull(shown("OK"));

        // The same running activity picks up the new text on a later frame, with no restart.
        System.setProperty("ocr.text", "CIVIL ID CARD"); // the card comes into view
        awaitWithFrames(() -> shown("OK"));
        assertTrue(new File(activity.getCacheDir(), "civilID_Front").exists());
    }
}
