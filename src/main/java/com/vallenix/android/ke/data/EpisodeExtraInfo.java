/*
 * Holds extra details for a lecture: its ids, title and code, its episode sets, teaching channel,
 * enrollment status, several exercise and form flags, an exam season, and contact groups for an IM
 * group, a WeChat link and a QQ group, the last two as nested types. The fields are public.
 * Getters exist for most of them and setters for only some, and none of these checks its input.
 */
package com.vallenix.android.ke.data;

import com.vallenix.android.business.ke.ExamSeason;
import com.vallenix.android.common.data.BaseData;

import java.util.ArrayList;

public class EpisodeExtraInfo extends BaseData {
    /**
     * teachChannel is a plain int, so nothing here keeps it to these two values; getTeachChannel
     * returns it as stored.
     */
    public static final int CHANNEL_OFFLINE = -1;
    public static final int CHANNEL_ONLINE = 1;
    public long lectureId;
    public int courseId;
    public String title;
    /**
     * needAgreement, hasUserLectureExercise and the two form flags are plain booleans read through
     * is-prefixed getters, with no setters.
     */
    public boolean needAgreement;
    public String code;
    public ArrayList<EpisodeSet> episodeSets;
    public int teachChannel;
    public boolean hasUserLectureExercise;
    public boolean hasUserFormBeforeOrder;
    public boolean hasUserFormAfterOrder;
    public int enrollStatus;
    /**
     * hasImGroup and imGroupId are stored separately, and nothing here keeps them consistent.
     */
    public boolean hasImGroup;
    public String imGroupId;
    public ExamSeason examSeason;
    public int groupType;
    public WechatGroup wechatGroup;
    public QqGroupEntity qqGroup;
    public boolean enabledTag;

    /**
     * Holds a QQ group id with a separate key for Android and for iOS, each with its own getter
     * and setter.
     */
    public static class QqGroupEntity extends BaseData {
        public String qqGroupId;
        public String androidKey;
        public String iosKey;

        public String getAndroidKey() {
            return this.androidKey;
        }

        public String getIosKey() {
            return this.iosKey;
        }

        public String getQqGroupId() {
            return this.qqGroupId;
        }

        public void setAndroidKey(String androidKey) {
            this.androidKey = androidKey;
        }

        public void setIosKey(String iosKey) {
            this.iosKey = iosKey;
        }

        public void setQqGroupId(String qqGroupId) {
            this.qqGroupId = qqGroupId;
        }
    }

    /**
     * Holds one URL string, wxMiniUrl, behind a getter and a setter.
     */
    public static class WechatGroup extends BaseData {
        public String wxMiniUrl;

        public String getWxMiniUrl() {
            return this.wxMiniUrl;
        }

        public void setWxMiniUrl(String wxMiniUrl) {
            this.wxMiniUrl = wxMiniUrl;
        }
    }

    public String getCode() {
        return this.code;
    }

    public int getCourseId() {
        return this.courseId;
    }

    public int getEnrollStatus() {
        return this.enrollStatus;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows in this object.
     */
    public ArrayList<EpisodeSet> getEpisodeSets() {
        return this.episodeSets;
    }

    public ExamSeason getExamSeason() {
        return this.examSeason;
    }

    public int getGroupType() {
        return this.groupType;
    }

    public String getImGroupId() {
        return this.imGroupId;
    }

    public long getLectureId() {
        return this.lectureId;
    }

    public QqGroupEntity getQqGroup() {
        return this.qqGroup;
    }

    public int getTeachChannel() {
        return this.teachChannel;
    }

    public String getTitle() {
        return this.title;
    }

    public WechatGroup getWechatGroup() {
        return this.wechatGroup;
    }

    public boolean isEnabledTag() {
        return this.enabledTag;
    }

    public boolean isHasImGroup() {
        return this.hasImGroup;
    }

    public boolean isHasUserFormAfterOrder() {
        return this.hasUserFormAfterOrder;
    }

    public boolean isHasUserFormBeforeOrder() {
        return this.hasUserFormBeforeOrder;
    }

    public boolean isHasUserLectureExercise() {
        return this.hasUserLectureExercise;
    }

    public boolean isNeedAgreement() {
        return this.needAgreement;
    }

    /**
     * Setters cover only code, course id, the tag flag, enrollment status, group type, lecture id,
     * title and the WeChat group; the other fields have no setter here.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setEnabledTag(boolean enabledTag) {
        this.enabledTag = enabledTag;
    }

    public void setEnrollStatus(int enrollStatus) {
        this.enrollStatus = enrollStatus;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public void setLectureId(long lectureId) {
        this.lectureId = lectureId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWechatGroup(WechatGroup wechatGroup) {
        this.wechatGroup = wechatGroup;
    }
}
