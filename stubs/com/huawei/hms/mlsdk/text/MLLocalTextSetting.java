// Stand-in for Huawei HMS ML Kit's MLLocalTextSetting: the settings of the on-device OCR engine,
// which cannot run on this JVM; the stand-in analyser keeps them but reads its text from the Java
// system property "ocr.text". Members: OCR_DETECT_MODE, Factory(), setOCRMode(int), setLanguage(String),
// create().
package com.huawei.hms.mlsdk.text;

/** Settings of the on-device text analyser. */
public final class MLLocalTextSetting {
    /** Each image is detected on its own. */
    public static final int OCR_DETECT_MODE = 1;

    private final int ocrMode;
    private final String language;

    private MLLocalTextSetting(int ocrMode, String language) {
        this.ocrMode = ocrMode;
        this.language = language;
    }

    @Override
    public String toString() {
        return "MLLocalTextSetting[ocrMode " + ocrMode + ", language " + language + "]";
    }

    /** Builds a setting. */
    public static final class Factory {
        private int ocrMode = OCR_DETECT_MODE;
        private String language = "en";

        public Factory() {
        }

        public Factory setOCRMode(int ocrMode) {
            this.ocrMode = ocrMode;
            return this;
        }

        public Factory setLanguage(String language) {
            if (language == null) {
                throw new IllegalArgumentException("language must not be null");
            }
            this.language = language;
            return this;
        }

        public MLLocalTextSetting create() {
            return new MLLocalTextSetting(ocrMode, language);
        }
    }
}
