/*
 * Backs a bottom sheet with a title, a message and up to two buttons through data-binding
 * observables. The constructor stores the raw texts and callbacks, and initView copies them into
 * the observables. Each button click goes first to the FlashbarButtonClickListener and then to the
 * matching View.OnClickListener.
 */
package com.evvato.sla.civilIdUpdate.upload;

import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.sla.comman.BaseActivity;

public class FlashbarBottomSheetViewModel {

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> message = new ObservableField<>();
    public final ObservableField<String> negativeBtnText = new ObservableField<>();
    public final ObservableField<String> positiveBtnText = new ObservableField<>();
    /**
     * False by default, so the negative button stays hidden unless negative text is supplied.
     */
    public final ObservableField<Boolean> isNegativeBtnVisible = new ObservableField<>(false);

    private BaseActivity baseActivity;
    FlashbarButtonClickListener mFlashbarButtonClickListener;
    String mTitle;
    String mMessage;
    String mNegativeBtnText;
    String mPositiveBtnText;
    View.OnClickListener mOnNegativeBtnClicked;
    View.OnClickListener mOnPositiveBtnClicked;


    /**
     * Argument order is positive before negative for both the texts and the click callbacks, the
     * reverse of the field order above.
     */
    public FlashbarBottomSheetViewModel(BaseActivity baseActivity, String title, String message, String positiveBtnText, String negativeBtnText, FlashbarButtonClickListener flashbarButtonClickListener, View.OnClickListener onPositiveClick, View.OnClickListener onNegativeClick) {
        this.baseActivity = baseActivity;
        this.mTitle = title;
        this.mMessage = message;
        this.mPositiveBtnText = positiveBtnText;
        this.mNegativeBtnText = negativeBtnText;
        this.mFlashbarButtonClickListener = flashbarButtonClickListener;
        this.mOnPositiveBtnClicked = onPositiveClick;
        this.mOnNegativeBtnClicked = onNegativeClick;
        initView();
    }


    /**
     * A null text leaves its observable unset, so it stays null.
     */
    void initView () {
        if (mTitle!=null)  this.title.set(mTitle);
        if (mMessage!=null)  this.message.set(mMessage);
        if (mNegativeBtnText!=null) {
            isNegativeBtnVisible.set(true);
            this.negativeBtnText.set(mNegativeBtnText);
        }
        if (mPositiveBtnText!=null) this.positiveBtnText.set(mPositiveBtnText);
    }

    /**
     * Both mFlashbarButtonClickListener and mOnNegativeBtnClicked are dereferenced here, so both
     * must be non-null whenever this button can be clicked.
     */
    public void onNegativeBtnClicked(View view) {
        mFlashbarButtonClickListener.onNegativeBtnClicked();
        mOnNegativeBtnClicked.onClick(view);
    }

    public void onPositiveBtnClicked(View view) {
        mFlashbarButtonClickListener.onPositiveBtnClicked();
        mOnPositiveBtnClicked.onClick(view);
    }
}
