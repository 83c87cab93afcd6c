/*
 * Carries the failing HTTP status, the OkHttp response when one was given, and a base URL that can
 * be set after construction so it shows in the message.
 */
package com.vallenix.android.network.exception;

import okhttp3.Response;

/**
 * A response whose HTTP status is not 2xx.
 */
public class HttpStatusException extends ApiException {

    private final int statusCode;
    private final Response response;
    private String baseUrl;

    public HttpStatusException(int statusCode) {
        // Leaves the response null, so callers of getResponse must handle null.
        this(statusCode, null);
    }

    public HttpStatusException(int statusCode, Response response) {
        this.statusCode = statusCode;
        this.response = response;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Response getResponse() {
        return response;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public String getMessage() {
        // Built from the status and, when set, the base URL, so status 404 with no base URL gives
        // "http status 404".
        return "http status " + statusCode + (baseUrl == null ? "" : " " + baseUrl);
    }
}
