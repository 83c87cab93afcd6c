/*
 * Holds one recite key point read from server data: its id, title, content, nested answer lists
 * and a recite status. The STATUS_ constants name the values that reciteStatus takes.
 * ReciteMaterial.getReciteKeyPoint builds instances of this class by copying its own fields in.
 */
package com.vallenix.android.module.recite.exercise.keypoints.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class ReciteKeyPoint extends BaseData {
    /**
     * An int field left unset defaults to 0, which reads as STATUS_NOT_NOTED. STATUS_JUST_NOTED is
     * the only negative code.
     */
    public static final int STATUS_FORGET = 2;
    public static final int STATUS_JUST_NOTED = -1;
    public static final int STATUS_NOTED = 1;
    public static final int STATUS_NOT_NOTED = 0;
    public static final int STATUS_SKIP = 3;
    public List<List<String>> answers;
    public String content;
    public long id;
    public int reciteStatus;
    public String title;

    public List<List<String>> getAnswers() {
        return this.answers;
    }

    public String getContent() {
        return this.content;
    }

    public long getId() {
        return this.id;
    }

    public int getReciteStatus() {
        return this.reciteStatus;
    }

    public String getTitle() {
        return this.title;
    }

    public void setAnswers(List<List<String>> answers) {
        this.answers = answers;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setReciteStatus(int reciteStatus) {
        this.reciteStatus = reciteStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
