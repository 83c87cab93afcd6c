/*
 * Holds the full detail of one selection task: the summary fields plus reservation groups, each of
 * which holds themes the user can pick. Gson field-name annotations map the server keys onto these
 * fields. `XuankeHomeActivity` copies the task-level change count and modify limit onto every
 * `Theme` after loading, so code that has only a `Theme` can read them. Group helpers derive
 * filtered views of the themes: which themes are still changeable, which are teacher-recommended,
 * and whether the group should fold.
 */
package com.vallenix.android.module.jingpinban.xuanke.home;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.jingpinban.xuanke.history.XuankeSummary;
import com.vallenix.android.module.jingpinban.xuanke.theme.data.LectureInterval;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;
import java.util.List;

public class XuankeDetail extends XuankeSummary {

    /**
     * Filled from the JSON key `userReservations`.
     */
    @SerializedName("userReservations")
    public List<YuyueGroup> yuyueGroups;

    public int canChangeThemeCount;
    public long modifyLimitTime;

    public Teacher inchargeTeacher;

    public String brief;
    public String recommendBrief;

    public String getBrief() {
        return brief;
    }

    public int getCanChangeThemeCount() {
        return canChangeThemeCount;
    }

    public Teacher getInchargeTeacher() {
        return inchargeTeacher;
    }

    public long getModifyLimitTime() {
        return modifyLimitTime;
    }

    public String getRecommendBrief() {
        return recommendBrief;
    }

    public List<YuyueGroup> getYuyueGroups() {
        return yuyueGroups;
    }


    /**
     * A selectable theme inside a group. `selectedInterval` is the chosen time slot, or null when
     * none is chosen.
     */
    public static class Theme extends BaseData {

        /**
         * Level codes are not ordered by value: "none" is 3, above both "normal" (1) and "high"
         * (2), so comparing levels numerically does not rank them.
         */
        public static final int THEME_LEVEL_NONE = 3;
        public static final int THEME_LEVEL_NORMAL = 1;
        public static final int THEME_LEVEL_HIGH = 2;

        public long reservationThemeId;

        public String title;

        public String subTitle;

        public int level;

        public boolean teacherRecommend;

        public LectureInterval selectedInterval;

        /**
         * Not set by the server in this flow; `XuankeHomeActivity` overwrites it with the detail's
         * value after loading.
         */
        public int canChangeThemeCount;

        public long modifyLimitTime;

        public int getCanChangeThemeCount() {
            return canChangeThemeCount;
        }

        public int getLevel() {
            return level;
        }

        public long getModifyLimitTime() {
            return modifyLimitTime;
        }

        public long getReservationThemeId() {
            return reservationThemeId;
        }

        /**
         * Returns 0 when no interval is selected, so 0 stands for "no selected end".
         */
        public long getSelectEndTime() {
            return selectedInterval == null ? 0 : selectedInterval.getEndTime();
        }

        /**
         * Returns 0 when no interval is selected, mirroring `getSelectEndTime`.
         */
        public long getSelectStartTime() {
            return selectedInterval == null ? 0 : selectedInterval.getStartTime();
        }

        public LectureInterval getSelectedInterval() {
            return selectedInterval;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public boolean isTeacherRecommend() {
            return teacherRecommend;
        }

        public void setCanChangeThemeCount(int canChangeThemeCount) {
            this.canChangeThemeCount = canChangeThemeCount;
        }

        public void setModifyLimitTime(long modifyLimitTime) {
            this.modifyLimitTime = modifyLimitTime;
        }

        public void setSelectedInterval(LectureInterval selectedInterval) {
            this.selectedInterval = selectedInterval;
        }

    }

    /**
     * One reservation group. `needSelectCount` is how many themes must be picked and
     * `selectedCount` how many are picked now; `XuankeHomeActivity` treats a group as complete
     * only when the two are equal.
     */
    public static class YuyueGroup extends BaseData {
        /**
         * Filled from the JSON key `reservationId`.
         */
        @SerializedName("reservationId")
        public long id;

        public long getId() {
            return id;
        }

        public String title;

        public int selectedCount;

        public int needSelectCount;

        public int getNeedSelectCount() {
            return needSelectCount;
        }

        public int getSelectedCount() {
            return selectedCount;
        }

        public List<Theme> getThemes() {
            return themes;
        }

        public String getTitle() {
            return title;
        }

        public void setSelectedCount(int selectedCount) {
            this.selectedCount = selectedCount;
        }

        public List<Theme> themes;

        /**
         * Returns true only when the group mixes teacher-recommended and normal themes. For
         * example, themes flagged [true, false] fold, while [true, true], [false] or a null or
         * empty list return false.
         */
        public boolean shouldFold() {
            boolean hasTeacherRecommend = false;
            boolean hasNormal = false;
            if (themes != null) {
                for (Theme theme : themes) {
                    if (theme.teacherRecommend) {
                        hasTeacherRecommend = true;
                    } else {
                        hasNormal = true;
                    }
                }
            }
            // 单一级别的主题直接展开（老师推荐/普通）
            return hasNormal && hasTeacherRecommend;
        }

        /**
         * Collects themes with no selected interval into a new `LinkedList` on each call. Callers
         * can change the returned list without touching `themes`, though the `Theme` objects
         * themselves are shared. It returns an empty list when `themes` is null.
         */
        public List<Theme> getChangeableThemes() {
            List<Theme> changeableThemes = new LinkedList<>();
            if (themes != null) {
                for (Theme theme : themes) {
                    if (theme.selectedInterval == null) {
                        changeableThemes.add(theme);
                    }
                }
            }
            return changeableThemes;
        }

        /**
         * Same pattern as `getChangeableThemes`: a fresh list of the themes whose
         * `teacherRecommend` flag is set, or an empty list when `themes` is null.
         */
        public List<Theme> getRecommendThemes() {
            List<Theme> recommendThemes = new LinkedList<>();
            if (themes != null) {

                for (Theme theme : themes) {
                    if (theme.teacherRecommend) {
                        recommendThemes.add(theme);
                    }
                }
            }

            return recommendThemes;
        }
    }
}
