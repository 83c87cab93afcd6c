/*
 * One rejection reason in a selectable group: a numeric code sent to the server, a display title
 * and a mutable selected flag.
 */
package com.vallenix.android.moment.question.reject;

import com.vallenix.android.common.data.BaseData;

import unnamed.SelectableItem;

public class RejectReason extends BaseData implements SelectableItem {
    public int reason;
    public String title;
    public boolean selected;

    public RejectReason(int reason, String title) {
        this.reason = reason;
        this.title = title;
    }

    @Override
    public boolean equals(SelectableItem item) {
        // Identity here is the code alone, so two reasons with the same code but different titles
        // or selection match; this signature leaves Object.equals and hashCode as inherited.
        return item instanceof RejectReason && getReason() == ((RejectReason) item).getReason();
    }

    public boolean isEnable() {
        return true;
    }

    @Override
    public boolean isExclusive() {
        return false;
    }

    public int getReason() {
        return reason;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
