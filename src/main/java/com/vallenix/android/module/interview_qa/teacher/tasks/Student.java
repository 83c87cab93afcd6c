/*
 * Student details carried inside each task; the list row uses only the avatar URL and nickname,
 * for the avatar image and the name text.
 */
package com.vallenix.android.module.interview_qa.teacher.tasks;

import com.vallenix.android.common.data.BaseData;

public class Student extends BaseData {
    public String avatarUrl;
    public long createdTime;
    public String encodedAccount;
    public int id;
    public String nickName;

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public long getCreatedTime() {
        return this.createdTime;
    }

    public String getEncodedAccount() {
        return this.encodedAccount;
    }

    public int getId() {
        return this.id;
    }

    public String getNickName() {
        return this.nickName;
    }
}
