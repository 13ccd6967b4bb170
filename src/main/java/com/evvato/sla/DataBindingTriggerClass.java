package com.evvato.sla;

/**
 * This class is just to notify the tool chain that data binding is required. It will
 * cause data binding to be started and generate the correct classes.
 */
public class DataBindingTriggerClass {
}
