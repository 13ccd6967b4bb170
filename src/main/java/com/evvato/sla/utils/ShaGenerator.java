package com.evvato.sla.utils;

import android.content.Context;

import com.evvato.hash.hash.Sha256Generator;

/**
 * Hashes through the native library rather than MessageDigest.
 */
public class ShaGenerator {

    /**
     * Returns the SHA-256 of value as 64 lowercase hex characters, as produced by the "native"
     * library.
     */
    public static String getShaFromLibrary(Context context, String value) {
        // Nothing is kept between calls; each call builds its own Sha256Generator from the
        // caller's Context.
        return new Sha256Generator(context).getHash(value);
    }
}
