/*
 * Data model for one lecture phase as delivered by the phase API. The phase holds per-subject
 * lists of day plans, each day plan lists its modules, and each module lists the items a learner
 * works through. An item may point to a video episode, a user exercise and a material, each with
 * its own status. selectedSubject and selectedDayPlan carry the server's default choice, which the
 * phase fragment uses to pick the first tab and day plan. Getters return the stored references
 * directly, so callers share the same lists.
 */
package com.vallenix.android.module.vip_lecture.home.exercise_phase;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.vip_lecture.home.data.Subject;
import com.vallenix.android.module.vip_lecture.home.data.UserExercise;

import java.util.List;

public class VIPLecturePhase extends BaseData {

    /**
     *  阶段主键id
     */
    public long phaseId;
    /**
     * 阶段标题
     */
    public String title;
    /**
     * 解锁时间
     */
    public long unlockTime;
    /**
     * 阶段状态 1：未解锁
     */
    public int status;
    /**
     * 学科对应的学习进度
     */
    public List<SubjectDayPlan> subjectDayPlans;

    /**
     * 默认选中的学科
     */
    public Subject selectedSubject;

    /**
     * 默认选中的学习计划
     */
    public DayPlan selectedDayPlan;

    public long getPhaseId() {
        return phaseId;
    }

    public String getTitle() {
        return title;
    }

    public long getUnlockTime() {
        return unlockTime;
    }

    /**
     * The phase fragment treats status 1 as locked and shows a fixed message instead of content;
     * no other value is checked.
     */
    public int getStatus() {
        return status;
    }

    public List<SubjectDayPlan> getSubjectDayPlans() {
        return subjectDayPlans;
    }

    public Subject getSelectedSubject() {
        return selectedSubject;
    }

    public DayPlan getSelectedDayPlan() {
        return selectedDayPlan;
    }

    // 学科对应的学习进度
    public static class SubjectDayPlan extends BaseData {
        /**
         * May be null; the phase fragment skips such entries when building tabs and shows the tab
         * strip only if some subject id is above zero.
         */
        public Subject subject;
        public List<DayPlan> dayPlans;

        public Subject getSubject() {
            return subject;
        }

        public List<DayPlan> getDayPlans() {
            return dayPlans;
        }
    }

    /**
     * The day plan fragment renders only the selected day plan's modules; a null or empty module
     * list shows its empty view.
     */
    public static class DayPlan extends BaseData {
        /**
         *  学习计划id
         */
        public long dayPlanId;

        /**
         * 学习日期
         */
        public long dayTime;

        /**
         * 标题
         */
        public String title;

        /**
         * 学习计划下的学习模块
         */
        public List<DayPlanModule> dayPlanModules;

        public long getDayPlanId() {
            return dayPlanId;
        }

        public long getDayTime() {
            return dayTime;
        }

        public String getTitle() {
            return title;
        }

        public List<DayPlanModule> getDayPlanModules() {
            return dayPlanModules;
        }
    }

    /**
     * The day plan fragment uses type as the key for remembering expanded cards, so two modules of
     * the same type in one day plan share that state.
     */
    public static class DayPlanModule extends BaseData {
        /**
         * These constants match the type codes documented on the type field.
         */
        public final static int TYPE_KEQIAN_EXERCISE = 1;
        public final static int TYPE_QIANGHUA_EXERCISE = 2;
        public final static int TYPE_CAPABLE_PEOPLE_LIVE = 3;

        /**
         * 学习模块类型
         * 1：课前训练营、2：强化训练营、3：能人直播课
         */
        public int type;

        /**
         * 标题
         */
        public String title;

        /**
         * 模块学习任务下的学习单元
         */
        public List<DayPlanModuleItem> moduleItems;

        /**
         * 已学数量
         */
        public int finishedCount;

        /**
         * 目标学习数量
         */
        public int totalCount;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public List<DayPlanModuleItem> getModuleItems() {
            return moduleItems;
        }

        public int getFinishedCount() {
            return finishedCount;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }

    // 资料材料
    public static class Material extends BaseData {
        public long id;
        public String format;
        public String title;
        public int length;

        public String getFormat() {
            return format;
        }

        public long getId() {
            return id;
        }

        public int getLength() {
            return length;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * The exercise part of an item is decided from userExercise by
     * PhaseExerciseClickUtils.openUserExercise, using the exercise's own status.
     */
    public static class DayPlanModuleItem extends BaseData {
        public long dayPlanModuleItemId;
        public String title; // 标题
        public int status;
        /**
         * The three module statuses are kept separately from the overall item status; none of them
         * is read in the code here.
         */
        public int episodeModuleStatus;
        public int exerciseModuleStatus;
        public int materialModuleStatus;
        public Episode episode;
        public UserExercise userExercise;
        public Material material;

        public long getDayPlanModuleItemId() {
            return dayPlanModuleItemId;
        }

        public String getTitle() {
            return title;
        }

        public int getStatus() {
            return status;
        }

        public int getEpisodeModuleStatus() {
            return episodeModuleStatus;
        }

        public int getExerciseModuleStatus() {
            return exerciseModuleStatus;
        }

        public int getMaterialModuleStatus() {
            return materialModuleStatus;
        }

        public Episode getEpisode() {
            return episode;
        }

        public UserExercise getUserExercise() {
            return userExercise;
        }

        public Material getMaterial() {
            return material;
        }
    }
}
