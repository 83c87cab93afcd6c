/*
 * One task of a plan as loaded: its number, title, type and two flags, where selected is the only
 * flag with a setter.
 */
package com.vallenix.android.one_to_one.lecture.planintro;

import com.vallenix.android.common.data.BaseData;

/**
 * One task of a lesson plan; index is its number in the plan, focus marks the task to do next.
 */
public class PlanTask extends BaseData {
    public int index;
    public String title;
    public int type;
    public boolean focus;
    /**
     * Read by PlanIntroActivity.bindPlan to choose whose title is shown first.
     */
    public boolean selected;

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isFocus() {
        return focus;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
