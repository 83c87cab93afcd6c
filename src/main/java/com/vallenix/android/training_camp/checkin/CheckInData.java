/*
 * Gson-mapped check-in calendar for one camp product: daily rewards, a separate final reward, the
 * make-up card count, FAQ text, share texts and share card data. CheckInActivity uses
 * complementSignedCardCount to allow make-up check-ins. It picks finalShareContent or shareContent
 * by reward type and builds the share extra from ShareCombine. The nested types add nothing beyond
 * accessors.
 */
package com.vallenix.android.training_camp.checkin;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class CheckInData extends BaseData {
    public int checkInDays;
    public List<CheckInReward> checkInRewardDatas;
    public String explain;
    /**
     * Gson builds this as FinalCheckInReward because of the declared type, which is what lets the
     * activity's instanceof checks choose final mode; getFinalAward returns it as CheckInReward.
     */
    public FinalCheckInReward finalAward;
    /**
     * Make-up cards left; a count of 0 or less blocks any STATUS_REGRET check-in.
     */
    public int complementSignedCardCount;
    public String shareContent;
    public String finalShareContent;
    public int productId;
    public String name;
    public int courseId;
    public int userId;
    public int showStatus;
    public ShareCombine shareCombineDataVO;

    public int getCheckInDays() {
        return checkInDays;
    }

    public List<CheckInReward> getCheckInRewardDatas() {
        return checkInRewardDatas;
    }

    public int getComplementSignedCardCount() {
        return complementSignedCardCount;
    }

    public String getExplain() {
        return explain;
    }

    public CheckInReward getFinalAward() {
        return finalAward;
    }

    public String getFinalShareContent() {
        return finalShareContent;
    }

    public ShareCombine getShareCombineDataVO() {
        return shareCombineDataVO;
    }

    public String getShareContent() {
        return shareContent;
    }

    /**
     * One day's reward; its day is sent in the check-in request for modes 0 and 1.
     */
    public static class CheckInReward extends BaseData {
        /**
         * Values for checkInType.
         */
        public static final int TYPE_PDF = 1;
        public static final int TYPE_IMAGE = 2;
        public static final int TYPE_MEMBER = 3;
        public static final int TYPE_FB_COIN = 4;
        public static final int TYPE_EBOOK = 5;

        public static final int STATUS_LOCKED = 0; // 未达到
        public static final int STATUS_CHECKED = 1; // 已打卡
        public static final int STATUS_REGRET = -1; // 漏打卡
        /**
         * CheckInActivity tests only STATUS_CHECKED and STATUS_REGRET; any other status is checked
         * in as a regular day in mode 1.
         */
        public static final int STATUS_UNLOCKED = -2;

        public int checkInType;
        public String contentExplain;
        public int day;
        public int numContent;
        public String shareUrl;
        public int status;
        public String textContent;
        public String title;

        public int getCheckInType() {
            return checkInType;
        }

        public String getContentExplain() {
            return contentExplain;
        }

        public int getDay() {
            return day;
        }

        public int getNumContent() {
            return numContent;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public int getStatus() {
            return status;
        }

        public String getTextContent() {
            return textContent;
        }

        public String getTitle() {
            return title;
        }

        public void setDay(int day) {
            this.day = day;
        }

        /**
         * CheckInActivity sets STATUS_CHECKED here right after a successful request, before the
         * reload replaces the data.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Marker subclass with no fields of its own. Only its runtime type matters: it selects the
     * final share text and mode 2 with day 0.
     */
    public static class FinalCheckInReward extends CheckInReward {

    }

    /**
     * Share card texts and icon, passed to CheckInUtils.buildShareExtra in the order title,
     * explain, button, icon.
     */
    public static class ShareCombine extends BaseData {
        public String shareButton;
        public String shareExplain;
        public String shareIcon;
        public String shareTitle;

        public String getShareButton() {
            return shareButton;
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
    }

}
