/*
 * Saves a Bitmap as a PNG file in the app's external files directory, and asks the system to show
 * an image file in a viewer app.
 */
package com.evvato.sla.civilIdUpdate.upload;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * The whole PNG is built in memory before the file is opened, and an existing file of the same
     * name is overwritten. An IOException from opening or writing reaches the caller after the
     * stream is closed.
     */
    public static File bitmapToFile(Context context, Bitmap bitmap, String fileName) throws IOException {
        FileOutputStream fileOutputStream = null;

        File f = new File(context.getExternalFilesDir(null), fileName);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 10 /*ignored for PNG*/, baos);
        byte[] bitmapdata = baos.toByteArray();

        try {
            fileOutputStream = new FileOutputStream(f);
            fileOutputStream.write(bitmapdata);
        } finally {
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        }
        return f;
    }

    public static void openFile(Context context, File file) {

        // Create URI
        Uri uri = Uri.fromFile(file);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "image/png");

        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            // Any failure to start a viewer, including having no app for image/png, shows a short
            // toast instead of throwing.
            context.startActivity(intent);
        }catch (Exception e) {
            Toast.makeText(context, "Error opening file", Toast.LENGTH_SHORT).show();
        }
    }
}
