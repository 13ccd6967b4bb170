/*
 * Starts DemoActivity under Robolectric and checks that its text view shows the fixed 64-character
 * lowercase hex digest that the native SHA-256 library gives for the input the test name refers
 * to.
 */
package com.evvato.sla;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DemoActivityTest {

    @Test
    public void showsTheNativeHashOfTest() {
        DemoActivity activity = Robolectric.buildActivity(DemoActivity.class).setup().get();
        TextView text = activity.findViewById(R.id.textview);
        assertEquals("9f86d081884c7d659a2feaa0c55ad015a3bf4f1b2b0b822cd15d6c15b0f00a08", text.getText().toString());
    }
}
