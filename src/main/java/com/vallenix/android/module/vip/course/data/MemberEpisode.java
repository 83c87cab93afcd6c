/*
 * Holds one member-course episode as data: its title and ids, whether the user qualifies, whether
 * an audition exists, the episode detail, the member types and infos that grant access, an
 * optional tag and a pop-up text. The fields are public and also have getters. Only hasAudition
 * and tag have setters.
 */
package com.vallenix.android.module.vip.course.data;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.data.BaseData;

public class MemberEpisode extends BaseData {

    public String title;
    public int id;
    public boolean qualified;
    public boolean hasAudition;
    public int episodeId;
    public Episode episodeDetail;
    /**
     * Declared as boxed Integer rather than int, so entries can be null and must be unboxed with
     * care.
     */
    public Integer[] validMemberTypes;
    public String[] validMemberInfos;
    public Tag tag;
    public int memberLectureId;
    public String privilegePopInfo;

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public boolean isQualified() {
        return qualified;
    }

    public boolean isHasAudition() {
        return hasAudition;
    }

    public int getEpisodeId() {
        return episodeId;
    }

    public Episode getEpisodeDetail() {
        return episodeDetail;
    }

    public Integer[] getValidMemberTypes() {
        return validMemberTypes;
    }

    public String[] getValidMemberInfos() {
        return validMemberInfos;
    }

    public Tag getTag() {
        return tag;
    }

    public int getMemberLectureId() {
        return memberLectureId;
    }

    public String getPrivilegePopInfo() {
        return privilegePopInfo;
    }

    public void setHasAudition(boolean hasAudition) {
        this.hasAudition = hasAudition;
    }

    public void setTag(Tag tag) {
        this.tag = tag;
    }
    /**
     * A small tag attached to an episode, made of an id, a title and a url.
     */
    public static class Tag extends BaseData{
        public int id;
        public String title;
        public String url;
    }
}
