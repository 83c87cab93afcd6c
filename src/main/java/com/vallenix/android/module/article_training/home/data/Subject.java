/*
 * Plain record of a subject: its id and title plus the tikuPrefix and tikuCourseId values, read
 * back through getters that return the fields unchanged.
 */
package com.vallenix.android.module.article_training.home.data;

import com.vallenix.android.common.data.BaseData;

public class Subject extends BaseData {

    public long id;
    public String title;
    public String tikuPrefix;
    public int tikuCourseId;

    public long getId() {
        return id;
    }

    public int getTikuCourseId() {
        return tikuCourseId;
    }

    public String getTikuPrefix() {
        return tikuPrefix;
    }

    public String getTitle() {
        return title;
    }
}
