// Stand-in for com.itextpdf.kernel (iText is AGPL and not used here): appends a page range of a
// source PdfDocument to a destination PdfDocument with Apache PDFBox (PDDocument.importPage).
// Only the members PdfUtils calls.
package com.itextpdf.kernel.utils;

import com.itextpdf.kernel.pdf.PdfDocument;

import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.IOException;

public class PdfMerger {
    private final PdfDocument destination;

    public PdfMerger(PdfDocument destination) {
        this.destination = destination;
    }

    /** Appends pages fromPage..toPage (1-based, inclusive) of {@code from}, in order. */
    public PdfMerger merge(PdfDocument from, int fromPage, int toPage) throws IOException {
        int count = from.getNumberOfPages();
        if (count == 0 && fromPage == 1 && toPage == 0) return this; // empty source: nothing to add
        if (fromPage < 1 || toPage > count || fromPage > toPage) {
            throw new IllegalArgumentException("Page range " + fromPage + ".." + toPage
                    + " is outside 1.." + count);
        }
        PDDocument src = from.getPDDocument();
        PDDocument dest = destination.getPDDocument();
        for (int i = fromPage; i <= toPage; i++) {
            // Pages only; iText's merger by default also copies outlines and tags.
            dest.importPage(src.getPage(i - 1));
        }
        from.addUser(destination);
        return this;
    }
}
