package com.evvato.sla.customWidgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The EditText the layouts name by its full class name (civil ID and security code fields). The
 * two shorter constructors keep AppCompatEditText's default edit-text style, so the field stays
 * focusable and editable; no font assets ship with the app, so the theme's typeface is used.
 */
public class CustomEdittext extends AppCompatEditText {

    public CustomEdittext(Context context) {
        super(context);
    }

    public CustomEdittext(Context context, AttributeSet attrs) {
        // Inflation calls this one. Passing attrs through keeps the layout's attributes and
        // AppCompat's edit-text style.
        super(context, attrs);
    }

    public CustomEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
