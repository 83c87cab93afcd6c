/*
 * A checked exception that carries a numeric code fixed at construction, together with either a
 * message or a wrapped cause.
 */
package com.vallenix.android.router;

public class RouterException extends Exception {
    public final int code;

    public RouterException(int code, String message) {
        super(message);
        this.code = code;
    }

    public RouterException(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
