/*
 * Holds unread counters and discovery flags, filled either through the setters or through the
 * public fields. It derives three values from them: one summed badge number and two red-dot checks
 * on showTabIds. followCount has a getter and a setter but never enters the sum.
 */
package com.vallenix.android.moment.notifications.data;

import java.util.List;

/**
 * Unread notification counts of the discovery page. Follows are shown apart from the other
 * messages; showTabIds lists the discovery tabs (5 recruitment, 3 follows) that carry a red dot.
 */
public class NotificationCount {
    public int favoriteCount;
    public int commentCount;
    public int followCount;
    public int forwardCount;
    public int atCount;
    public int questionNewCount;
    public int questionAnswerCount;
    public int questionEssenceCount;
    public int questionCloseCount;
    public boolean exploreShow;
    public boolean experienceShow;
    public List<Integer> showTabIds;

    /**
     * The number on the discovery notification entry: every unread message except new followers.
     */
    public int getDiscoverNotificationCount() {
        // Plain int sum with no overflow check; for example favorite 2, comment 3, at 1 and
        // followCount 5 give 6, because followCount and the boolean flags are left out.
        return favoriteCount + commentCount + forwardCount + atCount + questionNewCount
                + questionAnswerCount + questionEssenceCount + questionCloseCount;
    }

    public boolean isShowZhaokaoTabRedDot() {
        // A null list means no red dot; contains boxes 5 to an Integer and compares by equals, so
        // a list [3, 5] gives true here and in the follow check.
        return showTabIds != null && showTabIds.contains(5);
    }

    /**
     * Same null guard as the recruitment check, but looks for id 3; a list holding only [5] gives
     * false.
     */
    public boolean isShowFollowTabRedDot() {
        return showTabIds != null && showTabIds.contains(3);
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setForwardCount(int forwardCount) {
        this.forwardCount = forwardCount;
    }

    public void setAtCount(int atCount) {
        this.atCount = atCount;
    }

    public void setQuestionNewCount(int questionNewCount) {
        this.questionNewCount = questionNewCount;
    }

    public void setQuestionAnswerCount(int questionAnswerCount) {
        this.questionAnswerCount = questionAnswerCount;
    }

    public void setQuestionEssenceCount(int questionEssenceCount) {
        this.questionEssenceCount = questionEssenceCount;
    }

    public void setQuestionCloseCount(int questionCloseCount) {
        this.questionCloseCount = questionCloseCount;
    }

    public boolean isExploreShow() {
        return exploreShow;
    }

    public void setExploreShow(boolean exploreShow) {
        this.exploreShow = exploreShow;
    }

    public boolean isExperienceShow() {
        return experienceShow;
    }

    public void setExperienceShow(boolean experienceShow) {
        this.experienceShow = experienceShow;
    }

    public List<Integer> getShowTabIds() {
        return showTabIds;
    }

    /**
     * Stores the caller's list itself, so later changes to that list change both red-dot checks.
     */
    public void setShowTabIds(List<Integer> showTabIds) {
        this.showTabIds = showTabIds;
    }
}
