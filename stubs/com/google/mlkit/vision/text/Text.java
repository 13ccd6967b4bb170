// Stand-in for Google ML Kit's recognised Text: the real one comes from an OCR model that cannot
// run on this JVM; this one holds the text that the stand-in recogniser read from the Java
// system property "ocr.text". Members: getText().
package com.google.mlkit.vision.text;

import androidx.annotation.NonNull;

/** The text recognised in an image. */
public final class Text {
    /**
     * No text blocks, unlike ML Kit.
     */
    private final String text;

    Text(String text) {
        this.text = text;
    }

    /** All recognised text (empty when none). */
    @NonNull
    public String getText() {
        return text;
    }
}
