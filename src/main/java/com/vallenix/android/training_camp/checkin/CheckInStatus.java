/*
 * Gson-mapped check-in summary: checked and current day counts, today's and tomorrow's rewards,
 * whether today is done, share texts, and the product and course it belongs to. setInfo fills
 * productId and tiCourse from a CampHomeStatus when the server left them unset. setInfo does not
 * touch the campHomeStatus field.
 */
package com.vallenix.android.training_camp.checkin;

import android.text.TextUtils;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.training_camp.home.CampHomeStatus;

public class CheckInStatus extends BaseData {
    public int checkInDays;
    public int currentDays;
    public int maxCheckInDay;
    public CheckInData.CheckInReward todayCheckInAward;
    public CheckInData.CheckInReward tomorrowCheckInAward;
    public boolean checkInToday;
    public String shareButton;
    public String shareContent;
    public String shareExplain;
    public String shareIcon;
    public String shareTitle;

    public int productId;
    public String tiCourse;

    public CampHomeStatus campHomeStatus;

    /**
     * Fills only missing values, and values already present win. productId is filled when it is 0
     * or negative, and tiCourse when it is null or empty. A productId of 7 stays 7, while 0 takes
     * campHomeStatus.getProductId(). The argument is dereferenced whenever either value is
     * missing.
     */
    public void setInfo(CampHomeStatus campHomeStatus) {
        if (productId <= 0) {
            this.productId = campHomeStatus.getProductId();
        }
        if (TextUtils.isEmpty(tiCourse)) {
            this.tiCourse = campHomeStatus.getCoursePrefix();
        }
    }

    public CampHomeStatus getCampHomeStatus() {
        return campHomeStatus;
    }

    public int getCheckInDays() {
        return checkInDays;
    }

    public int getCurrentDays() {
        return currentDays;
    }

    public int getMaxCheckInDay() {
        return maxCheckInDay;
    }

    public int getProductId() {
        return productId;
    }

    public String getShareButton() {
        return shareButton;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareExplain() {
        return shareExplain;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getTiCourse() {
        return tiCourse;
    }

    public CheckInData.CheckInReward getTodayCheckInAward() {
        return todayCheckInAward;
    }

    public CheckInData.CheckInReward getTomorrowCheckInAward() {
        return tomorrowCheckInAward;
    }

    public boolean isCheckInToday() {
        return checkInToday;
    }
}
