// Stand-in for Google ML Kit text recognition: the real ML Kit runs an OCR model that cannot run
// on this JVM; the stand-in recogniser "reads" whatever the Java system property "ocr.text" holds
// (empty text when it is unset). Members: getClient(TextRecognizerOptions).
package com.google.mlkit.vision.text;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

/** Creates text recognisers. */
public final class TextRecognition {
    /** The Java system property holding the text that every image is recognised as. */
    static final String TEXT_PROPERTY = "ocr.text";

    private TextRecognition() {
    }

    @NonNull
    public static TextRecognizer getClient(@NonNull TextRecognizerOptions options) {
        if (options == null) {
            throw new NullPointerException("options must not be null");
        }
        // The options are only checked for null here; ML Kit picks the script model from them.
        return new PropertyTextRecognizer();
    }

    /** Recognises every image as the current value of the "ocr.text" property. */
    private static final class PropertyTextRecognizer implements TextRecognizer {
        @NonNull
        @Override
        public Task<Text> process(@NonNull InputImage image) {
            if (image == null) {
                return Tasks.forException(new NullPointerException("image must not be null"));
            }
            String text = System.getProperty(TEXT_PROPERTY, "");
            Log.d("TextRecognition", "recognised " + image + " as \"" + text + "\"");
            return Tasks.forResult(new Text(text));
        }
    }
}
