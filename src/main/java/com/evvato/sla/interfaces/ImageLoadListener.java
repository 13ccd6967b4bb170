/*
 * Callback pair reporting whether an image load succeeded or failed.
 */
package com.evvato.sla.interfaces;

public interface ImageLoadListener {
    void onImageLoadSuccess();
    void onImageLoadFailure();
}
