/*
 * Plain data holder for one lecture comment: commenter avatar, nickname and member icon info, the
 * comment text, its creation time and a score, each returned by a getter with no checks or
 * conversion.
 */
package com.vallenix.android.ke.detail.contents;

import com.vallenix.android.business.vip.data.MemberIconInfo;
import com.vallenix.android.common.data.BaseData;

public class LectureComment extends BaseData {
    public String avatar;
    public String comment;
    public long createdTime;
    public float fiveGradeScore;
    public MemberIconInfo memberInfo;
    public String nickName;

    public String getAvatar() {
        return avatar;
    }

    public String getComment() {
        return comment;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public float getFiveGradeScore() {
        return fiveGradeScore;
    }

    public MemberIconInfo getMemberInfo() {
        return memberInfo;
    }

    public String getNickName() {
        return nickName;
    }
}
