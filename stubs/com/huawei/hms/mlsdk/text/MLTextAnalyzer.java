// Stand-in for Huawei HMS ML Kit's MLTextAnalyzer: the real on-device OCR engine cannot run on
// this JVM; the stand-in recognises every frame as the Java system property "ocr.text" (empty text
// when it is unset). Members: asyncAnalyseFrame(MLFrame); the constructor is for MLAnalyzerFactory.
package com.huawei.hms.mlsdk.text;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

/** Recognises text in frames. */
public final class MLTextAnalyzer {
    /** The Java system property holding the text that every frame is recognised as. */
    static final String TEXT_PROPERTY = "ocr.text";

    private final MLLocalTextSetting setting;

    /** Made by MLAnalyzerFactory.getLocalTextAnalyzer. */
    public MLTextAnalyzer(MLLocalTextSetting setting) {
        if (setting == null) {
            throw new IllegalArgumentException("setting must not be null");
        }
        this.setting = setting;
    }

    /** A task that succeeds with the text of the frame: the current value of "ocr.text". */
    public Task<MLText> asyncAnalyseFrame(MLFrame frame) {
        if (frame == null) {
            return new DoneTask<>(null, new IllegalArgumentException("frame must not be null"));
        }
        String text = System.getProperty(TEXT_PROPERTY, "");
        Log.d("MLTextAnalyzer", "recognised " + frame + " with " + setting + " as \"" + text + "\"");
        return new DoneTask<>(new MLText(text), null);
    }

    /** A task that is already done; its listeners are called through the main looper. */
    private static final class DoneTask<T> extends Task<T> {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final T result;
        private final Exception error;

        DoneTask(T result, Exception error) {
            this.result = result;
            this.error = error;
        }

        @Override
        public Task<T> addOnSuccessListener(final OnSuccessListener<T> listener) {
            if (error == null && listener != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(result);
                    }
                });
            }
            return this;
        }

        @Override
        public Task<T> addOnFailureListener(final OnFailureListener listener) {
            if (error != null && listener != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure(error);
                    }
                });
            }
            return this;
        }
    }
}
