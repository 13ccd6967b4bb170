package com.evvato.sla.utils;

import android.graphics.Bitmap;

/**
 * Box blur over the pixel array: one horizontal and one vertical pass, each averaging the
 * 2 * radius + 1 pixels around a pixel, with edge pixels repeated past the border.
 */
public class BlurView {

    /**
     * Returns a blurred ARGB_8888 copy and leaves the given bitmap untouched. A null bitmap gives
     * null; a radius below 1 gives an unblurred copy.
     */
    public Bitmap fastBlur(Bitmap sentBitmap, int radius) {
        if (sentBitmap == null) {
            return null;
        }
        // A mutable copy lets setPixels write the result. copy returns null when it cannot
        // convert, and that null is passed back.
        Bitmap bitmap = sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (bitmap == null || radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Two full w*h int arrays: a 1000x1000 bitmap needs 8 MB on top of the bitmap.
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Each pass writes its result transposed, so the second pass blurs the columns and puts
        // the pixels back in their original order.
        blurRows(pixels, temp, w, h, radius);
        // Width and height are swapped because temp holds the image transposed.
        blurRows(temp, pixels, h, w, radius);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void blurRows(int[] src, int[] dst, int w, int h, int radius) {
        // Window size: radius 2 averages 5 pixels.
        int div = radius * 2 + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                // Index clamped to the row, so positions left of the edge repeat the first pixel.
                int p = src[row + Math.min(Math.max(i, 0), w - 1)];
                // >>> keeps alpha unsigned; >> would turn alpha above 127 negative.
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int x = 0; x < w; x++) {
                // Each sum is at most 255 * div, so each quotient is 0 to 255 and the shifted
                // channels never overlap.
                dst[x * h + y] = ((a / div) << 24) | ((r / div) << 16) | ((g / div) << 8) | (b / div);
                // Slide the window one pixel: drop the leftmost, add the next on the right.
                int out = src[row + Math.max(x - radius, 0)];
                int in = src[row + Math.min(x + radius + 1, w - 1)];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }
}
