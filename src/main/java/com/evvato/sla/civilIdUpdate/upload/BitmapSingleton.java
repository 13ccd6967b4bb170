/*
 * Keeps one process-wide Bitmap that callers set from a file path and read back later. setBitmap
 * uses the path's extension to choose between a bundled PDF icon and decoding the file itself.
 * clearBitmap recycles the bitmap, after which any reference taken earlier from getBitmap can no
 * longer be drawn.
 */
package com.evvato.sla.civilIdUpdate.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evvato.sla.R;

public class BitmapSingleton {

    private static BitmapSingleton instance;

    private Bitmap bitmap;

    private BitmapSingleton() {}

    public static synchronized BitmapSingleton getInstance() {
        if (instance == null) {
            instance = new BitmapSingleton();
        }
        return instance;
    }

    public void setBitmap(String filePath, Context context) {
        getIconForFile(filePath,context);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void clearBitmap() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    /**
     * A path without a usable extension leaves the held bitmap unchanged. For example, "scan.PDF"
     * gives "pdf" and the icon, while "photo" or "photo." gives null.
     */
    public void getIconForFile(String filePath, Context context) {
        String extension = getFileExtension(filePath);
        if (extension != null) {
            switch (extension.toLowerCase()) {
                // PDFs get a placeholder icon, anything else is decoded as an image
                case "pdf":
                    bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_pdf_new);
                    break;
                default:
                    // decodeFile returns null for an unreadable or non-image file, and that null
                    // replaces any earlier bitmap.
                    bitmap = BitmapFactory.decodeFile(filePath);
            }
        }
    }

    private String getFileExtension(String filePath) {
        int lastDotIndex = filePath.lastIndexOf(".");
        if (lastDotIndex != -1 && lastDotIndex < filePath.length() - 1) {
            return filePath.substring(lastDotIndex + 1);
        }
        return null;
    }

}
