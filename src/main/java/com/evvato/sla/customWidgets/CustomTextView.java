package com.evvato.sla.customWidgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The TextView the layouts name by its full class name (toolbar title, dialog titles and rows).
 * It adds nothing to AppCompatTextView: no font assets ship with the app, so the text keeps the
 * theme's typeface rather than one from FontCache.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        // Inflation calls this; attrs pass through unchanged, so the layout's text attributes
        // apply as in AppCompatTextView.
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
