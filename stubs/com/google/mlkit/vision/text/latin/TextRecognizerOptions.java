// Stand-in for Google ML Kit's Latin-script TextRecognizerOptions: the real options pick an OCR
// model that cannot run on this JVM; the stand-in has one option set and nothing to choose.
// Members: DEFAULT_OPTIONS.
package com.google.mlkit.vision.text.latin;

/** Options for the Latin-script recogniser. */
public final class TextRecognizerOptions {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    private TextRecognizerOptions() {
    }
}
