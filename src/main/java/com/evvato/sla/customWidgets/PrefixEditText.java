package com.evvato.sla.customWidgets;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that shows its tag, e.g. "OTP - ", as a fixed prefix on the left of the text. The
 * prefix is drawn, not part of the text, so getText() returns only what the user typed. The text
 * area starts after the prefix width, and the prefix is painted in the current text colour, so it
 * greys out with the field when it is disabled.
 *
 * The tag is read whenever the view is measured or drawn, so it may be set after inflation (the
 * civil ID dialog sets it before showing); a tag that is not text, or no tag, gives no prefix.
 */
public class PrefixEditText extends AppCompatEditText {

    /**
     * A separate paint, so recolouring the prefix leaves the field's own paint untouched.
     */
    private final TextPaint mPrefixPaint = new TextPaint();

    public PrefixEditText(Context context) {
        super(context);
    }

    public PrefixEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrefixEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private String getPrefix() {
        Object tag = getTag();
        // Only text tags count; any other tag object gives an empty prefix.
        return tag instanceof CharSequence ? tag.toString() : "";
    }

    /**
     * Width of the prefix in the field's own text paint, rounded up to whole pixels.
     */
    private int getPrefixWidth() {
        String prefix = getPrefix();
        // An empty prefix takes no room.
        if (prefix.isEmpty() || getPaint() == null) {
            return 0;
        }
        // Rounded up so the text never overlaps the prefix: a prefix 41.2 px wide gives 42 px of
        // padding.
        return (int) Math.ceil(getPaint().measureText(prefix));
    }

    /**
     * A new tag changes the prefix and so where the text starts; the view is laid out and drawn
     * again.
     */
    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        // requestLayout because the padding changes; invalidate because onDraw paints the prefix.
        requestLayout();
        invalidate();
    }

    /**
     * TextView places, measures, scrolls and hit-tests its text from this padding, so adding the
     * prefix width here moves the text start, the cursor and the hint past the prefix. Any left
     * compound drawable stays in front of the prefix.
     */
    @Override
    public int getCompoundPaddingLeft() {
        return super.getCompoundPaddingLeft() + getPrefixWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn after the text, at the original left padding, in the gap that
        // getCompoundPaddingLeft opens.
        super.onDraw(canvas);
        String prefix = getPrefix();
        if (prefix.isEmpty()) {
            return;
        }
        // Copied on each draw, so changes to text size and typeface also reach the prefix.
        mPrefixPaint.set(getPaint());
        mPrefixPaint.setColor(getCurrentTextColor());
        // The canvas is in scrolled content coordinates: adding the scroll offset keeps the prefix
        // in place while long text scrolls under the clipped text area. getBaseline() is the first
        // line's baseline, gravity offset included.
        canvas.drawText(prefix, super.getCompoundPaddingLeft() + getScrollX(), getBaseline(), mPrefixPaint);
    }
}
