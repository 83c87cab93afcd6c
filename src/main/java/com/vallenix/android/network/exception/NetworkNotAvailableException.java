/*
 * An ApiException with no cause or message, so callers tell this case apart by its type alone.
 */
package com.vallenix.android.network.exception;

/**
 * The request failed and the device has no network.
 */
public class NetworkNotAvailableException extends ApiException {

    public NetworkNotAvailableException() {
    }
}
