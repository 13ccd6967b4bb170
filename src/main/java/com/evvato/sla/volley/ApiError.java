package com.evvato.sla.volley;

import org.json.JSONObject;

/**
 * Failure handed to ApiClient.Listener.onError. getType() is never null, so callers can compare it
 * directly (error.getType().equals(ApiErrorType.NO_CONNECTION_ERROR)); getMessage() is the text to
 * show the user and may be null or empty.
 */
public class ApiError {

    /**
     * The server's "errors" object when the failure came with an error body; null for transport
     * errors.
     */
    public JSONObject data;

    private final ApiErrorType mType;
    private final String mMessage;
    /**
     * Set only through the constructors. Transport errors hold ApiErrorCode.UNKNOWN_CODE.
     */
    private final int mCode;

    /**
     * Transport error without a server code; the code is ApiErrorCode.UNKNOWN_CODE.
     */
    public ApiError(ApiErrorType type, String message) {
        this(type, message, ApiErrorCode.UNKNOWN_CODE);
    }

    /**
     * A null type is stored as UNKNOWN.
     */
    public ApiError(ApiErrorType type, String message, int code) {
        // Keeps the promise that getType() is never null.
        mType = type != null ? type : ApiErrorType.UNKNOWN;
        mMessage = message;
        mCode = code;
    }

    /**
     * Error read from a server body: type is its "error_type" word. A word naming an ApiErrorType
     * (case ignored, surrounding spaces trimmed) gives that type; null or any other word gives
     * UNKNOWN.
     */
    public ApiError(String type, String message, int code) {
        // Example: " timeout_error " gives TIMEOUT_ERROR, while "timeout" gives UNKNOWN.
        this(typeOf(type), message, code);
    }

    private static ApiErrorType typeOf(String type) {
        if (type != null) {
            String name = type.trim();
            // Constant names are unique, so their order does not change the result.
            for (ApiErrorType errorType : ApiErrorType.values()) {
                if (errorType.name().equalsIgnoreCase(name)) {
                    return errorType;
                }
            }
        }
        return ApiErrorType.UNKNOWN;
    }

    public ApiErrorType getType() {
        return mType;
    }

    public String getMessage() {
        return mMessage;
    }
}
