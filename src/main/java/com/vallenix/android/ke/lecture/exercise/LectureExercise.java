/*
 * Holds one lecture exercise task as read from the server, plus the linked question-bank exercise
 * in tikuExercise. Every field is read-only through getters except finishStatusTitle, which is set
 * from outside.
 */
package com.vallenix.android.ke.lecture.exercise;

/**
 * An exercise task of a lecture and, once started, the question-bank exercise made for it.
 */
public class LectureExercise {
    private long lectureExerciseTaskId;
    private String title;
    private int status;
    /**
     * transient, so Java serialization and serializers that honor transient skip it; it holds
     * display text set after loading, not server data.
     */
    private transient CharSequence finishStatusTitle;
    private long startTime;
    private long endTime;
    private boolean timeLimited;
    private int suggestTime;
    /**
     * Declared with the base Exercise type, so it holds only the fields Exercise defines.
     */
    private Exercise tikuExercise;

    public long getLectureExerciseTaskId() {
        return lectureExerciseTaskId;
    }

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }

    public CharSequence getFinishStatusTitle() {
        return finishStatusTitle;
    }

    public void setFinishStatusTitle(CharSequence finishStatusTitle) {
        this.finishStatusTitle = finishStatusTitle;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean isTimeLimited() {
        return timeLimited;
    }

    public int getSuggestTime() {
        return suggestTime;
    }

    public Exercise getTikuExercise() {
        return tikuExercise;
    }

    /**
     * Base form of the linked question-bank exercise: its data type, its id, a ratio and the bank
     * prefix.
     */
    public static class Exercise {
        private int dataType;
        private long exerciseId;
        private float ratio;
        private String tikuPrefix;

        public int getDataType() {
            return dataType;
        }

        public long getExerciseId() {
            return exerciseId;
        }

        public float getRatio() {
            return ratio;
        }

        public String getTikuPrefix() {
            return tikuPrefix;
        }
    }

    /**
     * The exercise the server creates when a task is started.
     */
    public static class TikuExercise extends Exercise {
    }
}
