// Stand-in for CameraView's frame.Frame (the camera is a device this JVM does not have): one
// preview frame made by the stand-in CameraView, an NV21 byte[] of width*height*3/2 bytes.
// Members: getData(), getSize(); the constructor is for CameraView.
package com.otaliastudios.cameraview.frame;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.size.Size;

/** A preview frame: its data and its size. */
public final class Frame {
    private final Object data;
    private final Size size;

    public Frame(@NonNull Object data, @NonNull Size size) {
        this.data = data;
        this.size = size;
    }

    /** The frame's data (here a byte[] in NV21 layout), as the type the caller asks for. */
    @SuppressWarnings("unchecked")
    @NonNull
    public <T> T getData() {
        return (T) data;
    }

    @NonNull
    public Size getSize() {
        return size;
    }
}
