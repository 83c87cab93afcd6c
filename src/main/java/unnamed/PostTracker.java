/*
 * Builds tracking events for posts and uploads them through TrackerSender. Each log method returns
 * early on a null post. Otherwise it builds the post's target fields with buildPostEvent and adds
 * its own fields. It then wraps them with buildSubjectEvent under its own action number and passes
 * the result to sendEvent. Click, exposure and duration events also carry the page name as pageId
 * and pass it to the sender, while reports pass no page name but can forward an observer.
 */
package unnamed;

import android.text.TextUtils;

import com.vallenix.android.business.moment.bean.Post;
import io.reactivex.Observer;

/**
 * 动态打点
 */

public class PostTracker {

    public static void logPostClick(Post post, int clickChannel, String pageName, String spec) {
        if (post == null) {
            return;
        }
        TrackEvent logParams = buildPostEvent(post);
        logParams.put("clickChannel", clickChannel);
        if (!TextUtils.isEmpty(spec)) {
            logParams.putString("clickFrom", spec);
        }
        TrackEvent eventParams = buildSubjectEvent(2, logParams);
        eventParams.putString("pageId", pageName);
        sendEvent(eventParams, pageName, null);
    }

    public static TrackEvent buildSubjectEvent(int action, TrackEvent itemParams) {
        // The action entry is created first, with subjectType 3, and the item fields are copied in
        // after it.
        TrackEvent logParams = ActionLogParams.createForAction(action);
        logParams.put("subjectType", 3);
        logParams.putAll(itemParams);
        return logParams;
    }

    public static TrackEvent buildPostEvent(Post post) {
        TrackEvent logParams = ActionLogParams.fromPairs();
        logParams.put("targetType", 3);
        logParams.put("targetId", post.getId());
        // A post without extend info still gets a reqId key, set to -1.
        if (post.getExtendInfo() != null) {
            logParams.put("reqId", post.getExtendInfo().getReqId());
        } else {
            logParams.put("reqId", -1);
        }
        return logParams;
    }

    public static void logPostReason(Post post, int reason) {
        logPostReport(post, reason, 0, null);
    }

    public static void logPostReport(Post post, int reason, int subReason, Observer callback) {
        if (post == null) {
            return;
        }
        TrackEvent logParams = buildPostEvent(post);
        logParams.put("reason", reason);
        // A subReason of 0 or below, as logPostReason always passes, leaves reasonSpecific out of
        // the event.
        if (subReason > 0) {
            logParams.put("reasonSpecific", subReason);
        }
        TrackEvent eventParams = buildSubjectEvent(17, logParams);
        sendEvent(eventParams, null, callback);
    }

    public static void logPostExposure(Post post, String pageName) {
        if (post == null) {
            return;
        }
        TrackEvent logParams = buildSubjectEvent(3, buildPostEvent(post));
        logParams.putString("pageId", pageName);
        sendEvent(logParams, pageName, null);
    }

    public static void logPostDuration(Post post, long duration, int clickChannel, String pageName, String spec) {
        if (post == null) {
            return;
        }
        TrackEvent logParams = buildPostEvent(post);
        logParams.put("clickChannel", clickChannel);
        // Converts milliseconds to whole seconds, rounding up: 1500 ms gives ceil(1.5) = 2, 1000
        // ms gives 1 and 0 ms gives 0.
        logParams.put("duration", (long) Math.ceil(duration * 1.0f / 1000));
        if (!TextUtils.isEmpty(spec)) {
            logParams.putString("clickFrom", spec);
        }
        TrackEvent eventParams = buildSubjectEvent(11, logParams);
        eventParams.putString("pageId", pageName);
        sendEvent(eventParams, pageName, null);
    }

    public static void sendEvent(TrackEvent logParams, String pageName, Observer callback) {
        // Every log method sends through here, and pageName and callback may be null depending on
        // the caller.
        TrackerSender.uploadWithCallback(logParams, pageName, callback);
    }
}
