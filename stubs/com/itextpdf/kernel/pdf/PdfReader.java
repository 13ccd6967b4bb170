// Stand-in for com.itextpdf.kernel (iText is AGPL and not used here): a PDF source read from a
// stream; PdfDocument(PdfReader) loads it with Apache PDFBox. Only the members PdfUtils calls.
package com.itextpdf.kernel.pdf;

import java.io.IOException;
import java.io.InputStream;

public class PdfReader {
    final InputStream in;

    public PdfReader(InputStream in) throws IOException {
        if (in == null) throw new IOException("No input stream to read the PDF from");
        this.in = in;
    }
}
