/*
 * Provides the no-argument, message, and message-with-cause constructors of Exception, each passed
 * straight to super.
 */
package com.vallenix.android.common.exception;

/**
 * Base of the app's own checked exceptions.
 */
public class FbException extends Exception {
    public FbException() {
    }

    public FbException(String message) {
        super(message);
    }

    public FbException(String message, Throwable cause) {
        super(message, cause);
    }
}
