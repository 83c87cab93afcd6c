/*
 * Signals that no SD card is available, always with the fixed message "No sdcard!".
 */
package com.vallenix.android.im.timchat.exception;

import com.vallenix.android.common.exception.FbException;

public class NoSdcardException extends FbException {
    public NoSdcardException() {
        super("No sdcard!");
    }
}
