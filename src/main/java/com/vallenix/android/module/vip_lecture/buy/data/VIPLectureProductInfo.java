/*
 * Extends Product with VIP lecture fields: redeem and purchase flags, a note, a valid duration, a
 * remark count, agreement text, a reservation id and a selected flag. The buy screen writes
 * selected when it picks a default and when a card is tapped. hasBuy decides whether the pay
 * button is enabled.
 */
package com.vallenix.android.module.vip_lecture.buy.data;

import com.vallenix.android.business.salecenter.data.Product;

public class VIPLectureProductInfo extends Product {
    public boolean canRedeem;
    public boolean hasBuy;
    public String note;
    public long validDuration;
    public int redeemInterviewRemarkCount;
    public String agreementDesc;
    public long useReservationId;
    /**
     * Selection marker set both by the select screen and by the list card. The card's activated
     * state mirrors it.
     */
    public boolean selected;

    public String getNote() {
        return note;
    }

    public long getValidDuration() {
        return validDuration;
    }

    public int getRedeemInterviewRemarkCount() {
        return redeemInterviewRemarkCount;
    }

    public String getAgreementDesc() {
        return agreementDesc;
    }

    public long getUseReservationId() {
        return useReservationId;
    }

    public boolean hasBuy() {
        return hasBuy;
    }

    public boolean isCanRedeem() {
        return canRedeem;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
