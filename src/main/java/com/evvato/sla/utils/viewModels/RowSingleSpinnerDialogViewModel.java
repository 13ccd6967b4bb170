/*
 * View model for one row of a single-choice list dialog: it shows the row object's string form in
 * fixed colors and reports that object to a selection listener when the row is clicked.
 * SpinnerDialogViewModel builds one per object, and DialogAdapter maps this class to its row
 * layout.
 */
package com.evvato.sla.utils.viewModels;

import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.sla.R;
import com.evvato.sla.comman.BaseActivity;
import com.evvato.sla.interfaces.DialogObject;
import com.evvato.sla.interfaces.ItemSelectionListener;
import com.evvato.sla.interfaces.ViewModel;

public class RowSingleSpinnerDialogViewModel implements ViewModel {

    public final ObservableField<String> rowItem ;
    public final ObservableField<Integer> txtColor ;
    public final ObservableField<Integer> highlightColor ;
    private DialogObject mCurrentObject;
    private ItemSelectionListener mItemSelectionListener;


    public RowSingleSpinnerDialogViewModel(BaseActivity baseActivity,
                                           DialogObject currentObject,
                                           ItemSelectionListener itemSelectionListener,
                                           DialogObject selectedItem,
                                           String currentViewType) {
        this.rowItem = new ObservableField<>() ;
        this.txtColor = new ObservableField<>() ;
        this.highlightColor = new ObservableField<>() ;
        this.mItemSelectionListener = itemSelectionListener;

        // Text is always black and highlight always white, both read from resources through the
        // activity.
        this.txtColor.set(baseActivity.getResources().getColor(R.color.black));
        this.highlightColor.set(baseActivity.getResources().getColor(R.color.white));
        this.mCurrentObject = currentObject;
        // String.valueOf takes the label from the object's toString and yields "null" for a null
        // object.
        this.rowItem.set(String.valueOf(currentObject));

    }

    /**
     * Passes this row's object, not the clicked view, to the listener.
     */
    public void OnItemClicked(View view){
        mItemSelectionListener.onItemSelected(mCurrentObject);
    }

    @Override
    public void close() {

    }
}
