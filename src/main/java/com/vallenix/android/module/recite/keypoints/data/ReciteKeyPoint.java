/*
 * Holds one key point: its id, title, content, nested answer lists and a recite status code from
 * the constants below. The view model's markNoted sets STATUS_JUST_NOTED on the client before it
 * reports to the server, and ReciteMaterial builds instances by copying its own fields into a new
 * point.
 */
package com.vallenix.android.module.recite.keypoints.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class ReciteKeyPoint extends BaseData {
    /**
     * The only negative code; markNoted sets it locally before the note request is sent.
     */
    public static final int STATUS_JUST_NOTED = -1;
    public static final int STATUS_NOT_NOTED = 0;
    public static final int STATUS_NOTED = 1;
    public static final int STATUS_FORGET = 2;
    public static final int STATUS_SKIP = 3;

    public long id;
    /**
     * Passed whole to AnswerState when a page loads this point.
     */
    public List<List<String>> answers;
    public String title;
    public String content;
    public int reciteStatus;

    public List<List<String>> getAnswers() {
        return answers;
    }

    public String getContent() {
        return content;
    }

    public long getId() {
        return id;
    }

    public int getReciteStatus() {
        return reciteStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setAnswers(List<List<String>> answers) {
        this.answers = answers;
    }

    public void setContent(final String content) {
        this.content = content;
    }

    public void setId(final long id) {
        this.id = id;
    }

    public void setReciteStatus(final int reciteStatus) {
        this.reciteStatus = reciteStatus;
    }

    public void setTitle(final String title) {
        this.title = title;
    }
}
