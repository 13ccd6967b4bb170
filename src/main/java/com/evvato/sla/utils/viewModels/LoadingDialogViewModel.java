/*
 * Holds one observable title for a loading dialog, set once from the constructor argument.
 */
package com.evvato.sla.utils.viewModels;

import androidx.databinding.ObservableField;

import com.evvato.sla.comman.BaseActivity;

public class LoadingDialogViewModel {
    private BaseActivity mBaseActivity;
    public ObservableField<String> title;

    public LoadingDialogViewModel(BaseActivity baseActivity,
                           String title){
        this.title = new ObservableField<>();

        this.title.set(title);

    }

}
