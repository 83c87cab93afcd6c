package com.vallenix.android.network.exception;

/**
 * Wraps a request failure; the original throwable is the cause.
 */
public class ApiException extends Exception {

    public ApiException() {
    }

    public ApiException(Throwable cause) {
        super(cause);
    }
}
