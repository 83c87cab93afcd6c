/*
 * Carried as a Serializable extra to the comment editor, which reads the hint and page id for its
 * own setup and hands the target, type, reply, request, topic and forward values to its
 * add-comment call.
 */
package com.vallenix.android.moment.comment;

import java.io.Serializable;

/**
 * What the comment editor needs: the target (a post, article, question or comment, by type) with
 * its request id, the input hint, the page for statistics, whether the comment may also be
 * forwarded, the topic and subject it belongs to, and the comment replied to (0 for none).
 */
public class CommentParam implements Serializable {
    public long targetId;
    public int type;
    public long reqId;
    public String hint;
    public String pageId;
    public boolean addForward;
    public int topicId;
    public String subjectName;
    public long replyId;

    public CommentParam(long targetId, int type, long reqId, String hint, String pageId, boolean addForward,
                        int topicId, String subjectName) {
        // This constructor is for a top-level comment: it passes replyId 0, meaning no comment is
        // being replied to.
        this(targetId, type, reqId, hint, pageId, addForward, topicId, subjectName, 0);
    }

    public CommentParam(long targetId, int type, long reqId, String hint, String pageId, boolean addForward,
                        int topicId, String subjectName, long replyId) {
        this.targetId = targetId;
        this.type = type;
        this.reqId = reqId;
        this.hint = hint;
        this.pageId = pageId;
        this.addForward = addForward;
        this.topicId = topicId;
        this.subjectName = subjectName;
        this.replyId = replyId;
    }
}
