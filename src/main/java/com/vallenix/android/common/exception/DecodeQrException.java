/*
 * Keeps the cause of the decoding failure, under a fixed message.
 */
package com.vallenix.android.common.exception;

/**
 * A scanned code could not be decoded as an exercise QR code.
 */
public class DecodeQrException extends FbException {

    public DecodeQrException(Throwable cause) {
        super("Cannot decode QR code", cause);
    }
}
