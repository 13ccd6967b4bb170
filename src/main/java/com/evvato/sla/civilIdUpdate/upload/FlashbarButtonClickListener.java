package com.evvato.sla.civilIdUpdate.upload;

/**
 * Button callbacks for the bottom sheet, invoked before the per-button click listeners.
 */
public interface FlashbarButtonClickListener {
    void onNegativeBtnClicked();
    void onPositiveBtnClicked();
}
