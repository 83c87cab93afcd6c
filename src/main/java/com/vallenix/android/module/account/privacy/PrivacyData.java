/*
 * Read-only holder for a privacy-terms update: rule id, text to confirm and popup callback URL,
 * exposed only through getters since the class has no setters or constructor.
 */
package com.vallenix.android.module.account.privacy;

/**
 * An update of the privacy terms: the text to confirm, its rule and where to report the popup.
 */
public class PrivacyData {
    private long ruleId;
    private String updateText;
    private String popupCallbackUrl;

    public long getRuleId() {
        return ruleId;
    }

    public String getUpdateText() {
        return updateText;
    }

    public String getPopupCallbackUrl() {
        return popupCallbackUrl;
    }
}
