/*
 * Holds group-wide figures for one keypoint; AnswerSpeedViewHolder draws its speed as the
 * comparison bar beside the user's own keypoint speed.
 */
package com.vallenix.android.ti.weeklyreport.data;

import com.vallenix.android.common.data.BaseData;

public class WeeklyReportKeypointMeta extends BaseData {
    public int correctCount;
    public int answerCount;
    public double speed;

    public int getCorrectCount() {
        return correctCount;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public double getSpeed() {
        return speed;
    }
}
