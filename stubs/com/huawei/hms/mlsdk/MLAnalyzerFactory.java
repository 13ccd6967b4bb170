// Stand-in for Huawei HMS ML Kit's MLAnalyzerFactory: hands out the stand-in text analyser (the
// real OCR engine cannot run on this JVM; see MLTextAnalyzer).
// Members: getInstance(), getLocalTextAnalyzer(MLLocalTextSetting).
package com.huawei.hms.mlsdk;

import com.huawei.hms.mlsdk.text.MLLocalTextSetting;
import com.huawei.hms.mlsdk.text.MLTextAnalyzer;

/** Creates analysers. */
public final class MLAnalyzerFactory {
    private static final MLAnalyzerFactory INSTANCE = new MLAnalyzerFactory();

    private MLAnalyzerFactory() {
    }

    public static MLAnalyzerFactory getInstance() {
        return INSTANCE;
    }

    /** An on-device text analyser with these settings. */
    public MLTextAnalyzer getLocalTextAnalyzer(MLLocalTextSetting setting) {
        return new MLTextAnalyzer(setting);
    }
}
