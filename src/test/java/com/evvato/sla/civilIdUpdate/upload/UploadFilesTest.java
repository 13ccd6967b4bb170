/*
 * Checks upload support under Robolectric: the multipart body that MultipartRequest builds for a
 * file and a text field, and the PDF merge and view helpers in PdfUtils. Each test writes real
 * PDFs with PDFBox into the app's cache directory through the pdf helper. It then reads the result
 * back, either by splitting the request body on its boundary, by loading the merged file with
 * PDFBox, or by querying the content URI that the view intent carries.
 */
package com.evvato.sla.civilIdUpdate.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.evvato.sla.comman.AppController;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UploadFilesTest {

    /**
     * Writes a PDF of the given number of blank pages into the cache directory under this name and
     * returns the file, so a later call with the same name overwrites the earlier file.
     */
    private static File pdf(String name, int pages) throws Exception {
        File file = new File(AppController.getInstance().getCacheDir(), name);
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < pages; i++) document.addPage(new PDPage());
            document.save(file);
        }
        return file;
    }

    @Test
    public void multipartBodyCarriesTheFileAndTextParts() throws Exception {
        File file = pdf("front.pdf", 1);
        Map<String, File> files = new HashMap<>();
        files.put("file", file);
        Map<String, String> texts = new HashMap<>();
        texts.put("identity", "281234567890");
        MultipartRequest request = new MultipartRequest("http://127.0.0.1/upload", error -> { }, response -> { }, files, texts, null);

        String contentType = request.getBodyContentType();
        assertTrue(contentType, contentType.startsWith("multipart/form-data; boundary="));
        // The boundary is everything after the first '=', which holds because the line above
        // checked the multipart/form-data; boundary= prefix.
        String boundary = contentType.substring(contentType.indexOf('=') + 1);
        byte[] body = request.getBody();
        // ISO-8859-1 maps each byte to exactly one char and back, so the PDF's binary bytes
        // survive the trip through a String and can be compared exactly below.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        // Splitting on the delimiter leaves the closing '--' and CRLF as the last piece, which
        // shows the body ends with the close delimiter and nothing after it.
        String[] parts = text.split("--" + boundary);
        assertEquals("--\r\n", parts[parts.length - 1]);

        String filePart = Arrays.stream(parts).filter(p -> p.contains("name=\"file\"")).findFirst().get();
        assertTrue(filePart.contains("filename=\"front.pdf\""));
        assertTrue(filePart.contains("Content-Type: application/pdf"));
        // The content starts after the blank line that ends the part headers and stops two chars
        // before the part's end, dropping the CRLF that comes before the next delimiter.
        String content = filePart.substring(filePart.indexOf("\r\n\r\n") + 4, filePart.length() - 2);
        assertArrayEquals(Files.readAllBytes(file.toPath()), content.getBytes(StandardCharsets.ISO_8859_1));
        String textPart = Arrays.stream(parts).filter(p -> p.contains("name=\"identity\"")).findFirst().get();
        // The value must follow the blank line directly and be closed by a single CRLF.
        assertTrue(textPart.endsWith("\r\n\r\n281234567890\r\n"));
    }

    @Test
    public void mergedPdfHoldsThePagesOfBoth() throws Exception {
        Uri front = Uri.fromFile(pdf("front.pdf", 2));
        Uri back = Uri.fromFile(pdf("back.pdf", 1));
        // A two-page and a one-page input must give three pages, so every page of both inputs is
        // kept, even with a null third argument.
        File merged = PdfUtils.mergeAndSavePdfFiles(front, back, null, AppController.getInstance());
        try (PDDocument document = PDDocument.load(merged)) {
            assertEquals(3, document.getNumberOfPages());
        }
    }

    @Test
    public void mergedPdfOpensInAViewerThroughAContentUri() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Unlike the test above, this one passes the output URI from getOutputUri.
        File merged = PdfUtils.mergeAndSavePdfFiles(Uri.fromFile(pdf("front.pdf", 1)), Uri.fromFile(pdf("back.pdf", 1)),
                PdfUtils.getOutputUri(activity), activity);
        PdfUtils.openPdfFile(activity, merged);
        // Robolectric records started activities instead of launching them, so the view intent can
        // be read back, and its data must be a content URI rather than a file URI.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals("content", view.getData().getScheme());
        // Querying the URI through the activity's resolver must resolve it to the merged file,
        // with the same display name and byte size as the file on disk.
        try (Cursor file = activity.getContentResolver().query(view.getData(), null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals(merged.getName(), file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(merged.length(), file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
