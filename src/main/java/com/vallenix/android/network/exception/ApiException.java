/*
 * Root of the request failure types here; as a checked IOException it passes through any code that
 * declares IO errors.
 */
package com.vallenix.android.network.exception;

import java.io.IOException;

/**
 * Wraps a request failure; the original throwable is the cause.
 */
public class ApiException extends IOException {

    public ApiException() {
    }

    public ApiException(Throwable cause) {
        super(cause);
    }
}
