// Stand-in for CameraView's CameraListener (the camera is a device this JVM does not have): the
// callbacks of the stand-in CameraView. Members: onPictureTaken(PictureResult).
package com.otaliastudios.cameraview;

import androidx.annotation.NonNull;

/** Camera callbacks, called on the main thread; override the ones needed. */
public abstract class CameraListener {
    /** A picture asked for by CameraView.takePicture() is ready. */
    public void onPictureTaken(@NonNull PictureResult result) {
    }
}
