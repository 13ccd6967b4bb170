/*
 * Holds observable text for a message dialog and forwards its button clicks to listeners supplied
 * by the caller. Both constructors fill title, subtitle and button text, with the subtitle passed
 * through Html.fromHtml first. The five-argument constructor stores only the button listener,
 * while the six-argument one also stores a dismiss listener.
 */
package com.evvato.sla.utils.viewModels;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.sla.comman.BaseActivity;

public class DialogViewModel {
    private View.OnClickListener mButtonClickListener;
    private View.OnClickListener mDismissCLickListener;
    private BaseActivity mBaseActivity;
    /**
     * Public observable fields let a binding layout read these values and update when they are
     * set.
     */
    public ObservableField<String> title;
    public ObservableField<Spanned> subTitle;
    public ObservableField<String> buttonText;
    /**
     * Both constructors create this field empty and leave it unset.
     */
    public ObservableField<Boolean> isCancelVisible;

    public DialogViewModel(BaseActivity baseActivity,
                           String title,
                           String subTitle,
                           String buttonText,
                           View.OnClickListener onClickListener){
        this.mBaseActivity = baseActivity;
        this.title = new ObservableField<>();
        this.subTitle = new ObservableField<>();
        this.buttonText = new ObservableField<>();
        this.isCancelVisible = new ObservableField<>();

        this.title.set(title);
        // The subtitle is parsed as HTML, so markup in subTitle is rendered instead of shown as
        // text.
        this.subTitle.set(Html.fromHtml(subTitle));
        this.buttonText.set(buttonText);
        this.mButtonClickListener = onClickListener;
    }

    public DialogViewModel(BaseActivity baseActivity,
                           String title,
                           String subTitle,
                           String buttonText,
                           View.OnClickListener onClickListener,
                           View.OnClickListener dismissOnClickListener){
        this.mBaseActivity = baseActivity;
        this.title = new ObservableField<>();
        this.subTitle = new ObservableField<>();
        this.buttonText = new ObservableField<>();
        this.isCancelVisible = new ObservableField<>();

        this.title.set(title);
        this.subTitle.set(Html.fromHtml(subTitle));
        this.buttonText.set(buttonText);
        this.mDismissCLickListener = dismissOnClickListener;
        this.mButtonClickListener = onClickListener;
    }

    /**
     * Hands the clicked view unchanged to the listener given at construction.
     */
    public void onButtonClick(View view){
        mButtonClickListener.onClick(view);
    }

    /**
     * Calls the dismiss listener, which only the six-argument constructor assigns.
     */
    public void onDismissClick(View view){
        mDismissCLickListener.onClick(view);
    }
}
