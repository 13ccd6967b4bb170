package com.evvato.sla.interfaces;

/**
 * An empty interface which is passed as base class for any dialog model we require
 */
public interface DialogObject {
}
