/*
 * Holds one keypoint's results within a weekly report, with meta carrying the matching group
 * figures. The view holders read name without a null check and cut it to four characters.
 * AnswerSpeedViewHolder charts only keypoints whose id is above 0, and uses 0.0 when meta is null.
 */
package com.vallenix.android.ti.weeklyreport.data;

import com.vallenix.android.common.data.BaseData;

public class WeeklyReportKeypoint extends BaseData {
    public int id;
    public String name;
    public int correctCount;
    public int answerCount;
    public double speed;
    public WeeklyReportKeypointMeta meta;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public double getSpeed() {
        return speed;
    }

    public WeeklyReportKeypointMeta getMeta() {
        return meta;
    }
}
