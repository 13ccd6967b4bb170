// Stand-in for CameraView (com.otaliastudios.cameraview): the camera is a device this JVM does not
// have. A plain FrameLayout that opens while its lifecycle owner is resumed; takePicture() hands
// its listeners a JPEG of a solid-colour picture sized like the view (640x480 when the view has no
// size), and in VIDEO mode it feeds a solid-colour 640x480 NV21 frame to its frame processors every
// 500 ms on the main looper. Members: setLifecycleOwner, getMode/setMode, addFrameProcessor,
// addCameraListener, takePicture, stopVideo.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;
import com.otaliastudios.cameraview.size.Size;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A camera preview that follows a lifecycle owner. */
public class CameraView extends FrameLayout {
    private static final String TAG = "CameraView";
    private static final int DEFAULT_WIDTH = 640;
    private static final int DEFAULT_HEIGHT = 480;
    private static final long FRAME_INTERVAL_MS = 500;
    private static final int JPEG_QUALITY = 90;
    /** The colour of every picture and frame: a light grey (Y 200, U and V 128 in NV21). */
    private static final int PICTURE_COLOR = Color.rgb(200, 200, 200);
    private static final byte FRAME_LUMA = (byte) 200;
    private static final byte FRAME_CHROMA = (byte) 128;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<CameraListener> listeners = new CopyOnWriteArrayList<>();
    private final List<FrameProcessor> processors = new CopyOnWriteArrayList<>();
    private Mode mode = Mode.PICTURE;
    private Lifecycle lifecycle;
    private boolean opened;
    private boolean streaming;

    private final DefaultLifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            openCamera();
        }

        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
            closeCamera();
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            closeCamera();
            owner.getLifecycle().removeObserver(this);
            lifecycle = null;
            listeners.clear();
            processors.clear();
        }
    };

    private final Runnable frameTick = new Runnable() {
        @Override
        public void run() {
            if (!streaming) {
                return;
            }
            // A fresh frame each tick; CameraView recycles its frames once process() returns, so a
            // processor must not keep one.
            Frame frame = makeFrame();
            // Processors run on the main looper here; CameraView calls them on a background
            // thread.
            for (FrameProcessor processor : processors) {
                processor.process(frame);
            }
            if (streaming) {
                mainHandler.postDelayed(this, FRAME_INTERVAL_MS);
            }
        }
    };

    public CameraView(@NonNull Context context) {
        super(context);
    }

    public CameraView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The camera opens when the owner resumes and closes when it pauses; when the owner is
     * destroyed the view lets go of it and of its listeners and processors.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        if (lifecycle != null) {
            lifecycle.removeObserver(lifecycleObserver);
            lifecycle = null;
            closeCamera();
        }
        if (owner != null) {
            lifecycle = owner.getLifecycle();
            // An owner that is already resumed calls onResume at once.
            lifecycle.addObserver(lifecycleObserver);
        }
    }

    @NonNull
    public Mode getMode() {
        return mode;
    }

    /** In VIDEO mode an open camera streams frames to the processors; in PICTURE mode it does not. */
    public void setMode(@NonNull Mode mode) {
        if (mode == null) {
            throw new NullPointerException("mode must not be null");
        }
        this.mode = mode;
        updateStreaming();
    }

    public void addFrameProcessor(@Nullable FrameProcessor processor) {
        if (processor != null) {
            processors.add(processor);
        }
    }

    public void addCameraListener(@NonNull CameraListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * Takes a picture: a JPEG of a solid-colour bitmap as large as the view, handed to every
     * listener's onPictureTaken on the main thread. Ignored while the camera is closed.
     */
    public void takePicture() {
        if (!opened) {
            Log.w(TAG, "takePicture() ignored: the camera is not open");
            return;
        }
        int width = getWidth() > 0 ? getWidth() : DEFAULT_WIDTH;
        int height = getHeight() > 0 ? getHeight() : DEFAULT_HEIGHT;
        final PictureResult result = new PictureResult(makeJpeg(width, height));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (CameraListener listener : listeners) {
                    listener.onPictureTaken(result);
                }
            }
        });
    }

    /** Stops a video recording; the stand-in never records one, so there is nothing to stop. */
    public void stopVideo() {
    }

    private void openCamera() {
        opened = true;
        updateStreaming();
    }

    private void closeCamera() {
        opened = false;
        updateStreaming();
    }

    private void updateStreaming() {
        boolean shouldStream = opened && mode == Mode.VIDEO;
        if (shouldStream && !streaming) {
            streaming = true;
            mainHandler.post(frameTick);
        } else if (!shouldStream && streaming) {
            streaming = false;
            mainHandler.removeCallbacks(frameTick);
        }
    }

    private static byte[] makeJpeg(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PICTURE_COLOR);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        bitmap.recycle();
        return out.toByteArray();
    }

    /** A solid-colour NV21 frame: a full-size Y plane, then interleaved V and U at quarter size. */
    private static Frame makeFrame() {
        int lumaSize = DEFAULT_WIDTH * DEFAULT_HEIGHT;
        byte[] data = new byte[lumaSize * 3 / 2];
        Arrays.fill(data, 0, lumaSize, FRAME_LUMA);
        Arrays.fill(data, lumaSize, data.length, FRAME_CHROMA);
        return new Frame(data, new Size(DEFAULT_WIDTH, DEFAULT_HEIGHT));
    }
}
