/*
 * A checked exception carrying an int code. Its message is "code " followed by the code, for
 * example code 7, and getErrMessage returns that message.
 */
package com.vallenix.android.kefu;

/**
 * A non-zero result code of a kefu step (config, login), carried to the error handler.
 */
public class CauseException extends Exception {
    public final int errCode;

    public CauseException(int errCode) {
        super("code " + errCode);
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMessage() {
        return getMessage();
    }
}
