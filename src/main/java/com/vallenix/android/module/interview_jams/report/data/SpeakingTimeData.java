/*
 * Speaking-time section of a report, parsed from a payload element of type 8 (EXAM_PHASE). Each
 * PhaseState pairs a phase with its total duration and the user's share of it. Phase carries the
 * phase's name, icon url and ordinal.
 */
package com.vallenix.android.module.interview_jams.report.data;

import com.vallenix.android.common.data.BaseData;

/**
 * 发言时长分布.
 */
public class SpeakingTimeData extends ReportItem {
    public PhaseState[] examPhaseStats;

    public PhaseState[] getExamPhaseStats() {
        return examPhaseStats;
    }

    public static class PhaseState extends BaseData {
        public long duration;
        public Phase phase;
        public long userDuration;

        public long getDuration() {
            return duration;
        }

        public Phase getPhase() {
            return phase;
        }

        public long getUserDuration() {
            return userDuration;
        }

        /**
         * Null-safe accessor: it returns null when the element has no phase object.
         */
        public String name() {
            return phase == null ? null : phase.name;
        }

        /**
         * Null-safe accessor: it returns 0 when phase is missing, so callers that sort by this
         * value put phase-less entries first.
         */
        public int ordinal() {
            return phase == null ? 0 : phase.ordinal;
        }
    }

    public static class Phase extends BaseData {
        public static final int STATEMENT = 1;
        public static final int DISCUSSION = 2;
        public static final int SUMMARY = 3;

        public String name;
        public String iconUrl;
        public int ordinal;
    }
}
