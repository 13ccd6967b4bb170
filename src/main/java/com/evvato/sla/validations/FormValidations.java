package com.evvato.sla.validations;

/**
 * Plain checks on form input.
 */
public class FormValidations {

    /**
     * True when the value is neither null nor empty. Blank text such as " " counts as filled.
     */
    public static boolean isNotNull(String value) {
        // Null is tested first, so isEmpty is never called on null.
        return value != null && !value.isEmpty();
    }
}
