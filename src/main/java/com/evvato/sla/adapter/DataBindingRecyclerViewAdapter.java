package com.evvato.sla.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvato.sla.BR;
import com.evvato.sla.interfaces.ViewModel;

import java.util.List;
import java.util.Map;

/**
 * RecyclerView adapter over a list of view models, one row per view model. Each row's layout is
 * the one getViewModelLayoutMap() registers for the view model's class, and that layout id is
 * also the row's view type, so rows of one class share recycled views. The row layout must be a
 * data-binding layout with a "vm" variable; the view model is bound to it as BR.vm.
 *
 * The list is kept by reference: after changing it, call one of the notify methods.
 */
public abstract class DataBindingRecyclerViewAdapter extends RecyclerView.Adapter<DataBindingRecyclerViewAdapter.BindingViewHolder> {

    /**
     * Shared with the caller, not copied; a null list shows no rows.
     */
    private final List<ViewModel> mViewModels;

    public DataBindingRecyclerViewAdapter(List<ViewModel> viewModels) {
        mViewModels = viewModels;
    }

    /**
     * Layout resource for each view model class; a class missing here cannot be shown.
     */
    public abstract Map<Class, Integer> getViewModelLayoutMap();

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView asks for no positions in it.
        return mViewModels != null ? mViewModels.size() : 0;
    }

    /**
     * The exact class is looked up, not its superclasses. An unregistered class throws, naming
     * the class, rather than inflating a wrong layout.
     */
    @Override
    public int getItemViewType(int position) {
        ViewModel viewModel = mViewModels.get(position);
        Integer layoutId = getViewModelLayoutMap().get(viewModel.getClass());
        if (layoutId == null) {
            throw new IllegalStateException("No layout registered for " + viewModel.getClass().getName());
        }
        return layoutId;
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout id from getItemViewType, so it is inflated directly.
        // attachToParent is false because RecyclerView adds the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new BindingViewHolder(binding);
    }

    /**
     * Bindings run at once rather than on the next frame, so the row is measured with its data.
     */
    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        // Every registered layout must declare the variable as vm; otherwise setVariable returns
        // false and the row stays unbound.
        holder.binding.setVariable(BR.vm, mViewModels.get(position));
        holder.binding.executePendingBindings();
    }

    /**
     * Holds the row's binding, created once per inflated row and reused when the row is recycled.
     */
    public static class BindingViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingViewHolder(ViewDataBinding binding) {
            // The binding's root is the view RecyclerView lays out and recycles.
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
