/*
 * Static helpers for Android views: focus and soft-keyboard control, pixel-to-dp conversion, a
 * watcher that keeps an EditText's first character upper case, font lookup by integer code, string
 * masking and title casing, drawable-to-bitmap rendering and a mapping from integer codes to type
 * strings. The methods keep no state between calls. The only lasting state is in the watchers that
 * setCapitalizeTextWatcher attaches to an EditText. The keyboard helpers fetch InputMethodManager
 * from the given Context or Activity on every call.
 */
package com.evvato.sla.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.evvato.sla.fonts.FontCache;

import java.util.Arrays;

public class UIUtils {
    /**
     * Turning focusability off makes the view give up any focus it holds, and turning it back on
     * leaves it able to take focus again.
     */
    public static void removeFocus(View view){
        view.setFocusableInTouchMode(false);
        view.setFocusable(false);
        view.setFocusableInTouchMode(true);
        view.setFocusable(true);
    }

    /**
     * A null view returns false without touching the input method service; otherwise the result is
     * what InputMethodManager reports for the view's window token.
     */
    public static boolean hideSoftKeyboard(Context context, View view){
        if(view == null) return false;
        InputMethodManager imm = (InputMethodManager)context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        return imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean showSoftKeyboard(Context context, View view){
        if(view == null) return false;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm.showSoftInput(view, 0);
    }

    /**
     * Divides by the density scale relative to DisplayMetrics.DENSITY_DEFAULT (160): on a 480 dpi
     * screen the scale is 3, so 90 px becomes 30 dp.
     */
    public static float convertPixelsToDp(float px, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return px / (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Attaches a watcher that rewrites the text with its first character upper-cased and puts the
     * cursor back where the edit ended.
     */
    public static void setCapitalizeTextWatcher(EditText editText) {
        TextWatcher textWatcher = new TextWatcher() {
            int mStart=0;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Records the end of the edited range, for example typing one character at index 0
                // gives 0 + 1 = 1.
                mStart=start+count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if(str.length() >= 1) {
                    String firstCapStr = str.substring(0, 1).toUpperCase();
                    str = firstCapStr + str.substring(1);
                }
                // Text is replaced only when capitalizing changed it; setText fires this method
                // again, but on that pass the text already matches, which ends the recursion.
                if(!str.equals(editText.getText().toString())) {
                    // setText below calls onTextChanged again, which moves mStart to the end.
                    final int selection = mStart;
                    // One-shot watcher that restores the cursor after the text is replaced
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Runs once setText has replaced the text, restoring the cursor saved
                            // before the replacement, then unregisters itself so later edits leave
                            // the cursor alone.
                            editText.setSelection(selection);
                            editText.removeTextChangedListener(this);
                        }
                    });
                    // The one-shot watcher is registered before this call so that it sees the
                    // change made here.
                    editText.setText(str);
                }
            }
        };
        editText.addTextChangedListener(textWatcher);
    }

    /**
     * Codes 0 to 15 select FontCache typefaces; any other code, including negatives, falls back to
     * the regular font that code 0 also returns.
     */
    public static Typeface getFont(Context context,int type){
        Typeface typeface;
        switch (type){
            case 0:
                typeface =FontCache.getRegularFont(context);
                break;
            case 1:
                typeface =FontCache.getBlackFont(context);
                break;
            case 2:
                typeface =FontCache.getBoldFont(context);
                break;
            case 3:
                typeface =FontCache.getLightFont(context);
                break;
            case 4:
                typeface =FontCache.getMediumFont(context);
                break;
            case 5:
                typeface =FontCache.getOSBoldFont(context);
                break;
            case 6:
                typeface =FontCache.getOSBoldItalic(context);
                break;
            case 7:
                typeface =FontCache.getOSExtraBold(context);
                break;
            case 8:
                typeface =FontCache.getOSExtraBoldItalic(context);
                break;
            case 9:
                typeface =FontCache.getOSItalic(context);
                break;
            case 10:
                typeface =FontCache.getOSLight(context);
                break;
            case 11:
                typeface =FontCache.getOSLightItalic(context);
                break;
            case 12:
                typeface =FontCache.getOSRegular(context);
                break;
            case 13:
                typeface =FontCache.getOSSemiBold(context);
                break;
            case 14:
                typeface =FontCache.getSemiBoldItalic(context);
                break;
            case 15:
                typeface =FontCache.getCastleBold(context);
                break;
            default:
                typeface =FontCache.getRegularFont(context);
                break;
        }

        return typeface ;

        }


    /**
     * Replaces all but the last requiredLength characters with 'X': mask("12345678", 4) gives
     * "XXXX5678". A string of exactly requiredLength characters returns unchanged because the mask
     * array is empty, a shorter one is returned as is, and null or empty input yields "".
     */
    public static String mask(String inStr, int requiredLength) {

        if (!TextUtils.isEmpty(inStr)){
            if (inStr.length() >= requiredLength) {
                String lastPart = inStr.substring(inStr.length() - requiredLength);
                char[] mask = new char[inStr.length() - requiredLength];
                Arrays.fill(mask, 'X');
                return String.valueOf(mask) + lastPart;
            }
            return inStr;
        }else {
            return "";
        }
    }

    /**
     * Lower-cases each character that follows a letter or an apostrophe and upper-cases all
     * others, so "o'NEIL-smith" becomes "O'neil-Smith"; null is returned as null.
     */
    public static String toCamelCase(String toConvert) {
        if (toConvert == null) {
            return toConvert;
        }
        toConvert = toConvert.toUpperCase();

        int lengthOfArray = toConvert.length();
        char[] charArray = toConvert.toCharArray();

        if (lengthOfArray > 0) {
            charArray[0] = Character.toUpperCase(charArray[0]);
        }
        for (int i = 1; i < lengthOfArray; i++) {
            if (Character.isLetter(charArray[i - 1]) || charArray[i - 1] == '\'') {
                charArray[i] = Character.toLowerCase(charArray[i]);
            } else {
                charArray[i] = Character.toUpperCase(charArray[i]);
            }
        }
        return String.valueOf(charArray);
    }

    /**
     * A BitmapDrawable holding a bitmap returns that bitmap itself; any other drawable is drawn
     * into a new ARGB_8888 bitmap of its intrinsic size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        Bitmap bitmap;
        // A drawable without a positive intrinsic width and height gets a 1x1 bitmap, so
        // createBitmap never receives a zero or negative size.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Shows the keyboard with SHOW_FORCED when isOpen is true, otherwise hides it through the
     * view's window token; no result is returned.
     */
    public static void openCloseKeyBord(Activity activity, View editText, boolean isOpen){
        if (isOpen){
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager. SHOW_FORCED);
        }else {
            InputMethodManager imm =
                    (InputMethodManager) activity.getSystemService(Context.
                            INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(),
                    0);
        }
    }

    /**
     * Codes 0 to 3 map to fixed type strings and every other code maps to "ALL".
     */
    public static String getFieldType(Context context, int fieldType){
        String type ;
        switch (fieldType){
            case 0 :
                type = "CIVID" ;
                break;
            case 1 :
                type = "PASS" ;
                break;
            case 2 :
                type = "GCCID" ;
                break;
            case 3 :
                type = "BEDID" ;
                break;
            default:
                type = "ALL" ;

        }
        return type ;
    }
}
