package com.evvato.sla.customWidgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Field for a PIN. The binding adapters (setPin, setPinEnabled) only set its text and turn it on
 * or off, both of which an EditText already does: setText shows the given PIN (null clears it)
 * and a disabled field takes no input. Input type, length and masking come from the layout.
 */
public class PinEntryView extends AppCompatEditText {

    public PinEntryView(Context context) {
        super(context);
    }

    public PinEntryView(Context context, AttributeSet attrs) {
        // Inflation calls this constructor; the layout's input type, length and masking reach
        // AppCompatEditText unchanged.
        super(context, attrs);
    }

    public PinEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
