/*
 * Holds the extra home-page switches and entries parsed from a response: flags for which report
 * and study rooms to show, a yard entry, a list of common entries, a count of unchecked notices
 * and a points-activity entry. The nested types are plain data holders, and getCommonEntries is
 * the only method that adds behaviour.
 */
package com.vallenix.android.module.jingpinban.home.data;

import com.vallenix.android.common.data.BaseData;

import java.util.ArrayList;
import java.util.List;

public class ExtraEntry extends BaseData {
    public boolean showTaskDailyReport;
    public boolean showCoStudyRoom;
    public boolean showExerciseStudyRoom;
    public UserYardEntry userYardEntry;
    public List<CommonEntry> commonEntries;

    public int unCheckNoticeCount;

    public AwardedTask userPointsActivityEntry;

    /**
     * Returns a new empty list when commonEntries is null, so callers can iterate without a null
     * check; items added to that fresh list are not stored back into the field.
     */
    public List<CommonEntry> getCommonEntries() {
        return commonEntries == null ? new ArrayList<>() : commonEntries;
    }

    public static class UserYardEntry extends BaseData {
        public boolean showUserYard;
        public int yardId;
        public String tikuPrefix;
    }

    public static class CommonEntry extends BaseData
    {
        public String title;
        public String subTitle;
        public String buttonText;
        public String jumpUrl;
        public long endTime;
        public boolean showEndTime;


        public String getButtonText() {
            return buttonText;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public boolean isShowEndTime() {
            return showEndTime;
        }
    }


    public static class AwardedTask extends BaseData {
        public boolean showUserPointsActivity;
        public long pointsActivityId;

        public boolean hasUnReceivedPoints;
        public int bizType;
        public String bizId;
    }
}
