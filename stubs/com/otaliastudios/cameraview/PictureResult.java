// Stand-in for CameraView's PictureResult (the camera is a device this JVM does not have): the
// JPEG picture made by the stand-in CameraView.takePicture(). Members: toBitmap(BitmapCallback).
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

/** A taken picture, held as JPEG bytes. */
public final class PictureResult {
    private final byte[] jpeg;

    PictureResult(byte[] jpeg) {
        this.jpeg = jpeg;
    }

    /** Decodes the JPEG and hands the bitmap (null if it cannot be decoded) to the callback on the main thread. */
    public void toBitmap(@NonNull final BitmapCallback callback) {
        // Decodes here, on the caller's thread; CameraView decodes in the background.
        final Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onBitmapReady(bitmap);
            }
        });
    }
}
