/*
 * Product data for one-to-one purchases. It extends the shared product type with a validity
 * duration, agreement text, a note, a reservation id, a redeem flag and a remark count, each read
 * back through a plain getter.
 */
package com.vallenix.android.one_to_one.pay.data;

import com.vallenix.android.business.salecenter.data.Product;

public class O2OProductInfo extends Product {
    public long validDuration;
    public String agreementDesc;
    public String note;
    public long useReservationId;
    public boolean canRedeem;
    public int redeemInterviewRemarkCount;

    public long getValidDuration() {
        return validDuration;
    }

    public String getAgreementDesc() {
        return agreementDesc;
    }

    public String getNote() {
        return note;
    }

    public long getUseReservationId() {
        return useReservationId;
    }

    public boolean isCanRedeem() {
        return canRedeem;
    }

    public int getRedeemInterviewRemarkCount() {
        return redeemInterviewRemarkCount;
    }
}
