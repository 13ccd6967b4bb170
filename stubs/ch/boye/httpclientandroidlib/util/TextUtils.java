// Stand-in for ch.boye.httpclientandroidlib (not served here): isEmpty, as MultipartRequest calls it.
package ch.boye.httpclientandroidlib.util;

public final class TextUtils {
    private TextUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
