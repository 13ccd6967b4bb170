package com.evvato.sla.customWidgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The Button the layouts name by its full class name (dialog and bottom-sheet buttons). The two
 * shorter constructors keep AppCompatButton's default button style; no font assets ship with the
 * app, so the theme's typeface is used.
 */
public class CustomButton extends AppCompatButton {

    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        // Layout inflation calls this constructor; AppCompatButton supplies the default button
        // style.
        super(context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
