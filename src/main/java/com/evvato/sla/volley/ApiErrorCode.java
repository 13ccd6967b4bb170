package com.evvato.sla.volley;

/**
 * The type Api error code.
 */
public class ApiErrorCode {

    /**
     * The Constant UNKNOWN_CODE.
     */
public static final int UNKNOWN_CODE = -1;

    /**
     * The enum Api code.
     */
    public enum API_CODE{

    /**
     * Success api code.
     */
    SUCCESS
    }
}
