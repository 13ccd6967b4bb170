// Stand-in for CameraView's BitmapCallback (the camera is a device this JVM does not have):
// receives the bitmap decoded by PictureResult.toBitmap.
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/** Receives a decoded picture, or null when it could not be decoded. */
public interface BitmapCallback {
    void onBitmapReady(@Nullable Bitmap bitmap);
}
