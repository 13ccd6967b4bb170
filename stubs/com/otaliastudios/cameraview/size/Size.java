// Stand-in for CameraView's size.Size (the camera is a device this JVM does not have): the width
// and height of a frame. Members: getWidth(), getHeight(); the constructor is for CameraView.
package com.otaliastudios.cameraview.size;

/** A width and a height in pixels. */
public final class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
