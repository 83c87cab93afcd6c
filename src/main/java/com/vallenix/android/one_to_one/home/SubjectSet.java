/*
 * The subjects of a course that offer one-to-one lessons, with a selected position; each Subject
 * names its course by tiCourse, which can be set after loading.
 */
package com.vallenix.android.one_to_one.home;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * The subjects of a course that have one-to-one lessons, one home page each.
 */
public class SubjectSet extends BaseData {
    public List<Subject> subjectSets;
    /**
     * An index into subjectSets as sent; nothing here checks it against the list's size.
     */
    public int selectedPosition;

    public List<Subject> getSubjectSets() {
        return subjectSets;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Also Serializable, so a single Subject can be written through Java serialization.
     */
    public static class Subject extends BaseData implements Serializable {
        public long id;
        public String title;
        public String tiCourse;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTiCourse() {
            return tiCourse;
        }

        public void setTiCourse(String tiCourse) {
            this.tiCourse = tiCourse;
        }
    }
}
