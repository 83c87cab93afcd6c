/*
 * Request body that is only written. Callers fill the agreement id and two content id and type
 * pairs through setters; there are no getters, so the public fields are the only way to read the
 * values back.
 */
package com.vallenix.android.module.pay.data;

import com.vallenix.android.common.data.BaseData;

/**
 * Request body for signing a purchase agreement: the bought content and the content the agreement
 * is signed for.
 */
public class SignAgreement extends BaseData {
    public long agreementId;
    public long contentId;
    public int contentType;
    /**
     * A zero in either signed field means it was never set, since long and int default to 0.
     */
    public long signedContentId;
    public int signedContentType;

    public void setAgreementId(long agreementId) {
        this.agreementId = agreementId;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setSignedContentId(long signedContentId) {
        this.signedContentId = signedContentId;
    }

    public void setSignedContentType(int signedContentType) {
        this.signedContentType = signedContentType;
    }
}
