/*
 * Models one study room as it arrives in JSON: schedule times, status, exercise timing, question
 * sheet, study plans, teacher, episode and the list of room users. RoomUser joins the parsed id,
 * avatar and nickname with transient live state such as online, mic, mute, praise and ready, which
 * is set through setters after loading. isMute folds online status into the mute answer.
 */
package com.vallenix.android.zixi.common.data;

import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.video.data.UserInfo;

import java.util.List;

public class ZixiStudyRoom extends BaseData {

    /**
     * Values compared with status; only 0, 1 and 3 are given names here.
     */
    public static final int STATUS_NOT_START = 0;
    public static final int STATUS_LEARNING = 1;
    public static final int STATUS_END = 3;
    public long exerciseStartTime;
    public long id;
    /**
     * Reuses ZixiLesson.StudyPlan, so each plan carries its own start and end time and an optional
     * accessory.
     */
    public List<ZixiLesson.StudyPlan> studyPlans;
    public long startTime;
    public long endTime;
    public long exerciseDuration;
    public RoomSheet studyRoomSheet;
    public long collateEndTime;
    public String shortTitle;
    public String title;
    public PrefixEpisode episode;
    public List<RoomUser> roomUsers;
    public Teacher teacher;
    public int status;
    public String studyDesc;

    public long getCollateEndTime() {
        return collateEndTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public PrefixEpisode getEpisode() {
        return episode;
    }

    public long getExerciseDuration() {
        return exerciseDuration;
    }

    public long getExerciseStartTime() {
        return exerciseStartTime;
    }

    public long getId() {
        return id;
    }

    public List<RoomUser> getRoomUsers() {
        return roomUsers;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public List<ZixiLesson.StudyPlan> getStudyPlans() {
        return studyPlans;
    }

    public RoomSheet getStudyRoomSheet() {
        return studyRoomSheet;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    public String getTitle() {
        return title;
    }

    public String getStudyDesc() { return studyDesc; }


    public static class RoomSheet extends BaseData {
        public String tikuPrefix;
        public int questionCount;
        public int tikuSheetId;
        public int tikuSheetIdType;

        public int getQuestionCount() {
            return questionCount;
        }

        public String getTikuPrefix() {
            return tikuPrefix;
        }

        public int getTikuSheetId() {
            return tikuSheetId;
        }

        public int getTikuSheetIdType() {
            return tikuSheetIdType;
        }
    }

    public static class RoomUser extends BaseData {
        public long id;
        public String avatarUrl;
        public String nickName;

        /**
         * Transient fields are skipped by Gson and by Java serialization, so JSON never sets them;
         * their values come only from the constructor and the setters, and the constructor
         * overwrites the initial 2.
         */
        public transient int type = 2;

        public transient int micId;

        // 是否已上线
        public transient boolean online;
        // 是 mic 静音
        public transient boolean mute;
        // 是否已点赞
        public transient boolean praise;
        public transient int praiseCount;
        // 是否已举手准备
        public transient boolean ready;

        /**
         * Sets the four identity fields; every live-state field stays false or 0 until its setter
         * runs.
         */
        public RoomUser(long id, String nickName, String avatarUrl, int type) {
            this.id = id;
            this.nickName = nickName;
            this.avatarUrl = avatarUrl;
            this.type = type;
        }

        /**
         * Copies id, name, avatar and type from a video-module UserInfo, with getName feeding
         * nickName; the live state starts out as false or 0.
         */
        public static RoomUser toRoomUser(UserInfo userInfo) {
            return new RoomUser(userInfo.getId(), userInfo.getName(), userInfo.getAvatar(), userInfo.getType());
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public long getId() {
            return id;
        }

        public int getMicId() {
            return micId;
        }

        public String getNickName() {
            return nickName;
        }

        public int getType() {
            return type;
        }

        /**
         * An offline user always counts as muted: online false with mute false still returns true,
         * and only an online user whose mute is false returns false.
         */
        public boolean isMute() {
            return !online || mute;
        }

        public boolean isOnline() {
            return online;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setMicId(int micId) {
            this.micId = micId;
        }

        public void setMute(boolean mute) {
            this.mute = mute;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        /**
         * Changing online alone can flip what isMute returns, because it depends on both flags.
         */
        public void setOnline(boolean online) {
            this.online = online;
        }

        public void setPraise(boolean praise) {
            this.praise = praise;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }
    }

}
