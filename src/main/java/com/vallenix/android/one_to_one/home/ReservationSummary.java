/*
 * Full data of one reservation, extending the id-only basic summary so it can take that summary's
 * place in a subject report's list. It holds the lesson, which also supplies the teacher, the
 * subject, the lesson's modules and two kinds of ability report, forecast-scored and shenlun; the
 * nested report types are plain holders for their numbers. Besides the public fields, only
 * newMessage has a setter.
 */
package com.vallenix.android.one_to_one.home;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.one_to_one.detail.reservation.ModuleModel;

import java.util.List;

/**
 * A reservation with its lesson, teacher, modules and the ability change the lesson brought.
 * dataVersion 1 marks old reservations without messaging.
 */
public class ReservationSummary extends SubjectReport.BasicReservationSummary {
    public int dataType;
    public int dataVersion;
    /**
     * The one field with a setter, so it can be changed without reloading the summary.
     */
    public boolean newMessage;
    public Lesson lesson;
    public SubjectSet.Subject subject;
    public List<ModuleModel> modules;
    public AbilityReport abilityReport;
    public ShenlunAbilityReport shenlunAbilityReport;

    public int getDataType() {
        return dataType;
    }

    public int getDataVersion() {
        return dataVersion;
    }

    public boolean hasNewMessage() {
        return newMessage;
    }

    public void setNewMessage(boolean newMessage) {
        this.newMessage = newMessage;
    }

    public Lesson getLesson() {
        return lesson;
    }

    public Teacher getTeacher() {
        // Null when no lesson is set, so callers must check the result rather than only the
        // lesson.
        return lesson != null ? lesson.getTeacher() : null;
    }

    public SubjectSet.Subject getSubject() {
        return subject;
    }

    public List<ModuleModel> getModules() {
        return modules;
    }

    /**
     * True only when every module has status 10; a null list gives false while an empty list gives
     * true, and one module at status 5 among others at 10 gives false.
     */
    public boolean isAllModuleFinished() {
        if (modules == null) {
            return false;
        }
        for (ModuleModel module : modules) {
            // A null entry in modules throws NullPointerException here.
            if (module.getStatus() != 10) {
                return false;
            }
        }
        return true;
    }

    public AbilityReport getAbilityReport() {
        return abilityReport;
    }

    public ShenlunAbilityReport getShenlunAbilityReport() {
        return shenlunAbilityReport;
    }

    /**
     * The forecast score and the key-point correct ratio, each with its change, plus per key-point
     * changes.
     */
    public static class AbilityReport extends com.vallenix.android.common.data.BaseData {
        public float forecastScore;
        public float forecastScoreChange;
        public float keypointCorrectRatio;
        public float keypointCorrectRatioChange;
        /**
         * Each entry carries one key point's capacity before and after, in oldCapacity and
         * capacity.
         */
        public List<KeypointChange> keypointChanges;

        public float getForecastScore() {
            return forecastScore;
        }

        public float getForecastScoreChange() {
            return forecastScoreChange;
        }

        public float getKeypointCorrectRatio() {
            return keypointCorrectRatio;
        }

        public float getKeypointCorrectRatioChange() {
            return keypointCorrectRatioChange;
        }

        public List<KeypointChange> getKeypointChanges() {
            return keypointChanges;
        }
    }

    /**
     * A score ratio and its change, used instead of AbilityReport for shenlun subjects.
     */
    public static class ShenlunAbilityReport extends com.vallenix.android.common.data.BaseData {
        public float scoreRatio;
        public float scoreRatioChange;

        public float getScoreRatio() {
            return scoreRatio;
        }

        public float getScoreRatioChange() {
            return scoreRatioChange;
        }
    }

    public static class KeypointChange extends com.vallenix.android.common.data.BaseData {
        public String name;
        public float oldCapacity;
        public float capacity;

        public String getName() {
            return name;
        }

        public float getOldCapacity() {
            return oldCapacity;
        }

        public float getCapacity() {
            return capacity;
        }
    }
}
