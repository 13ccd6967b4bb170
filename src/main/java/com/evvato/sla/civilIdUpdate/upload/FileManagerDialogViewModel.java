/*
 * Forwards the camera, gallery and dismiss click handlers of a bound view to the
 * FileManagerListener given at construction. That listener must be non-null before any click
 * arrives.
 */
package com.evvato.sla.civilIdUpdate.upload;

import android.view.View;

import com.evvato.sla.comman.BaseActivity;

public class FileManagerDialogViewModel {

    private BaseActivity mBaseActivity;
    private FileManagerListener mFileManagerListener;

    public FileManagerDialogViewModel(BaseActivity mBaseActivity, FileManagerListener mFileManagerListener) {
        this.mBaseActivity = mBaseActivity;
        this.mFileManagerListener = mFileManagerListener;

    }

    public void onCameraClicked(View v) {
        mFileManagerListener.onCameraClicked();
    }

    public void onGalleryClicked(View v) {
        mFileManagerListener.onGalleryClicked();
    }

    public void onDismissed(View v) {
        mFileManagerListener.onDismissClicked();
    }
}
