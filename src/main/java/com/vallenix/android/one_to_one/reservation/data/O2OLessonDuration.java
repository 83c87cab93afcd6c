/*
 * Describes one selectable lesson length with its title and a mutable selection flag, and takes
 * its enabled and exclusive answers from SelectableDefaults.
 */
package com.vallenix.android.one_to_one.reservation.data;

import com.vallenix.android.common.data.BaseData;

import unnamed.SelectableDefaults;
import unnamed.SelectableItem;

public class O2OLessonDuration extends BaseData implements SelectableItem {
    public long duration;
    public String title;
    public boolean selected;

    public long getDuration() {
        return duration;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnable() {
        return SelectableDefaults.isEnable(this);
    }

    public boolean isExclusive() {
        return SelectableDefaults.isExclusive(this);
    }

    /**
     * Overloads Object.equals rather than overriding it, so only callers typed to SelectableItem
     * reach it; it matches on title, and a null title here throws.
     */
    @Override
    public boolean equals(SelectableItem item) {
        if (item instanceof O2OLessonDuration) {
            return title.equals(((O2OLessonDuration) item).getTitle());
        }
        return false;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
