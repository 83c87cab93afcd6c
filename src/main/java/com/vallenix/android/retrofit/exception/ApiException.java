/*
 * A checked exception, so callers must catch or declare it, unlike ApiRspContentException, which
 * is unchecked.
 */
package com.vallenix.android.retrofit.exception;

/**
 * Wraps a request failure (the original throwable is the cause) or names one by message.
 */
public class ApiException extends Exception {

    public ApiException() {
    }

    public ApiException(String message) {
        super(message);
    }

    public ApiException(Throwable cause) {
        super(cause);
    }
}
