/*
 * Data of one subject's home page: a set-wide summary, a list of per-reservation stats and the
 * sharing settings. Each ReservationStat can start with only an id-bearing
 * BasicReservationSummary, and the list is updated in place: setReservation swaps in a loaded
 * summary and clears dirty, while setDirty(true) marks an entry to load again. The ability reports
 * sit on each stat beside the reservation and are present even while the reservation is still the
 * basic one.
 */
package com.vallenix.android.one_to_one.home;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * One subject's page: totals, the reservations with their ability changes and the share settings.
 * dataType 10 is a shenlun subject (score ratio); others are scored by forecast.
 */
public class SubjectReport extends BaseData {
    public int dataType;
    public String abilityExplain;
    public boolean supportShare;
    public String shareId;
    public SubjectSetStat subjectSetStat;
    public List<ReservationStat> reservationStats;

    public int getDataType() {
        return dataType;
    }

    public String getAbilityExplain() {
        return abilityExplain;
    }

    public boolean isSupportShare() {
        return supportShare;
    }

    public String getShareId() {
        return shareId;
    }

    public SubjectSetStat getSubjectSetStat() {
        return subjectSetStat;
    }

    public List<ReservationStat> getReservationStats() {
        return reservationStats;
    }

    /**
     * Totals over all reservations of the subject; the forecast change and the score-rate change
     * cover the two scoring kinds.
     */
    public static class SubjectSetStat extends BaseData {
        public int dataType;
        public int finishedLessonCount;
        public long finishedLessonMinute;
        public float totalForecastScoreChange;
        public float totalScoreRateChange;

        public int getDataType() {
            return dataType;
        }

        public int getFinishedLessonCount() {
            return finishedLessonCount;
        }

        public long getFinishedLessonMinute() {
            return finishedLessonMinute;
        }

        public float getTotalForecastScoreChange() {
            return totalForecastScoreChange;
        }

        public float getTotalScoreRateChange() {
            return totalScoreRateChange;
        }
    }

    /**
     * The reservation comes as a basic summary (its id) and is replaced by the full summary once
     * that is loaded; dirty asks for a reload.
     */
    public static class ReservationStat extends BaseData {
        public int dataType;
        public boolean selected;
        public boolean dirty;
        /**
         * Typed as the base class so it can hold either the bare id or a ReservationSummary, which
         * extends it; callers need a type check before reading full-summary fields.
         */
        public BasicReservationSummary reservation;
        public ReservationSummary.AbilityReport abilityReport;
        public ReservationSummary.ShenlunAbilityReport shenlunAbilityReport;

        public int getDataType() {
            return dataType;
        }

        public boolean isSelected() {
            return selected;
        }

        public boolean isDirty() {
            return dirty;
        }

        public void setDirty(boolean dirty) {
            this.dirty = dirty;
        }

        public BasicReservationSummary getReservation() {
            return reservation;
        }

        public void setReservation(BasicReservationSummary reservation) {
            // Setting a reservation always clears dirty, so a reload that stores its result here
            // needs no separate setDirty(false).
            this.reservation = reservation;
            this.dirty = false;
        }

        public ReservationSummary.AbilityReport getAbilityReport() {
            return abilityReport;
        }

        public ReservationSummary.ShenlunAbilityReport getShenlunAbilityReport() {
            return shenlunAbilityReport;
        }
    }

    public static class BasicReservationSummary extends BaseData {
        /**
         * The only field the basic form carries; the full summary inherits it.
         */
        public int id;

        public int getId() {
            return id;
        }
    }
}
