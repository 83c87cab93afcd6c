/*
 * Builds and uploads analytics events for a training-camp community: one for a click and one for
 * time spent in it. Each track method wraps the community id in a target event and adds the
 * channel. It then nests that target inside an outer event that carries the action type and page
 * id, and passes the result to TrackerSender with the page id. A null community makes either
 * method return without sending.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.CampCommunityInfo;

/**
 * 训练营-班群 日志统计
 */
public class CampCommunityTracker {


    /**
     * 上报点击班群事件
     */
    public static void trackClick(CampCommunityInfo communityInfo, int channel, String pageId) {

        if (communityInfo == null) {
            return;
        }

        // The target part holds the community id under targetType 9; the outer part built below
        // also uses subjectType 9.
        TrackEvent targetTrackEvent = buildTargetEvent(communityInfo);
        targetTrackEvent.put("clickChannel", channel);

        // Tracker上报格式
        TrackEvent trackEvent = buildEvent(2, targetTrackEvent);
        trackEvent.put("pageId", pageId);

        sendEvent(trackEvent, pageId);
    }

    public static TrackEvent buildEvent(int actionType, TrackEvent targetTrackEvent) {

        TrackEvent trackEvent = ActionLogParams.createForAction(actionType);
        trackEvent.put("subjectType", 9);
        // The target event is attached after the outer fields are set, so the uploaded event holds
        // subject and target data together.
        trackEvent.attach(targetTrackEvent);
        return trackEvent;
    }

    public static TrackEvent buildTargetEvent(CampCommunityInfo communityInfo) {

        TrackEvent targetTrackEvent = ActionLogParams.fromPairs();
        targetTrackEvent.put("targetType", 9);
        targetTrackEvent.put("targetId", communityInfo.getId());
        return targetTrackEvent;

    }

    /**
     * 上报在群停留事件
     */
    public static void trackDuration(CampCommunityInfo communityInfo, long duration, int channel, String pageId) {

        if (communityInfo == null) {
            return;
        }
        TrackEvent targetTrackEvent = buildTargetEvent(communityInfo);
        targetTrackEvent.put("clickChannel", channel);
        // The duration is divided by 1000 and rounded up, so 1500 becomes 2, 2000 stays 2 and 0
        // stays 0.
        targetTrackEvent.put("duration", (long) Math.ceil(duration * 1.0f / 1000));

        // Tracker上报格式
        TrackEvent trackEvent = buildEvent(11, targetTrackEvent);
        trackEvent.put("pageId", pageId);

        sendEvent(trackEvent, pageId);
    }

    public static void sendEvent(TrackEvent event, String page) {
        TrackerSender.upload(event, page);
    }

}
