/*
 * Data-binding adapters for RecyclerView: they attach adapters, in some cases keeping the scroll
 * position by saving the layout manager's state before the swap and restoring it after. Others set
 * a linear orientation, add dividers or custom decorations, attach a swipe or drag helper,
 * register scroll listeners, and jump to a position. The methods hold no state and act only on the
 * view they are given.
 */
package com.evvato.sla.bindingUtils;

import android.os.Parcelable;
import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvato.sla.adapter.DataBindingRecyclerViewAdapter;

/**
 * This Class is used for all the bidningAdapter calling.
 */

public class RecyclerViewBindingUtils {
    private static final String ADAPTER = "recyclerViewAdapter";
    private static final String HORIZONTAL_ADAPTER = "horizontalRecyclerViewAdapter";
    private static final String ITEM_TOUCH_HELPER = "itemTouchHelper";
    private static final String DIVIDER = "divider";
    private static final String DIVIDER_LINE = "dividerLine";
    private static final String SCROLL_CHANGED_LISTENER = "scrollChangedListener";
    public static final String ORIENTATION = "orientation";
    private static final String SCROLL_TO_BOTTOM = "scrollToBottom";
    private static final String SCROLL_LISTENER = "scrollListener";

    /**
     * Binding RecyclerView Adapter
     *
     * @param recyclerView View that will adapter data is bound to
     * @param adapter      Adapter that will be set
     */
    @BindingAdapter({ADAPTER})
    public static void bindRecyclerViewAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        // The layout manager's state, including scroll position, is saved before the adapter swap
        // and restored after it, so a new adapter does not jump back to the top. A layout manager
        // must already be attached, e.g. from XML, or getLayoutManager() returns null.
        Parcelable state = recyclerView.getLayoutManager().onSaveInstanceState();
        recyclerView.setAdapter(adapter);
        recyclerView.getLayoutManager().onRestoreInstanceState(state);

    }

    @BindingAdapter({HORIZONTAL_ADAPTER})
    public static void bindRecyclerHorizontalViewAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        // A null adapter is ignored. Each call installs a new horizontal LinearLayoutManager and
        // forces a full rebind with notifyDataSetChanged.
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                    LinearLayoutManager.HORIZONTAL, false));
            adapter.notifyDataSetChanged();
        }
    }

    @BindingAdapter(value = {ADAPTER, ORIENTATION})
    public static void bindRecyclerAdapter(RecyclerView recyclerView, DataBindingRecyclerViewAdapter adapter, int orientation) {
        // State is saved from the old manager and restored into a new LinearLayoutManager built
        // with the given orientation (0 horizontal, 1 vertical). Fixed size tells the list its
        // size does not depend on adapter contents, and nested scrolling off leaves scrolling to
        // an outer scrolling parent.
        Parcelable state = recyclerView.getLayoutManager().onSaveInstanceState();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.getLayoutManager().onRestoreInstanceState(state);
    }

    @BindingAdapter({SCROLL_LISTENER})
    public static void bindScrollListener(RecyclerView recyclerView, RecyclerView.OnScrollListener scrollListener) {
        // This adds a listener rather than replacing one, so each rebind adds another listener.
        recyclerView.addOnScrollListener(scrollListener);
    }

    @BindingAdapter({DIVIDER})
    /**
     * Binding RecyclerView Divider
     * @param recyclerView View that will adapter data is bound to
     * @param divider Decoration that will be set
     */
    public static void addDivider(RecyclerView recyclerView, RecyclerView.ItemDecoration divider) {
        // Each call adds another decoration, so rebinding stacks them.
        recyclerView.addItemDecoration(divider);
    }


    @BindingAdapter(DIVIDER_LINE)
    public static void addDividerLine(RecyclerView recyclerView, Boolean verticle) {
        // True adds lines between rows of a vertical list; false adds lines between columns of a
        // horizontal list.
        if (verticle) {
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(),
                    DividerItemDecoration.VERTICAL));
        } else {
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(),
                    DividerItemDecoration.HORIZONTAL));
        }
    }

    @BindingAdapter({ITEM_TOUCH_HELPER})
    public static void addTouchHelper(RecyclerView recyclerView, ItemTouchHelper itemTouchHelper) {
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @BindingAdapter({SCROLL_CHANGED_LISTENER})
    public static void setScrollChangedListener(RecyclerView view, View.OnScrollChangeListener scrollChangeListener) {
        // View.OnScrollChangeListener needs API 23 or higher.
        view.setOnScrollChangeListener(scrollChangeListener);
    }

    @BindingAdapter({SCROLL_TO_BOTTOM})
    public static void goToBottom(RecyclerView view, int position) {
        // Position 0 is skipped, so this attribute cannot scroll back to the first item; a missing
        // layout manager is also skipped. For example, position 5 brings item 5 into view at once,
        // without animation.
        if (position != 0 && view.getLayoutManager() != null) {
            view.getLayoutManager().scrollToPosition(position);
        }
    }
}
