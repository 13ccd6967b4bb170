// Stand-in for Google ML Kit's TextRecognizer: the real one runs an OCR model that cannot run on
// this JVM; the stand-in's recognised text is the Java system property "ocr.text".
// Members: process(InputImage).
package com.google.mlkit.vision.text;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

/** Recognises text in images. */
public interface TextRecognizer {
    /** A task that completes with the text found in the image. */
    @NonNull
    Task<Text> process(@NonNull InputImage image);
}
