/*
 * Callbacks that FileManagerDialogViewModel invokes, one for each button click it receives.
 */
package com.evvato.sla.civilIdUpdate.upload;

public interface FileManagerListener {
    void onCameraClicked();
    void onGalleryClicked();
    void onDismissClicked();
}
