/*
 * Gives the data-binding RecyclerView adapter its view models and a class-to-layout table whose
 * only entry maps RowSingleSpinnerDialogViewModel to row_single_spinner_dialog.
 */
package com.evvato.sla.utils.adapters;

import com.evvato.sla.R;
import com.evvato.sla.adapter.DataBindingRecyclerViewAdapter;
import com.evvato.sla.interfaces.ViewModel;
import com.evvato.sla.utils.viewModels.RowSingleSpinnerDialogViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialogAdapter extends DataBindingRecyclerViewAdapter {

    private List<ViewModel>  mViewModels;
    private Map<Class, Integer> mViewModelMap;

    public DialogAdapter(List<ViewModel> viewModels) {
        super(viewModels);
        // The reference is kept as given, so it is the same list passed to the superclass.
        mViewModels = viewModels;
        mViewModelMap = new HashMap<Class, Integer>();
        mViewModelMap.put(RowSingleSpinnerDialogViewModel.class, R.layout.row_single_spinner_dialog);
    }

    @Override
    public Map<Class, Integer> getViewModelLayoutMap() {
        return mViewModelMap;
    }
}
