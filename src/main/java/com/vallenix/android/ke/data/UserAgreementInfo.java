/*
 * Read-only holder for where and in what format the user's agreement should be displayed.
 */
package com.vallenix.android.ke.data;

/**
 * Where the user's agreement is shown: a page address and its format ("pdf" or a web page).
 */
public class UserAgreementInfo {
    private String redirectUrl;
    private String format;

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getFormat() {
        return format;
    }
}
