package com.evvato.sla.civilIdUpdate.upload;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfReader;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.kernel.utils.PdfMerger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PdfUtils {

    /**
     * Merges the two URIs, in order; outputUri is ignored. The output always overwrites
     * "merged_file.pdf" in the documents directory.
     */
    public static File mergeAndSavePdfFiles(Uri pdfUri1, Uri pdfUri2, Uri outputUri, Context context) throws IOException {
        File outputFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "merged_file.pdf");

        // Try-with-resources closes all three documents even if merging fails, and closing the
        // merged document finishes writing the file.
        try (
                // Create PdfReader instances to read the input PDFs
                PdfDocument pdfDocument1 = new PdfDocument(new PdfReader(context.getContentResolver().openInputStream(pdfUri1)));
                PdfDocument pdfDocument2 = new PdfDocument(new PdfReader(context.getContentResolver().openInputStream(pdfUri2)));

                // Create a PdfWriter to write the merged output PDF
                PdfDocument mergedDocument = new PdfDocument(new PdfWriter(new FileOutputStream(outputFile)))
        ) {
            // Create a PdfMerger to merge PDF documents
            PdfMerger pdfMerger = new PdfMerger(mergedDocument);
            pdfMerger.merge(pdfDocument1, 1, pdfDocument1.getNumberOfPages());
            pdfMerger.merge(pdfDocument2, 1, pdfDocument2.getNumberOfPages());
        }

        return outputFile;
    }

    /**
     * Copies every page of the first PDF into "merged_file.pdf", overwriting the file the merge
     * method writes; outputUri is ignored.
     */
    public static File savePdfFiles(Uri pdfUri, Uri outputUri, Context context) throws IOException {
        File outputFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "merged_file" + ".pdf");

        try (
                // Create a PdfReader instance to read the input PDF
                PdfDocument pdfDocument1 = new PdfDocument(new PdfReader(context.getContentResolver().openInputStream(pdfUri)));

                // Create a PdfWriter to write the output PDF
                PdfDocument mergedDocument = new PdfDocument(new PdfWriter(new FileOutputStream(outputFile)))
        ) {
            // Create a PdfMerger to copy the pages
            PdfMerger pdfMerger = new PdfMerger(mergedDocument);
            pdfMerger.merge(pdfDocument1, 1, pdfDocument1.getNumberOfPages());
        }

        return outputFile;
    }

    /**
     * Builds a timestamped path but creates no file. Names made within the same second collide;
     * for example, "merged_file_20240101_120000.pdf".
     */
    public static Uri getOutputUri(Context context) {
        File externalDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String timestamp = sdf.format(new Date());
        String fileName = "merged_file_" + timestamp + ".pdf";
        return Uri.fromFile(new File(externalDir, fileName));
    }

    public static Uri getOutputImageUri(Context context) {
        File externalDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String timestamp = sdf.format(new Date());
        String fileName = "merged_image_" + timestamp + ".png";
        return Uri.fromFile(new File(externalDir, fileName));
    }

    /**
     * The file is handed to the viewer as a FileProvider content Uri. A failure to open, including
     * when no PDF viewer is installed, is swallowed silently.
     */
    public static void openPdfFile(Context context, File pdfFile) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", pdfFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        }catch (Exception e){}
    }

    public static void openPdfFile(Context context, Uri pdfUri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(pdfUri, "application/pdf");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        }catch (Exception e){}
    }
}
