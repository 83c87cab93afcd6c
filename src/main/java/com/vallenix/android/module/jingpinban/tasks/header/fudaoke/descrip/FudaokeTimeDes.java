/*
 * Holds the duration details for one business id: the overall total and remaining time, per-phase
 * volumes broken down by subject, and subject-teacher pairs that the teacher picker can take
 * directly.
 */
package com.vallenix.android.module.jingpinban.tasks.header.fudaoke.descrip;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class FudaokeTimeDes extends BaseData {
    public long totalTime;

    public long remainTime;

    public List<PhaseVolume> phaseVolumes;

    public List<Teachers> teachers;

    public static class PhaseVolume extends BaseData {
        public Phase phase;
        public long endTime;
        public int expireType; // 2已过期, 3已失效
        public long remainTime;
        public long totalTime;
        public List<SubjectVolume> subjectVolumes;
    }

    public static class Phase extends BaseData {
        public Integer id;
        public String title;
    }

    public static class SubjectVolume extends BaseData {
        public Subject subject;
        public long totalTime;
        public long remainTime;
        public long hasUsedTime;
    }

    public static class Subject extends BaseData {
        public Integer id;
        public String title;
    }

    /**
     * Maps an expire type to its label. Types 2 and 3 get text, and any other value, such as 1,
     * gives an empty string.
     */
    public static class ExpireTypeText {
        public static String expireTypeDesc(int expireType) {
            switch (expireType) {
                case 2:
                    return "已过期";
                case 3:
                    return "已失效";
            }
            return "";
        }
    }

    /**
     * Each entry pairs one subject with one teacher; the duration dialog passes the list of these
     * to the teacher picker.
     */
    public static class Teachers extends BaseData {
        public Subject subject;

        public Teacher teacher;
    }
}
