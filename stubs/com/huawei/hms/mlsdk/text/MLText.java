// Stand-in for Huawei HMS ML Kit's MLText: the real one comes from an OCR engine that cannot run
// on this JVM; this one holds the text the stand-in analyser read from the Java system property
// "ocr.text". Members: getStringValue().
package com.huawei.hms.mlsdk.text;

/** The text recognised in a frame. */
public final class MLText {
    private final String stringValue;

    MLText(String stringValue) {
        this.stringValue = stringValue;
    }

    /** All recognised text (empty when none). */
    public String getStringValue() {
        return stringValue;
    }
}
