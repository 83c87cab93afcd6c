/*
 * Holds a guide item's sale window, price fields, enrollment counts, labels, highlights, discounts
 * and navigation target, and exposes them through plain getters. The only derived value comes from
 * getMockTeachers, which builds a list of Teacher objects from the labels. Code that already works
 * with Teacher lists can use it to show labels without knowing about Label.
 */
package com.vallenix.android.ke.data;

import com.vallenix.android.business.ke.data.Highlight;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.data.BaseData;

import java.util.LinkedList;
import java.util.List;

import unnamed.CollectionUtils2;

public class GuideContentSummary extends BaseData {
    public static final int TARGET_TYPE_GUIDE = 1;

    public int id;
    public float floorPrice;
    public float topPrice;
    public long startSaleTime;
    public long stopSaleTime;
    public int studentLimit;
    public int studentCount;
    public List<Label> labels;
    public String brief;
    public String title;
    public String explanation;
    public List<Highlight> contentHighlights;
    public int targetType;
    public int targetId;
    public int navType;
    public String jumpPath;
    public float price;
    public float payPrice;
    public List<Lecture.Discount> discounts;
    public List<SpecialIdentity> specialIdentities;

    public String getBrief() {
        return brief;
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

    public String getJumpPath() {
        return jumpPath;
    }

    /**
     * Builds a new LinkedList on every call, so callers may change it without touching labels.
     * When CollectionUtils2.isEmpty(labels) is true, the result is an empty list and never null.
     * Otherwise each Label becomes one Teacher, in the same order, with name from label.name and
     * avatar from label.labelImg. For example, two labels give a list of two teachers.
     */
    public List<Teacher> getMockTeachers() {
        List<Teacher> teachers = new LinkedList<Teacher>();
        if (CollectionUtils2.isEmpty(labels)) {
            return teachers;
        }
        for (Label label : labels) {
            Teacher teacher = new Teacher();
            teacher.setName(label.name);
            teacher.setAvatar(label.labelImg);
            // Label has no description field, so every teacher built here gets an empty desc.
            teacher.setDesc("");
            teachers.add(teacher);
        }
        return teachers;
    }

    public float getPayPrice() {
        return payPrice;
    }

    public float getPrice() {
        return price;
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

    public int getTargetId() {
        return targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public String getTitle() {
        return title;
    }

    public float getTopPrice() {
        return topPrice;
    }

    /**
     * Label is a non-static inner class. Each instance is therefore tied to an enclosing
     * GuideContentSummary, and creating one in code needs an outer instance.
     */
    public class Label extends BaseData {
        public String labelImg;
        public String name;
    }
}
