// Stand-in for Google ML Kit's InputImage: the real ML Kit runs an OCR model that cannot run on
// this JVM; this one only holds the bitmap and its rotation for the stand-in text recogniser.
// Members: fromBitmap(Bitmap, int).
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/** An image to recognise, with the clockwise rotation that makes it upright. */
public final class InputImage {
    /**
     * Lacks ML Kit's getters such as getWidth and getRotationDegrees.
     */
    private final Bitmap bitmap;
    private final int rotationDegrees;

    private InputImage(Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
    }

    /** @param rotationDegrees 0, 90, 180 or 270 */
    @NonNull
    public static InputImage fromBitmap(@NonNull Bitmap bitmap, int rotationDegrees) {
        if (bitmap == null) {
            throw new NullPointerException("bitmap must not be null");
        }
        if (rotationDegrees != 0 && rotationDegrees != 90 && rotationDegrees != 180
                && rotationDegrees != 270) {
            throw new IllegalArgumentException("rotation must be 0, 90, 180 or 270, not "
                    + rotationDegrees);
        }
        return new InputImage(bitmap, rotationDegrees);
    }

    @Override
    public String toString() {
        return "InputImage[" + bitmap.getWidth() + "x" + bitmap.getHeight() + ", rotation "
                + rotationDegrees + "]";
    }
}
