/*
 * Data object for one item of a lecture plan, with id, type, title, position and user status, plus
 * two separate flags: selected, which callers can set, and planSelected, which isFocus reports.
 */
package com.vallenix.android.one_to_one.lecture.detail;

import com.vallenix.android.common.data.BaseData;

public class PlanItem extends BaseData {

    /**
     * Type constants to compare with getType.
     */
    public static final int TYPE_LECTURE_LIVE = 5;
    public static final int TYPE_LECTURE_THEORY = 10;

    public int id;
    public int type;
    public String title;
    public int index;
    public boolean selected;
    public boolean planSelected;
    public int userStatus;

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public boolean isFocus() {
        return planSelected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
