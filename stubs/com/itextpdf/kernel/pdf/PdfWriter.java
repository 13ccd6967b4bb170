// Stand-in for com.itextpdf.kernel (iText is AGPL and not used here): where a PdfDocument made
// with it is saved (by Apache PDFBox) when the document is closed; the stream is then closed.
package com.itextpdf.kernel.pdf;

import java.io.OutputStream;

public class PdfWriter {
    final OutputStream out;

    public PdfWriter(OutputStream out) {
        if (out == null) throw new IllegalArgumentException("Output stream may not be null");
        this.out = out;
    }
}
