/*
 * Tests four BindingUtils binding adapters directly on views of a plain Robolectric activity: the
 * date picker range, selectable text, the slide-in animation and the swipe listener.
 */
package com.evvato.sla.bindingUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.databinding.ObservableField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class BindingUtilsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void anEmptyDateFieldLeavesThePickerItsRange() {
        DatePicker picker = new DatePicker(activity);
        Date min = new Date(1700000000000L);
        // There are two calls: the first with both fields empty, then one with only a minimum
        // date. The picker takes that minimum and keeps a maximum more than 365 days beyond it, so
        // an empty field never narrows the range.
        BindingUtils.bindOnDateChangeListener(picker, null, null, new ObservableField<>(), new ObservableField<>());
        BindingUtils.bindOnDateChangeListener(picker, null, null, new ObservableField<>(), new ObservableField<>(min));
        assertEquals(min.getTime(), picker.getMinDate());
        assertTrue(picker.getMaxDate() > min.getTime() + 365L * 24 * 3600 * 1000);
    }

    @Test
    public void selectableTurnsLongClickOnForAnEditText() {
        EditText editText = new EditText(activity);
        BindingUtils.setSelectable(editText, true);
        assertTrue(editText.isLongClickable());
    }

    @Test
    public void aShownViewEndsItsSlideInPlace() {
        View view = new View(activity);
        view.layout(0, 0, 100, 50);
        BindingUtils.animationVisibility(view, true);
        Animation animation = view.getAnimation();
        // Initialising with the view's 100 by 50 size resolves any relative offsets; the
        // transformation is then sampled at time 0, which starts the animation, and again at 1000
        // ms.
        animation.initialize(100, 50, 100, 50);
        Transformation transformation = new Transformation();
        animation.getTransformation(0, transformation);
        animation.getTransformation(1000, transformation);
        float[] values = new float[9];
        transformation.getMatrix().getValues(values);
        // A Y translation of 0 at the last sample means the view ends where layout put it.
        assertEquals(0f, values[Matrix.MTRANS_Y], 0f);
    }

    @Test
    public void swipeLeftFalseSendsNoTouches() {
        View view = new View(activity);
        AtomicInteger touches = new AtomicInteger();
        view.setOnTouchListener((v, event) -> touches.incrementAndGet() > 0);
        BindingUtils.swipeLeft(view, false);
        // The listener counts every touch, so zero means swipeLeft with false dispatched no events
        // to the view.
        assertEquals(0, touches.get());
    }
}
