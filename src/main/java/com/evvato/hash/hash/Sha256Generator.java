/*
 * Passes the input string to the native method generateSHA256 and returns its string result; the
 * library "native" is loaded when the class initializes.
 */
package com.evvato.hash.hash;

import android.content.Context;

public class Sha256Generator {
    static {
        System.loadLibrary("native");
    }


    private Context mContext;

    public Sha256Generator(Context context) {

        this.mContext = context;
    }

    public String getHash(String inputStr) {
        return generateSHA256(inputStr);
    }

    public native String generateSHA256(String inputStr);

}
