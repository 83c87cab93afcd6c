/*
 * Models a course syllabus as a three-level tree: the syllabus holds phases, each phase holds
 * subjects, and each subject holds task sets with a day time and finished and total counts. A
 * latest-progress hint sits at the top level. Every class implements Serializable, which lets the
 * whole tree be serialized together, since each nested type must be serializable as well. Every
 * getter returns its field unchanged, so list getters yield null when the field was never set.
 */
package com.vallenix.android.module.jingpinban.home.data;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;
import java.util.ArrayList;

public class Syllabus extends BaseData implements Serializable {
    public String latestProcessHint;
    public ArrayList<Phase> phases;
    public String getLatestProcessHint() {
        return latestProcessHint;
    }

    public ArrayList<Phase> getPhases() {
        return phases;
    }

    /**
     * Phases keep the order of the list from the response; nothing here sorts them by start or end
     * day.
     */
    public static class Phase extends BaseData implements Serializable {
        public long id;
        public String title;
        public ArrayList<Subject> subjects;
        public long startDayTime;
        public long endDayTime;

        public long getEndDayTime() {
            return endDayTime;
        }

        public long getId() {
            return id;
        }

        public long getStartDayTime() {
            return startDayTime;
        }

        public ArrayList<Subject> getSubjects() {
            return subjects;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class Subject extends BaseData implements Serializable {
        public ArrayList<TaskSet> tasks;
        public String title;

        public ArrayList<TaskSet> getTasks() {
            return tasks;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class TaskSet extends BaseData implements Serializable {
        public String title;
        public long dayTime;
        public int finishCount;
        public int totalCount;

        public long getDayTime() {
            return dayTime;
        }

        public int getFinishCount() {
            return finishCount;
        }

        public String getTitle() {
            return title;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }
}
