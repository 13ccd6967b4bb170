// Stand-in for com.itextpdf.kernel (iText is AGPL and not used here): wraps an Apache PDFBox
// PDDocument. new PdfDocument(PdfReader) loads a source; new PdfDocument(PdfWriter) starts an
// empty destination that close() saves to the writer's stream. Pages imported into a destination
// still refer to their source, so a source's close() waits until every destination that took
// pages from it has been saved. Only the members PdfUtils calls (plus what PdfMerger needs).
package com.itextpdf.kernel.pdf;

import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashSet;
import java.util.Set;

public class PdfDocument implements Closeable {
    private final PDDocument document;
    private final PdfWriter writer;              // null for a source document
    private final Set<PdfDocument> sources = new LinkedHashSet<>();    // for a destination
    private final Set<PdfDocument> openUsers = new LinkedHashSet<>();  // for a source
    private boolean closeRequested;
    private boolean closed;

    public PdfDocument(PdfReader reader) throws IOException {
        // Closes the reader's stream as soon as the PDF is loaded; iText's PdfReader reads such a
        // stream to the end but leaves it open.
        try (InputStream in = reader.in) {
            this.document = PDDocument.load(in);
        }
        this.writer = null;
    }

    public PdfDocument(PdfWriter writer) {
        this.document = new PDDocument();
        this.writer = writer;
    }

    public int getNumberOfPages() {
        return document.getNumberOfPages();
    }

    /** The PDFBox document behind this one (used by PdfMerger). */
    public PDDocument getPDDocument() {
        return document;
    }

    /** Records that {@code destination} holds pages of this document (used by PdfMerger). */
    public void addUser(PdfDocument destination) {
        openUsers.add(destination);
        destination.sources.add(this);
    }

    @Override
    public void close() throws IOException {
        if (closed) return;
        if (writer == null) {
            closeRequested = true;
            if (openUsers.isEmpty()) {
                closed = true;
                document.close();
            }
            return;
        }
        closed = true;
        try {
            OutputStream out = writer.out;
            try {
                document.save(out);
            } finally {
                out.close();
            }
        } finally {
            try {
                document.close();
            } finally {
                for (PdfDocument source : sources) {
                    source.openUsers.remove(this);
                    if (source.closeRequested) source.close();
                }
                sources.clear();
            }
        }
    }
}
