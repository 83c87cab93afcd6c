/*
 * Describes one bookable lesson start slot as a selectable item, holding its list and pay prices,
 * promotion text, absolute start and end times and a mutable selection flag.
 */
package com.vallenix.android.one_to_one.reservation.data;

import com.vallenix.android.common.data.BaseData;

import unnamed.SelectableDefaults;
import unnamed.SelectableItem;

public class O2OLessonSet extends BaseData implements SelectableItem {
    public long id;
    public String startTimeTitle;
    public boolean canReserve;

    public float price;
    public float payPrice;
    public String promotionSlogan;

    public long absoluteStartTime;
    public long absoluteEndTime;

    public boolean selected;

    public long getId() {
        return id;
    }

    /**
     * A slot is enabled only when it can be reserved and has a positive id; for example,
     * canReserve true with id 0 stays disabled, so a later setId can change the result.
     */
    public boolean isEnable() {
        return isCanReserve() && id > 0;
    }

    public boolean isExclusive() {
        return SelectableDefaults.isExclusive(this);
    }

    public float getPrice() {
        return price;
    }

    public float getPayPrice() {
        return payPrice;
    }

    public String getPromotionSlogan() {
        return promotionSlogan;
    }

    public String getTitle() {
        return startTimeTitle;
    }

    public boolean isCanReserve() {
        return canReserve;
    }

    public long getAbsoluteStartTime() {
        return absoluteStartTime;
    }

    public long getAbsoluteEndTime() {
        return absoluteEndTime;
    }

    /**
     * Matches on the start-time title alone, so two slots with the same title but different ids
     * compare equal; a null title here throws.
     */
    public boolean equals(SelectableItem item) {
        if (item instanceof O2OLessonSet) {
            return startTimeTitle.equals(((O2OLessonSet) item).getTitle());
        } else {
            return false;
        }
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setId(long id) {
        this.id = id;
    }
}
