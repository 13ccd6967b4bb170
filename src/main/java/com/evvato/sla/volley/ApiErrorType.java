package com.evvato.sla.volley;

/**
 * Kinds of failure an ApiError reports. The transport kinds follow the Volley error classes
 * (ApiClient.getVolleyApiError); a server error body names its kind by the same words in
 * "error_type". UNKNOWN covers anything else, including a missing or unrecognised server type.
 * The names are also compared with server message keys (EXCHANGE_RATE_CHANGED), so they must not
 * be renamed.
 */
public enum ApiErrorType {
    /**
     * A constant added here becomes a word that server error bodies can name, through
     * ApiError.typeOf.
     */
    TIMEOUT_ERROR,
    AUTH_FAILURE_ERROR,
    NO_CONNECTION_ERROR,
    NETWORK_ERROR,
    PARSE_ERROR,
    REDIRECT,
    SERVER_ERROR,
    /**
     * A null type passed to ApiError also ends up here.
     */
    UNKNOWN,
    EXCHANGE_RATE_CHANGED
}
