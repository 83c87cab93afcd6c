/*
 * Describes one subject a student can pick, with an id, a title, a tikuPrefix string and a mutable
 * selection flag, and serves as a SelectableItem.
 */
package com.vallenix.android.one_to_one.reservation.data;

import com.vallenix.android.common.data.BaseData;

import unnamed.SelectableDefaults;
import unnamed.SelectableItem;

public class O2OSubject extends BaseData implements SelectableItem {
    public long id;
    public String title;
    public String tikuPrefix;
    public boolean selected;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTikuPrefix() {
        return tikuPrefix;
    }

    public boolean isEnable() {
        return SelectableDefaults.isEnable(this);
    }

    public boolean isExclusive() {
        return SelectableDefaults.isExclusive(this);
    }

    /**
     * Matches by id only, unlike the title matching in the duration and slot types, so two
     * subjects with equal ids but different titles count as the same item.
     */
    @Override
    public boolean equals(SelectableItem item) {
        if (item instanceof O2OSubject) {
            return this.getId() == ((O2OSubject) item).getId();
        }
        return false;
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
