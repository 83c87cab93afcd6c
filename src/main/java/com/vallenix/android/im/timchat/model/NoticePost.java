/*
 * Request body for posting a group notice: editor, content, and a top value where IS_SET_TOP (1)
 * pins the notice and NOT_SET_TOP (0) does not.
 */
package com.vallenix.android.im.timchat.model;

import com.vallenix.android.common.data.BaseData;

public class NoticePost extends BaseData {
    public static final int IS_SET_TOP = 1;
    public static final int NOT_SET_TOP = 0;

    public String editor;
    public String content;
    public int top;

    public NoticePost(String editor, String content, int top) {
        this.editor = editor;
        this.content = content;
        this.top = top;
    }
}
