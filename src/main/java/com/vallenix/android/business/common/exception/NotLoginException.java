/*
 * Checked exception with a fixed message, so callers must catch it or declare it.
 */
package com.vallenix.android.business.common.exception;

/**
 * Thrown when a signed-in user is required and nobody is signed in.
 */
public class NotLoginException extends Exception {

    public NotLoginException() {
        super("not login");
    }
}
