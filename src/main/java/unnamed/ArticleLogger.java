/*
 * Builds analytics events for article interactions and hands them to TrackerSender. Each logging
 * method returns early on a null article, then fills a base event with target type, id, category
 * and request id through buildArticleEvent, and adds its own fields. It then wraps the event in an
 * action event with a numeric action type via buildChannelEvent, and sends the result with the
 * page id. Share and push clicks reuse logClick with a fixed clickFrom.
 */
package unnamed;

import android.text.TextUtils;

import com.vallenix.android.business.moment.bean.Article;

/**
 * 文章日志
 */

public class ArticleLogger {

    /**
     * 文章点击日志
     */
    public static void logClick(Article article, int clickChannel,
                                String pageId, String clickFrom) {

        if (article == null) {
            return;
        }

        TrackEvent trackEvent = buildArticleEvent(article);
        trackEvent.putNumber("clickChannel", clickChannel);
        // A null or empty clickFrom is left out of the event instead of being sent blank.
        if (!TextUtils.isEmpty(clickFrom)) {
            trackEvent.putString("clickFrom", clickFrom);
        }

        // trackEvent is reassigned to the returned wrapper, so pageId is set on the event that is
        // actually sent.
        trackEvent = buildChannelEvent(2, trackEvent);
        trackEvent.putString("pageId", pageId);
        sendEvent(pageId, trackEvent);

    }

    public static void logView(Article article, String pageId) {

        if (article == null) {
            return;
        }

        TrackEvent trackEvent = buildArticleEvent(article);
        trackEvent = buildChannelEvent(29, trackEvent);
        trackEvent.putString("pageId", pageId);
        sendEvent(pageId, trackEvent);

    }

    /**
     * 文章分享日志, sent as a click from "share"
     */
    public static void logShare(Article article, String pageId) {
        logClick(article, 0, pageId, "share");
    }

    /**
     * 推送打开文章日志, sent as a click from "push"
     */
    public static void logPushClick(Article article, String pageId) {
        logClick(article, 0, pageId, "push");
    }

    public static TrackEvent buildChannelEvent(int actionType, TrackEvent trackEvent) {
        TrackEvent channelEvent = ActionLogParams.createForAction(actionType);
        channelEvent.putNumber("subjectType", 1);
        channelEvent.putAll(trackEvent);
        return channelEvent;
    }

    public static TrackEvent buildArticleEvent(Article article) {
        TrackEvent trackEvent = ActionLogParams.fromPairs();
        trackEvent.putNumber("targetType", 1);
        trackEvent.putNumber("targetId", article.getId());
        trackEvent.putNumber("category", article.getCategory());

        // Without extend info, reqId is still sent, as -1, so every article event carries the
        // field.
        if (article.getExtendInfo() != null) {
            trackEvent.putNumber("reqId", article.getExtendInfo().getReqId());
        } else {
            trackEvent.putNumber("reqId", -1);
        }
        return trackEvent;
    }

    public static void logReport(Article article, int reason) {
        if (article == null) {
            return;
        }

        TrackEvent trackEvent = buildArticleEvent(article);
        trackEvent.putNumber("reason", reason);
        trackEvent = buildChannelEvent(17, trackEvent);
        // Report events are sent with a null page id and carry no pageId field.
        sendEvent(null, trackEvent);
    }

    public static void logExpose(Article article, String pageId) {
        if (article == null) {
            return;
        }

        TrackEvent trackEvent = buildArticleEvent(article);
        trackEvent = buildChannelEvent(3, trackEvent);
        trackEvent.putString("pageId", pageId);
        sendEvent(pageId, trackEvent);
    }

    /**
     * 同 logClick，附带停留时长（毫秒转为秒，向上取整）
     */
    public static void logDurationClick(Article article, long duration, int clickChannel,
                                        String pageId, String clickFrom) {

        if (article == null) {
            return;
        }

        TrackEvent trackEvent = buildArticleEvent(article);
        trackEvent.putNumber("clickChannel", clickChannel);
        // Milliseconds to whole seconds, rounded up: 1500 becomes 1.5f and then 2, 1000 stays 1,
        // and 0 stays 0.
        trackEvent.putNumber("duration", (long) Math.ceil(duration * 1.0f / 1000));
        if (!TextUtils.isEmpty(clickFrom)) {
            trackEvent.putString("clickFrom", clickFrom);
        }

        trackEvent = buildChannelEvent(11, trackEvent);
        trackEvent.putString("pageId", pageId);
        sendEvent(pageId, trackEvent);
    }

    /**
     * The single exit point for every event built in this class.
     */
    public static void sendEvent(String pageId, TrackEvent trackEvent) {
        TrackerSender.upload(trackEvent, pageId);
    }
}
