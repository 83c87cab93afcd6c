/*
 * Keeps the service's error code separate from the message, so callers can branch on the code.
 */
package com.vallenix.android.speech.tencent;

/**
 * Error reported by the recognition service, with its error code.
 */
public class RecognizeException extends Exception {
    public final String code;

    public RecognizeException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
