/*
 * Carries the id of a lecture agreement and of the user's own copy, plus its sign status, all
 * exposed read-only through getters.
 */
package com.vallenix.android.ke.data;

/**
 * The user's agreement for a lecture; signStatus 1 means not signed yet, 2 signed.
 */
public class AgreementInfo {
    private long agreementId;
    private long userAgreementId;
    private int signStatus;

    public long getAgreementId() {
        return agreementId;
    }

    public long getUserAgreementId() {
        return userAgreementId;
    }

    public int getSignStatus() {
        return signStatus;
    }
}
