/*
 * Holds one user's record in a jam: score, qualified score, user status, a selection flag and the
 * InterviewJam it belongs to.
 */
package com.vallenix.android.module.interview_jams.prepare.data;

import com.vallenix.android.common.data.BaseData;

public class UserJam extends BaseData {
    public long id;
    public float score;
    public float qualifiedScore;
    public int userStatus;
    public boolean selected;
    public InterviewJam interviewJam;

    public long getId() {
        return id;
    }

    public float getScore() {
        return score;
    }

    public float getQualifiedScore() {
        return qualifiedScore;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public boolean isSelected() {
        return selected;
    }

    public InterviewJam getInterviewJam() {
        return interviewJam;
    }
}
