/*
 * Response model for one user's study report in a study room, loaded by ReportActivity and read
 * through plain getters. It reuses the history room type for the room header and
 * ZixiLesson.SnapshotMedia for the replay video. ReportActivity reads only some fields (room,
 * media, studyTime, rank, totalUser, chatCount and shareId), and none of them are validated.
 */
package com.vallenix.android.module.coroom.report;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.coroom.history.StudyRoomDayTime;
import com.vallenix.android.zixi.common.data.ZixiLesson;

import java.util.List;

public class StudyReport extends BaseData {
    public int chatCount;
    /**
     * May be null. ReportActivity then leaves the room name and time untouched.
     */
    public StudyRoomDayTime.CoStudyRoom2 coStudyRoom;
    public float effectiveRatio;
    public long id;
    public long leaveTime;
    public int rank;
    public List<Object> segmentTime;
    /**
     * Turned into the share link by ShareUrls.summaryShareUrl.
     */
    public String shareId;
    public int sitDownRank;
    /**
     * Its URL becomes the video path. When it is null no path is set.
     */
    public ZixiLesson.SnapshotMedia snapshotMedia;
    /**
     * Milliseconds, as ReportActivity splits it with 3,600,000 per hour and 60,000 per minute.
     */
    public long studyTime;
    public int targetStudyTime;
    public int totalTime;
    public int totalUser;
    public User user;

    public int getChatCount() {
        return this.chatCount;
    }

    public StudyRoomDayTime.CoStudyRoom2 getCoStudyRoom() {
        return this.coStudyRoom;
    }

    public float getEffectiveRatio() {
        return this.effectiveRatio;
    }

    public long getId() {
        return this.id;
    }

    public long getLeaveTime() {
        return this.leaveTime;
    }

    public int getRank() {
        return this.rank;
    }

    public List<Object> getSegmentTime() {
        return this.segmentTime;
    }

    public String getShareId() {
        return this.shareId;
    }

    public int getSitDownRank() {
        return this.sitDownRank;
    }

    public ZixiLesson.SnapshotMedia getSnapshotMedia() {
        return this.snapshotMedia;
    }

    public long getStudyTime() {
        return this.studyTime;
    }

    public int getTargetStudyTime() {
        return this.targetStudyTime;
    }

    public int getTotalTime() {
        return this.totalTime;
    }

    public int getTotalUser() {
        return this.totalUser;
    }

    public User getUser() {
        return this.user;
    }
}
