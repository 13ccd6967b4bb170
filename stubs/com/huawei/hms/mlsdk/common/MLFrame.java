// Stand-in for Huawei HMS ML Kit's MLFrame: the real ML Kit runs an OCR engine that cannot run on
// this JVM; this one only holds the bitmap handed to the stand-in text analyser.
// Members: fromBitmap(Bitmap).
package com.huawei.hms.mlsdk.common;

import android.graphics.Bitmap;

/** An image to analyse. */
public final class MLFrame {
    private final Bitmap bitmap;

    private MLFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static MLFrame fromBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            throw new IllegalArgumentException("bitmap must not be null");
        }
        return new MLFrame(bitmap);
    }

    @Override
    public String toString() {
        return "MLFrame[" + bitmap.getWidth() + "x" + bitmap.getHeight() + "]";
    }
}
