/*
 * Unchecked, so callers need not declare it. The message goes to super and is also kept in a final
 * field next to the code.
 */
package com.vallenix.android.retrofit.exception;

/**
 * A response body whose code is not success; code and message are the body's.
 */
public class ApiRspContentException extends RuntimeException {
    public final int code;
    public final String message;

    public ApiRspContentException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
