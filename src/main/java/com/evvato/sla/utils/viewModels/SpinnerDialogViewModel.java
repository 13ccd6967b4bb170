/*
 * Builds the list content of a selection dialog. Each DialogObject becomes a
 * RowSingleSpinnerDialogViewModel sharing the same listener, selected item and view type, and the
 * rows go to a new DialogAdapter published through an observable field.
 */
package com.evvato.sla.utils.viewModels;

import androidx.databinding.ObservableField;

import com.evvato.sla.comman.BaseActivity;
import com.evvato.sla.interfaces.DialogObject;
import com.evvato.sla.interfaces.ItemSelectionListener;
import com.evvato.sla.interfaces.ViewModel;
import com.evvato.sla.utils.adapters.DialogAdapter;

import java.util.ArrayList;
import java.util.List;

public class SpinnerDialogViewModel {

    public ObservableField<DialogAdapter> dialogAdapter = new ObservableField<>();
    private List<ViewModel> mViewModelList = new ArrayList<ViewModel>();

    public SpinnerDialogViewModel(BaseActivity baseActivity,
                                  List<DialogObject> objects,
                                  ItemSelectionListener itemSelectionListener,
                                  DialogObject selectedItem,
                                  String currentViewType) {

        for (DialogObject rowObject : objects){
            mViewModelList.add(new
                    RowSingleSpinnerDialogViewModel(baseActivity, rowObject,
                    itemSelectionListener, selectedItem,currentViewType)) ;
        }

        // With no objects the adapter is never created and dialogAdapter stays null; otherwise the
        // adapter keeps this same list.
        if (mViewModelList.size()>0){
            dialogAdapter.set(new DialogAdapter(mViewModelList));
            dialogAdapter.get().notifyDataSetChanged();
        }

    }
}
