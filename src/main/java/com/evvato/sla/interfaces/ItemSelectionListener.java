package com.evvato.sla.interfaces;

/**
 * Callback invoked when an item is selected.
 */
public interface ItemSelectionListener {
    /**
     * The item arrives typed as DialogObject, so the receiver casts it to its own model.
     */
    void onItemSelected(DialogObject item);
}
