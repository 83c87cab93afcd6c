/*
 * Carries a lecture product summary: sale and class time windows, price range, enrollment numbers,
 * sale status, audition and promotion flags, promotion slogan, teachers, discounts, highlights and
 * special identities. It has no behavior beyond returning its public fields. Unlike LectureSet, it
 * is not Parcelable, and its audition flag keeps the name hasAudition.
 */
package com.vallenix.android.ke.data;

import com.vallenix.android.business.ke.data.Highlight;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class LectureSPUSummary extends BaseData {
    public int id;
    public float floorPrice;
    public float topPrice;
    public long startSaleTime;
    public long stopSaleTime;
    public int studentLimit;
    public int studentCount;
    public String title;
    public String tag;
    public String explanation;
    /**
     * For this flag and hasPromotion, the getters put an is prefix on the field name, giving
     * isHasAudition and isHasPromotion.
     */
    public boolean hasAudition;
    public long classStartTime;
    public long classStopTime;
    public int saleStatus;
    public String promotionSlogan;
    public List<Highlight> contentHighlights;
    public List<Teacher> teachers;
    public List<Lecture.Discount> discounts;
    public boolean hasPromotion;
    public List<SpecialIdentity> specialIdentities;

    /**
     * Leaves every list null, every number zero and both flags false until the fields are set.
     * Getters such as getTeachers can therefore return null.
     */
    public LectureSPUSummary() {}

    public long getClassStartTime() {
        return classStartTime;
    }

    public long getClassStopTime() {
        return classStopTime;
    }

    public List<Highlight> getContentHighlights() {
        return contentHighlights;
    }

    public List<Lecture.Discount> getDiscounts() {
        return discounts;
    }

    public String getExplanation() {
        return explanation;
    }

    public float getFloorPrice() {
        return floorPrice;
    }

    public int getId() {
        return id;
    }

    public String getPromotionSlogan() {
        return promotionSlogan;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public List<SpecialIdentity> getSpecialIdentities() {
        return specialIdentities;
    }

    public long getStartSaleTime() {
        return startSaleTime;
    }

    public long getStopSaleTime() {
        return stopSaleTime;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public int getStudentLimit() {
        return studentLimit;
    }

    public String getTag() {
        return tag;
    }

    public List<Teacher> getTeachers() {
        return teachers;
    }

    public String getTitle() {
        return title;
    }

    public float getTopPrice() {
        return topPrice;
    }

    public boolean isHasAudition() {
        return hasAudition;
    }

    public boolean isHasPromotion() {
        return hasPromotion;
    }
}
