/*
 * Holds a decoded Bitmap together with the File it came from or was saved to, and lets the pair
 * travel between Android components as a Parcelable. The parcel constructor reads values in the
 * same order writeToParcel writes them, and CREATOR rebuilds instances from that data.
 */
package com.evvato.sla.civilIdUpdate.upload;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class BitmapImageModel implements Parcelable {
    private Bitmap imageBitmap;
    private File bitmapFile;

    public BitmapImageModel() {
    }

    /**
     * Read order must match writeToParcel: bitmap first, then file. Either one comes back null if
     * it was null when written.
     */
    protected BitmapImageModel(Parcel in) {
        imageBitmap = (Bitmap) in.readValue(Bitmap.class.getClassLoader());
        bitmapFile = (File) in.readValue(File.class.getClassLoader());
    }

    public File getBitmapFile() {
        return bitmapFile;
    }

    public void setBitmapFile(File bitmapFile) {
        this.bitmapFile = bitmapFile;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public void setImageBitmap(Bitmap imageBitmap) {
        this.imageBitmap = imageBitmap;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(imageBitmap);
        dest.writeValue(bitmapFile);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BitmapImageModel> CREATOR = new Creator<BitmapImageModel>() {
        @Override
        public BitmapImageModel createFromParcel(Parcel in) {
            return new BitmapImageModel(in);
        }

        @Override
        public BitmapImageModel[] newArray(int size) {
            return new BitmapImageModel[size];
        }
    };
}
