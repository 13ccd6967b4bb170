// Stand-in for CameraView's controls.Mode (the camera is a device this JVM does not have): what
// the stand-in CameraView is set up for. PICTURE is the default; VIDEO makes it stream frames.
package com.otaliastudios.cameraview.controls;

/** The capture mode of a CameraView. */
public enum Mode {
    /** Taking pictures (the default). */
    PICTURE,
    /** Video: while open, frames are fed to the frame processors. */
    VIDEO
}
