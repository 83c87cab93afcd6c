/*
 * Sends two kinds of events through StatisticsLogger, and both carry the content id, title and
 * source fixed at construction. trackEvent also adds an operation name, passed as key and value
 * pairs in the same order as the page-view event.
 */
package unnamed;

/**
 * Analytics of the small-class teacher picker, tagged with the product and where it was opened
 * from.
 */
public class SelectTeacherTracker {
    public final long contentId;
    public final String contentTitle;
    public final String from;

    public SelectTeacherTracker(long contentId, String contentTitle, String from) {
        this.contentId = contentId;
        this.contentTitle = contentTitle;
        this.from = from;
    }

    public void trackPageView() {
        StatisticsLogger.track("fb_select_teacher_view", "content_id", contentId, "content_title", contentTitle, "from", from);
    }

    public void trackEvent(String operation) {
        StatisticsLogger.track("fb_select_teacher_operation", "content_id", contentId, "content_title", contentTitle,
                "from", from, "operation", operation);
    }
}
