/*
 * A plan item extended with a content hint and its list of lesson modules.
 */
package com.vallenix.android.one_to_one.lecture.detail;

import java.util.List;

public class PlanItemDetail extends PlanItem {
    public String contentHint;
    public List<LessonModule> modules;

    public String getContentHint() {
        return contentHint;
    }

    public List<LessonModule> getModules() {
        return modules;
    }
}
