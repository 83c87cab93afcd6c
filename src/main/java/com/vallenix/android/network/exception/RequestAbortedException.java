/*
 * Extends Exception rather than ApiException, so handlers that catch ApiException or IOException
 * do not catch a cancellation.
 */
package com.vallenix.android.network.exception;

/**
 * The request was cancelled before it finished.
 */
public class RequestAbortedException extends Exception {

    public RequestAbortedException() {
    }
}
