/*
 * Builds and uploads topic tracking events. A topic event holding target type 8, the topic id and
 * a request id is nested inside a stat event. The stat event has subject type 8 and an action
 * type, 2 for clicks and 11 for durations. It is tagged with pageId and sent with TrackerSender.
 */
package unnamed;

import com.vallenix.android.moment.topic.Topic;

public class TopicLogger {
    public static void reportTopicClick(Topic topic, int clickChannel,String pageId) {
        // A null topic sends nothing.
        if (topic == null) {
            return;
        }
        TrackEvent event = createTopicEvent(topic);
        event.putNumber("clickChannel", clickChannel);

        TrackEvent clickEvent = createStatEvent(2, event);
        clickEvent.putString("pageId", pageId);
        sendEvent(clickEvent, pageId);
    }

    public static TrackEvent createStatEvent(int actionType, TrackEvent subEvent) {
        TrackEvent statEvent = ActionLogParams.createForAction(actionType);
        statEvent.putNumber("subjectType", 8);
        statEvent.addSubEvent(subEvent);
        return statEvent;
    }

    public static TrackEvent createTopicEvent(Topic topic) {
        TrackEvent topicEvent = ActionLogParams.fromPairs();
        topicEvent.putNumber("targetType", 8);
        topicEvent.putNumber("targetId", topic.getId());
        // A topic without extend info reports reqId -1.
        topicEvent.putNumber("reqId", topic.getExtendInfo() != null ? topic.getExtendInfo().getReqId() : -1L);
        return topicEvent;
    }

    public static void reportTopicDuration(Topic topic, long durationMS, int pushChannel, String pageId) {
        if (topic == null) {
            return;
        }
        TrackEvent event = createTopicEvent(topic);
        // The push channel is sent under the same "clickChannel" key as clicks.
        event.putNumber("clickChannel", pushChannel);
        // Rounds up to whole seconds: 1500 ms gives 2, 1000 gives 1 and 0 gives 0.
        long durationSeconds = (long) Math.ceil(durationMS * 1.0f / 1000f);
        event.putNumber("duration", durationSeconds);

        TrackEvent statEvent = createStatEvent(11, event);
        statEvent.putString("pageId", pageId);
        sendEvent(statEvent, pageId);
    }

    public static void sendEvent(TrackEvent event, String pageId) {
        TrackerSender.upload(event, pageId);
    }
}
