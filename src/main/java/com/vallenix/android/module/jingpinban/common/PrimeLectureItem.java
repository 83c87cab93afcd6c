/*
 * One selectable lecture entry in a list, with its id, a selected flag and a brief that carries
 * only the title.
 */
package com.vallenix.android.module.jingpinban.common;

import com.vallenix.android.common.data.BaseData;

public class PrimeLectureItem extends BaseData {
    public int id;
    public PrimeLectureBrief lecture;
    public boolean selected;

    public int getId() {
        return id;
    }

    public String getTitle() {
        // A missing lecture yields an empty string, but a lecture whose title is null still
        // returns null.
        return lecture == null ? "" : lecture.title;
    }

    public boolean isSelected() {
        return selected;
    }

    public static class PrimeLectureBrief extends BaseData {
        public String title;
    }
}
