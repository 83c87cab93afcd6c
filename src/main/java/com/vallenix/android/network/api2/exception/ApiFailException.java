/*
 * Carries the failing Response so that handlers can inspect it. getMessage returns the response's
 * message, and returns null whenever the response passed in was null.
 */
package com.vallenix.android.network.api2.exception;

import com.vallenix.android.network.api2.data.Response;
import com.vallenix.android.network.exception.ApiException;

/**
 * The server answered, but its envelope code is not success.
 */
public class ApiFailException extends ApiException {

    private final Response response;

    public ApiFailException(Response response) {
        this.response = response;
    }

    public Response getData() {
        return response;
    }

    public String getMsg() {
        return response == null ? null : response.getMsg();
    }

    @Override
    public String getMessage() {
        // Overriding Throwable's message means any code reading getMessage sees the server's text
        // rather than an empty exception message.
        return getMsg();
    }
}
