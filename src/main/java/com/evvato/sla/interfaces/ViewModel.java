package com.evvato.sla.interfaces;

/**
 * Implemented by view models that can be closed.
 */
public interface ViewModel {
    /**
     * Lets the owner release a view model's resources when its screen goes away.
     */
    void close();
}
