/*
 * Models one study-room list response: header texts, a list of topic groups that each carry their
 * own room list, an optional ban, and an open window. The open window is a span of days plus daily
 * hours. getLessons reads rooms from the first topic group rather than from the top-level lessons
 * field. isOpen checks the current time against both the span and the same day's hours, and
 * getOpenTime formats those four values for display. forbiddenFinishTime turns the ban's remaining
 * duration into an absolute time.
 */
package com.vallenix.android.module.zixi.roomlist;

import androidx.annotation.NonNull;

import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.zixi.common.data.ZixiStudyRoom;

import java.util.Date;
import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.DayTimeUtils;
import unnamed.TimeFormatter;

public class RoomsData extends BaseData {
    public long id;
    public long userCount;

    public String title;
    public String hint;
    public String convention;
    public String shareId;
    public List<Room> lessons;
    public List<TopicRoom> topics;

    public boolean violateConvention;
    public ForbiddenInfo forbiddenInfo;
    public String violateConventionHint;
    public String innerTitle;
    /**
     * isOpen adds the daily offsets below to these two values, so they act as the millisecond
     * start of the first and last open day.
     */
    public long startDayTime;
    public long endDayTime;
    /**
     * These are millisecond offsets from a day's start, for example 8 * 3600000 for 08:00.
     */
    public long dailyStartTime;
    public long dailyEndTime;
    public int durationMinutes;

    /**
     * Gives an empty string instead of null so callers can set it on a view directly.
     */
    @NonNull
    public String getConvention() {
        return convention == null ? "" : convention;
    }

    public ForbiddenInfo getForbiddenInfo() {
        return forbiddenInfo;
    }

    public long getId() {
        return id;
    }

    /**
     * Returns null when topics is null or empty, and otherwise the first TopicRoom's lessons,
     * which can itself be null; the header uses this to decide whether to show the quick-study
     * entry.
     */
    public List<Room> getLessons() {
         if (CollectionUtils2.isEmpty(getTopicRoom())) {
             return null;
         }
        return getTopicRoom().get(0).getLessons();
    }

    public String getOpenTime() {
        return TimeFormatter.formatDateTimeRange(startDayTime, endDayTime, dailyStartTime, dailyEndTime);
    }

    public List<TopicRoom> getTopicRoom() {
        return topics;
    }

    public long getUserCount() {
        return userCount;
    }

    /**
     * Both checks use inclusive bounds and both must pass. Example: the span runs from day D plus
     * 08:00 to day E plus 22:00, with daily hours 08:00 to 22:00. A time of 07:00 on a day between
     * D and E passes the span check but fails the daily check, so the result is false.
     */
    public boolean isOpen(long currentTime) {
        long startTimeOfDay = startDayTime + dailyStartTime;
        long endTimeOfDay = endDayTime + dailyEndTime;
        if (currentTime < startTimeOfDay || currentTime > endTimeOfDay) {
            return false;
        }
        // Then the daily hours: offsets from the local midnight of the current day.
        long currentMillisTime = DayTimeUtils.getDayStart(new Date(currentTime).getTime());
        long currentStartTimeOfDay = currentMillisTime + dailyStartTime;
        long currentEndTimeOfDay = currentMillisTime + dailyEndTime;
        return (currentTime >= currentStartTimeOfDay && currentTime <= currentEndTimeOfDay);
    }

    /**
     * Returns 0 when there is no ban. Otherwise it adds remainTime to the current clock, so the
     * result is fixed only at the moment of the call and moves with each later call.
     */
    public long forbiddenFinishTime() {
        if (forbiddenInfo != null) {
            return System.currentTimeMillis() + forbiddenInfo.remainTime;
        }
        return 0;
    }

    public static class Topic extends BaseData {
        public long id;
        public String title;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class ForbiddenInfo extends BaseData {
        /**
         * These are the values expected in type.
         */
        public static final int TEMPORARY = 1;
        public static final int PERMANENT = 2;
        public long remainTime;
        public int type;

        public long getRemainTime() {
            return remainTime;
        }

        public int getType() {
            return type;
        }
    }

    public static class TopicRoom extends BaseData {
        public long id;
        public List<Room> lessons;
        public Topic topic;

        public long getId() {
            return id;
        }

        public List<Room> getLessons() {
            return lessons;
        }

        public Topic getTopic() {
            return topic;
        }
    }

    public static class Room extends BaseData {
        /**
         * These are the values expected in status, which defaults to LIVE until a parsed value
         * replaces it.
         */
        public static final int UN_START = 1;
        public static final int LIVE = 5;
        public static final int END = 10;
        public int durationMinutes;
        public PrefixEpisode episode;
        public long id;
        public int status = LIVE;
        public long classStartTime;
        public long classEndTime;
        public long studyRoomId;
        public String title;
        public int userCapacity;
        public int dispatchedUserCount;
        public List<ZixiStudyRoom.RoomUser> users;

        public long getClassEndTime() {
            return classEndTime;
        }

        public long getClassStartTime() {
            return classStartTime;
        }

        /**
         * Counts the users list and does not read the dispatchedUserCount field. A null list
         * counts as 0, so seat numbers in RoomViewHolder follow the users actually listed.
         */
        public int getDispatchedUserCount() {
            return users == null ? 0 : users.size();
        }

        public int getDurationMinutes() {
            return durationMinutes;
        }

        public PrefixEpisode getEpisode() {
            return episode;
        }

        public long getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public long getStudyRoomId() {
            return studyRoomId;
        }

        public String getTitle() {
            return title;
        }

        public int getUserCapacity() {
            return userCapacity;
        }

        public List<ZixiStudyRoom.RoomUser> getUsers() {
            return users;
        }
    }
}
