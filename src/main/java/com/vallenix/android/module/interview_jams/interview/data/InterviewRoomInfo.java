/*
 * Holds a room's data as mapped by Gson: the jam's details, the participant list read from the
 * "roomUsers" key, and a list of video URL strings. The two lookups search that participant list,
 * one by list position and one by user id, and each returns null when nothing matches.
 */
package com.vallenix.android.module.interview_jams.interview.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InterviewRoomInfo extends BaseData {
    public InterviewJam interviewJam;

    @SerializedName("roomUsers")
    public List<Interviewer> interviewerList;

    public List<String> fakeTeacherVideos;

    /**
     * Returns null for an index at or past the list size, e.g. index 3 on a two-element list
     * yields null.
     */
    public Interviewer getInterviewerByIndex(int roomIndex) {
        if (roomIndex < interviewerList.size()) {
            return interviewerList.get(roomIndex);
        }
        return null;
    }

    /**
     * Linear scan that stops at the first entry whose userId matches, so with duplicate ids the
     * earliest wins; returns null if none match.
     */
    public Interviewer getInterviewerByUid(long uid) {
        Interviewer student = null;
        for (Interviewer s : interviewerList) {
            if (s.userId == uid) {
                student = s;
                break;
            }
        }
        return student;
    }

    public static class InterviewJam extends BaseData {
        public long id;
        public String title;
        public String subTitle;

        @SerializedName("examForm")
        public int interviewType;

        /**
         * True only when the server's examForm value equals INTERVIEW_TYPE_THREE, i.e. 2.
         */
        public boolean isThreeStudentMode() {
            return interviewType == INTERVIEW_TYPE_THREE;
        }

        public static final int INTERVIEW_TYPE_THREE = 2;
    }

    public static class Interviewer extends BaseData {
        public long userId;
        public long userJamId;
        public int roomIndex;
    }
}
