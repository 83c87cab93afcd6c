/*
 * Describes an item in the recite book list: a subject with an id, a title, a last-recited flag
 * and progress. The nested BooKItem is the book subtype, which adds a user count and a subject
 * list that is filled after the book itself loads.
 */
package com.vallenix.android.module.recite.home;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class SubjectItem extends BaseData {
    public long id;
    public boolean lastRecite;
    public RememberProcess rememberProcess;
    public String title;

    public long getId() {
        return id;
    }

    public RememberProcess getRememberProcess() {
        return rememberProcess;
    }

    public String getTitle() {
        return title;
    }

    public boolean isLastRecite() {
        return lastRecite;
    }

    /**
     * subjects stays null until loadBookSubjects, prefetchSubjects or refreshBooks sets it. The
     * activity's item callback tells books from subjects by checking for this type.
     */
    public static class BooKItem extends SubjectItem {
        public List<SubjectItem> subjects;
        public int userCount;

        public List<SubjectItem> getSubjects() {
            return subjects;
        }

        public int getUserCount() {
            return userCount;
        }

        public void setSubjects(List<SubjectItem> subjects) {
            this.subjects = subjects;
        }
    }
}
