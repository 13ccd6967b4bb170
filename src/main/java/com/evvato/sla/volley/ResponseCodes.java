package com.evvato.sla.volley;

/**
 * The type Response codes.
 */
public class ResponseCodes {


    /**
     * The Constant SUCCESS.
     */
    /*STATUS OF RESPONSE*/
    public static final String SUCCESS ="SUCCESS";
    /**
     * The Constant FAILED.
     */
    public static final String FAILED ="FAILED";
    /**
     * The Constant SUCC.
     */
    public static final String SUCC ="200";

    /**
     * The Constant OTP_CODE.
     */
    public static final String OTP_CODE ="8001";



    /**
     * The Constant OTP_REQUIRED.
     */
/*statusKey*/
    public static final String OTP_REQUIRED ="OTP_REQUIRED";

    /**
     * The Constant CUSTOMER_NOT_ACTIVE_BRANCH.
     */
    public static final String CUSTOMER_NOT_ACTIVE_BRANCH ="CUSTOMER_NOT_ACTIVE_BRANCH";

    /**
     * The Constant EXISTING_CIVIL_ID.
     */
    public static final String EXISTING_CIVIL_ID ="EXISTING_CIVIL_ID";

    /**
     * The Constant CLIENT_ALREADY_REGISTERED.
     */
    public static final String CLIENT_ALREADY_REGISTERED ="CLIENT_ALREADY_REGISTERED";

    /**
     * The Constant ALREADY_EXIST_EMAIL.
     */
    public static final String ALREADY_EXIST_EMAIL ="ALREADY_EXIST_EMAIL";

    /**
     * The Constant CLIENT_UNKNOWN.
     */
    public static final String CLIENT_UNKNOWN ="CLIENT_UNKNOWN";


}
