// Stand-in for CameraView's frame.FrameProcessor (the camera is a device this JVM does not have):
// receives each preview frame that the stand-in CameraView makes in VIDEO mode.
package com.otaliastudios.cameraview.frame;

import androidx.annotation.NonNull;

/** Processes preview frames. */
public interface FrameProcessor {
    void process(@NonNull Frame frame);
}
