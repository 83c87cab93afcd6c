/*
 * Extends Notice with teacher-notice details: forward and feedback requirements and their
 * statuses, an attachment count, and optional highlight ranges for the title and brief. A status
 * counts as done only when it equals DONE (1); every other value counts as not done.
 */
package com.vallenix.android.module.notification_center.list;

import java.util.List;

public class TeacherNotice extends Notice {
    public static final int DONE = 1;

    public int forwardStatus;
    public int feedbackStatus;
    public boolean needForward;
    public boolean needFeedback;
    public int attachmentNum;
    public Highlights highlights;

    public boolean alreadyFeedback() {
        return feedbackStatus == DONE;
    }

    public boolean alreadyForward() {
        return forwardStatus == DONE;
    }

    public int getAttachmentNum() {
        return attachmentNum;
    }

    public Highlights getHighlights() {
        return highlights;
    }

    public boolean isNeedFeedback() {
        return needFeedback;
    }

    public boolean isNeedForward() {
        return needForward;
    }

    /**
     * Character offsets into the title or brief. As highlightText applies them, start is inclusive
     * and end is exclusive.
     */
    public static class HighlightRange {
        public int start;
        public int end;
    }

    public static class Highlights {
        /**
         * Either list may be absent or empty, in which case highlightText leaves that text plain.
         */
        public List<HighlightRange> briefHighlights;
        public List<HighlightRange> titleHighlights;
    }
}
