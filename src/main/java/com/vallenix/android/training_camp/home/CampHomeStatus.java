/*
 * Holds a training camp's home-screen state as parsed from JSON, plus nested payload types for
 * refunds, an activity banner, the user's stats, the hell-mode status and level-view items.
 * Annotated fields map differently named JSON keys. Transient fields are skipped by Gson and are
 * filled afterwards by the setters or by getLevelItems. Derived values such as the target
 * exercise, the remaining count and the graduate check are computed from status, currentIndex and
 * the daily counters. getLevelItems builds and caches the list for the level view through
 * CampLayoutHelper, and HellCampHomeStatus overrides that building.
 */
package com.vallenix.android.training_camp.home;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.training_camp.quest.Quests;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import unnamed.CampLayoutHelper;
import unnamed.CollectionUtils2;

public class CampHomeStatus extends BaseData {

    /**
     * Values compared against status; isGraduate treats only the last three of them as graduated
     * states.
     */
    public static final int STATUS_UN_INIT = 2;
    public static final int STATUS_EXERCISE_NOT_FINISHED = 4;
    public static final int STATUS_WAIT_REPROT = 5;
    public static final int STATUS_GRADUATE_UNFINISH_SUB_EXERCISES = 9;
    public static final int STATUS_GRADUATE_NO_NEED_REFUND = 10;
    public static final int STATUS_GRADUATE_WAIT_REFUND = 11;
    public static final int STATUS_OUT_OF_DATE = 12;

    public static final int TASK_STATUS_NONE = -1;
    public static final int TASK_STATUS_SHOW = 0;
    public static final int TASK_STATUS_NEW = 1;

    public int productId;

    public int courseId;

    public String coursePrefix;

    public int status;

    public int totalDay;

    public String campName;

    public int day;

    public long joinTime;

    @SerializedName("allExtremeExercises")
    public List<CampExercise> campExercises;

    public List<Refund> refund;

    @SerializedName("comingQuests")
    public Quests quests;

    public float finishRate;

    public float forecast;

    public int currentIndex;

    public int finishRank;

    public float scoreRatio;

    public int allOptimizationExerciseCount;

    public int finishedOptimizationExerciseCount;

    public int todayShould;
    public int todayFinish;

    public boolean haveCheckIn;

    public boolean showDirectory;

    public int finishQuestionCount;

    public int luckyCount;

    public float initForecast;

    public String shareUrl;
    public String sharedId;

    public String unFinishCampDescription;

    public int uiType;

    public int showQuest;

    @SerializedName("extremeUserVO")
    public CampHomeStatus.CampUser campUser;

    @SerializedName("extremeRankActivityVO")
    public Activity activiy;

    @SerializedName("circleId")
    public int campCommunityId;

    @SerializedName("shareStatus")
    public int taskStatus;

    @SerializedName("userHellStatusVO")
    public CampHomeStatus.UserHellStatus userHellStatus;

    /**
     * Transient, so Gson neither reads nor writes these fields; after parsing they stay null, zero
     * or false until the setters or getLevelItems fill them.
     */
    public transient CampItem campItem;
    public transient CampCapacityChange campCapacityChange;
    public transient CampHint joinCampHint;

    public transient long focusExerciseId;
    public transient long lastExerciseId;
    /**
     * Cache for getLevelItems; an empty list counts as not built, so it is rebuilt on the next
     * call.
     */
    public transient List<BaseData> levelItems;
    public transient boolean newLevelAnimation;

    public String refundPictureUrl;

    /**
     * Two objects are equal when they have the exact same runtime class, the same productId and
     * campExercises lists of equal size; list contents and all other fields are ignored. Because
     * class names are compared, a HellCampHomeStatus never equals a plain CampHomeStatus.
     */
    @Override
    public boolean equals(@Nullable Object other){
        if(other == null){
            return false;
        }
        if (!TextUtils.equals(getClass().getName(), other.getClass().getName())) {
            return false;
        }
        CampHomeStatus target = (CampHomeStatus)other;
        // A null campExercises list only equals another null list.
        return target.productId == productId &&
                (target.campExercises == null || campExercises == null
                        ? target.campExercises == campExercises
                        : target.campExercises.size() == campExercises.size());
    }

    public int getStatus() {
        return status;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public int getDay() {
        return day;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public String getCoursePrefix() {
        return coursePrefix;
    }

    @Deprecated
    public int getCourseId() {
        return courseId;
    }

    public int getProductId() {
        return productId;
    }

    public int getLuckyCount() {
        return luckyCount;
    }

    public int getFinishQuestionCount() {
        return finishQuestionCount;
    }

    public float getFinishRate() {
        return finishRate;
    }

    public int getFinishRank() {
        return finishRank;
    }

    public float getForecast() {
        return forecast;
    }

    public boolean isHaveCheckIn() {
        return haveCheckIn;
    }

    public boolean isShowDirectory() {
        return showDirectory;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * Falls back to an empty string when no CampItem has been attached; getClassId and
     * getImGroupId likewise fall back to 0.
     */
    public String getName() {
        return campItem == null ? "" : campItem.getClassName();
    }

    public int getClassId() {
        return campItem == null ? 0 : campItem.getClassId();
    }

    public int getCampCommunityId() {
        return campCommunityId;
    }

    public int getImGroupId() {
        return campItem == null ? 0 : campItem.getImGroupId();
    }

    public void setCourse(String coursePrefix, int courseId) {
        this.courseId = courseId;
        this.coursePrefix = coursePrefix;
    }

    public Quests getQuests() {
        return quests;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Only statuses 10, 11 and 12 count, so STATUS_GRADUATE_UNFINISH_SUB_EXERCISES (9) is not
     * treated as graduated.
     */
    public boolean isGraduate() {
        return getStatus() == STATUS_GRADUATE_NO_NEED_REFUND
                || getStatus() == STATUS_GRADUATE_WAIT_REFUND
                || getStatus() == STATUS_OUT_OF_DATE;
    }

    public CampHomeStatus.CampUser getCampUser() {
        return campUser;
    }

    public Activity getActivity() {
        return activiy;
    }

    public float getInitForecast() {
        return initForecast;
    }

    public List<Refund> getRefund() {
        return refund;
    }

    public String getSharedId() {
        return sharedId;
    }

    /**
     * Counts the exercises from currentIndex onward: with 10 exercises and currentIndex 3 this
     * returns 7. A null or empty list gives 0, and a currentIndex beyond the list size gives a
     * negative value because nothing is clamped.
     */
    public int getLeftExerciseCount() {
        return CollectionUtils2.isEmpty(campExercises)
                ? 0
                : campExercises.size() - currentIndex;
    }

    /**
     * Clamps the target index into 0..size and returns null when it ends up equal to size. With 6
     * exercises and a target index of 7, the index becomes 6 and null is returned; a target of -2
     * becomes 0 and yields the first exercise.
     */
    public CampExercise getTargetExercise() {
        int targetIndex = getTargetIndex();
        targetIndex = Math.max(0, targetIndex);
        // A null list is treated as empty here, so the check below returns null.
        targetIndex = Math.min(campExercises == null ? 0 : campExercises.size(), targetIndex);
        return CollectionUtils2.isNotEmpty(campExercises) && campExercises.size() > targetIndex
                ? campExercises.get(targetIndex)
                : null;
    }

    /**
     * Moves past currentIndex by the exercises still owed today: currentIndex 5, todayShould 3 and
     * todayFinish 1 give 7. The result can be negative or past the list end, and getTargetExercise
     * clamps it.
     */
    public int getTargetIndex() {
        return currentIndex + todayShould - todayFinish;
    }

    public String getUnFinishCampDescription() {
        return unFinishCampDescription;
    }

    public List<CampExercise> getCampExercises() {
        return campExercises;
    }

    /**
     * Only the value 1 means show; any other value, including the default 0, hides the quest.
     */
    public boolean showQuest() {
        return showQuest == 1;
    }

    public CampItem getCampItem() {
        return campItem;
    }

    public CampCapacityChange getCampCapacityChange() {
        return campCapacityChange;
    }

    public CampHint getJoinCampHint() {
        return joinCampHint;
    }

    public long getFocusExerciseId() {
        return focusExerciseId;
    }

    public long getLastExerciseId() {
        return lastExerciseId;
    }

    public int getAllOptimizationExerciseCount() {
        return allOptimizationExerciseCount;
    }

    public int getFinishedOptimizationExerciseCount() {
        return finishedOptimizationExerciseCount;
    }

    /**
     * Uses the cache when present, and dispatches to the override when the object is a
     * HellCampHomeStatus.
     */
    public List<BaseData> getLevelItems() {
        return getLevelItems(false);
    }

    /**
     * Rebuilds unless a non-empty cached list exists and needRefresh is false. CampLayoutHelper
     * fills the fresh list. When the user's hell status is STATUS_JOIN, the list is trimmed and
     * ends with an EnterHell entry.
     */
    public List<BaseData> getLevelItems(boolean needRefresh) {
        if (!needRefresh && CollectionUtils2.isNotEmpty(levelItems)) {
            return levelItems;
        }
        levelItems = new ArrayList<>();
        CampLayoutHelper.fillLevelItems(this, levelItems);
        if (userHellStatus != null && userHellStatus.getStatus() == UserHellStatus.STATUS_JOIN) {
            // keep items up to the last exercise whose status is not 3, then append the hell entry
            int resultIndex = levelItems.size() - 1;
            for (int i = levelItems.size() - 1; i >= 0; i--) {
                if (levelItems.get(i) instanceof CampExercise
                        && (((CampExercise) levelItems.get(i)).getStatus() != 3)) {
                    resultIndex = i;
                    break;
                }
            }
            if (resultIndex < levelItems.size() - 1 && resultIndex >= 0) {
                // subList is a view backed by the fresh ArrayList, so the add that follows inserts
                // into that list at the view's end.
                levelItems = levelItems.subList(0, resultIndex + 1);
            }
            levelItems.add(new HellCampHomeStatus.EnterHell());
        }
        return levelItems;
    }

    public UserHellStatus getUserHellStatus() {
        return userHellStatus;
    }

    public void setCampCapacityChange(CampCapacityChange campCapacityChange) {
        this.campCapacityChange = campCapacityChange;
    }

    public void setCampItem(CampItem campItem) {
        this.campItem = campItem;
    }

    public void setJoinCampHint(CampHint joinCampHint) {
        this.joinCampHint = joinCampHint;
    }

    /**
     * Both ids are set together and, being transient, live only in memory.
     */
    public void setFocusExerciseId(long focusExerciseId, long lastExerciseId) {
        this.focusExerciseId = focusExerciseId;
        this.lastExerciseId = lastExerciseId;
    }

    /**
     * One entry of the refund list: the amount and its reason.
     */
    public static class Refund extends BaseData {
        public String reason;
        public float money;

        public float getMoney() {
            return money;
        }

        public String getReason() {
            return reason;
        }
    }

    public static class Activity extends BaseData {
        public String picUrl;
        public String jumpUrl;

        public String getPicUrl() {
            return picUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }

    public static class CampUser extends BaseData {
        public String headUrl;

        public String nickName;

        public float finishRate;

        public float forecast;

        public float totalCorrectRate;
        public float todayCorrectRate;

        public int totalFinishCount;
        public int todayFinishCount;

        public String getHeadUrl() {
            return headUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public float getFinishRate() {
            return finishRate;
        }

        public float getForecast() {
            return forecast;
        }

        public float getTotalCorrectRate() {
            return totalCorrectRate;
        }

        public float getTodayCorrectRate() {
            return todayCorrectRate;
        }

        public int getTotalFinishCount() {
            return totalFinishCount;
        }

        public int getTodayFinishCount() {
            return todayFinishCount;
        }
    }

    /**
     * The user's hell-mode state; the outer getLevelItems acts only on STATUS_JOIN.
     */
    public static class UserHellStatus extends BaseData {

        public static final int STATUS_DISABLE = 0;
        public static final int STATUS_JOIN = 1;
        public static final int STATUS_QUERY = 2;
        public static final int STATUS_WAITING = 3;
        public static final int STATUS_QUIT = 4;

        public int status;
        public long leftTime;
        public long endTime;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Computes the end time lazily. If endTime is unset (<= 0), it becomes now plus leftTime
         * and is stored, so later calls return the same instant. With leftTime 60000 ms, the first
         * call at time T returns and keeps T + 60000.
         */
        public long getTime() {
            if (endTime <= 0) {
                endTime = System.currentTimeMillis() + leftTime;
            }
            return endTime;
        }
    }

    /**
     * Immutable level-view item whose two flags, next and locked, are fixed in the constructor.
     */
    public static class LevelSwitcher extends BaseData {
        public final boolean next;
        public final boolean locked;

        public LevelSwitcher(boolean next, boolean locked) {
            this.next = next;
            this.locked = locked;
        }

        public boolean isNext() {
            return next;
        }

        public boolean isLocked() {
            return locked;
        }
    }

    /**
     * Wraps a CampExercise with an enable flag. Its status is read from and written to the
     * exercise's egg status, so changes also show through the exercise.
     */
    public static class CampEgg extends BaseData {
        public static final int EGG_NONE = 0;
        public static final int EGG_LOCKED = 1;
        public static final int EGG_OPENED = 2;
        public static final int EGG_ENABLE = 3;

        public final CampExercise campExercise;
        public final boolean enable;
        public final int productId;

        public CampEgg(int productId, CampExercise exercise, boolean enable) {
            this.productId = productId;
            this.campExercise = exercise;
            this.enable = enable;
        }

        /**
         * A locked egg is reported as EGG_ENABLE when enable is true; otherwise the exercise's egg
         * status is returned unchanged. campExercise must be non-null.
         */
        public int getStatus() {
            return campExercise.getEggStatus() == EGG_LOCKED && enable
                    ? EGG_ENABLE
                    : campExercise.getEggStatus();
        }

        public void setStatus(int status) {
            this.campExercise.setEggStatus(status);
        }

        public CampExercise getCampExercise() {
            return campExercise;
        }

        public int getProductId() {
            return productId;
        }
    }

    /**
     * unlocked is fixed at construction, while firstAppear starts false and can be changed.
     */
    public static class LevelGraduate extends BaseData {
        public final boolean unlocked;
        public boolean firstAppear;

        public LevelGraduate(boolean unlocked) {
            this.unlocked = unlocked;
        }

        public boolean isUnlocked() {
            return unlocked;
        }

        public boolean isFirstAppear() {
            return firstAppear;
        }

        public void setFirstAppear(boolean firstAppear) {
            this.firstAppear = firstAppear;
        }
    }
}
