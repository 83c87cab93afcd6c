/*
 * Signals that a response body could not be turned into the expected type, keeping an optional
 * message beside the cause.
 */
package com.vallenix.android.network.exception;

/**
 * The response body could not be decoded into the expected type.
 */
public class DecodeResponseException extends ApiException {

    private String message;

    public DecodeResponseException() {
    }

    public DecodeResponseException(String message, Throwable cause) {
        super(cause);
        this.message = message;
    }

    @Override
    public String getMessage() {
        // Without a message, IOException's own is used, which for the cause constructor is the
        // cause's toString and for the empty constructor is null.
        return message != null ? message : super.getMessage();
    }
}
