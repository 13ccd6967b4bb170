/*
 * Callbacks to verify an OTP for an email, cancel, or resend.
 */
package com.evvato.sla.interfaces;

public interface OtpListener {
    void onVerify(String email, String otp);
    void onCancel();
    void onResend();
}
