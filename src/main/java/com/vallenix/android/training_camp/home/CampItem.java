/*
 * Describes one camp class the user is enrolled in, parsed from JSON, with its lock state, comment
 * flags, auto-unlock days and the class types bought for it. getCurrPurchaseClassType links the
 * two by matching campId, read from the currentClassTypeId key, against each PurchaseClassType's
 * id.
 */
package com.vallenix.android.training_camp.home;

import com.vallenix.android.business.common.model.CourseSet;
import com.vallenix.android.business.common.model.Quiz;
import com.vallenix.android.business.tiku.common.model.Course;
import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CampItem extends BaseData {

    /**
     * Values of lockStatus.
     */
    public static final int LOCK_STATUS_CURRENT_LOCKED = -1;
    public static final int LOCK_STATUS_ALL_LOCKED = -2;
    public static final int LOCK_STATUS_UNLOCKED = 1;

    @SerializedName("currentClassTypeId")
    public int campId;

    public int classId;

    public long enrollTime;

    public String className;

    public String tikuPrefix;

    public int shuatiContentId;

    public boolean canComment;

    public boolean hasComment;

    public int lockStatus;

    public boolean finish;

    public int imGroupId;

    public int maxAutoUnlockDay;

    public int surplusAutoUnlockedDay;

    public List<PurchaseClassType> purchaseClassTypes;

    public int getCampId(){
        return campId;
    }

    public int getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getTikuPrefix() {
        return tikuPrefix;
    }

    public int getShuatiContentId() {
        return shuatiContentId;
    }

    /**
     * True when the user has already commented or commenting is not allowed. setRated only sets
     * hasComment, so when canComment is false this stays true whatever is passed.
     */
    public boolean isRated(){
        return hasComment || !canComment;
    }

    public void setRated(boolean rated) {
        this.hasComment = rated;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public boolean isFinish() {
        return finish;
    }

    public List<PurchaseClassType> getPurchaseClassTypes() {
        return purchaseClassTypes;
    }

    public int getMaxAutoUnlockDay() {
        return maxAutoUnlockDay;
    }

    public int getSurplusAutoUnlockedDay() {
        return surplusAutoUnlockedDay;
    }

    public int getImGroupId() {
        return imGroupId;
    }

    /**
     * Linear search that returns the first class type whose id equals campId. It returns null when
     * the list is null or when nothing matches.
     */
    public PurchaseClassType getCurrPurchaseClassType() {
        if (purchaseClassTypes == null) {
            return null;
        }
        for(PurchaseClassType item: purchaseClassTypes) {
            if (campId == item.getCampId()) {
                return item;
            }
        }
        return null;
    }

    /**
     * One purchased class type. Its getters fall back to 0 or an empty string when the nested
     * course, course set or quiz is null.
     */
    public static class PurchaseClassType extends BaseData {
        public String title;
        public Course tikuCourse;
        public CourseSet tikuCourseSet;
        public Quiz quiz;
        public String showTitle;
        //购买的那个班型id
        public int id;

        public String getTitle() {
            return title;
        }

        public int getCourseId() {
            return tikuCourse == null ? 0 : tikuCourse.getId();
        }

        public String getCourseName() {
            return tikuCourse == null ? "" : tikuCourse.getName();
        }

        public String getCoursePrefix() {
            return tikuCourse == null ? "" : tikuCourse.getPrefix();
        }

        public int getCourseSetId() {
            return tikuCourseSet == null ? 0 : tikuCourseSet.getId();
        }

        public String getCourseSetName() {
            return tikuCourseSet == null ? "" : tikuCourseSet.getName();
        }

        public int getQuizId() {
            return quiz == null ? 0 : quiz.getId();
        }

        public String getQuizName() {
            return quiz == null ? "" : quiz.getName();
        }

        public Quiz getQuiz() {
            return quiz;
        }

        /**
         * Returns id, the value that getCurrPurchaseClassType matches against the item's campId.
         */
        public int getCampId() {
            return id;
        }

        public String getShowTitle() {
            return showTitle;
        }
    }
}
