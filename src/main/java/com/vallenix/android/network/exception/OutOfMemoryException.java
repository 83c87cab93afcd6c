/*
 * An ApiException for memory exhaustion while handling a response; the cause constructor keeps the
 * original error for the message and stack trace.
 */
package com.vallenix.android.network.exception;

/**
 * Reading or decoding the response ran out of memory.
 */
public class OutOfMemoryException extends ApiException {

    public OutOfMemoryException() {
    }

    public OutOfMemoryException(Throwable cause) {
        super(cause);
    }
}
