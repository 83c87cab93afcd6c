/*
 * Builds and uploads tracking events for a Question. Each log method builds a question event
 * (target type 5, question id and reqId), adds its own fields, nests it as the child of an action
 * event from createSubjectEvent, and hands that to TrackerSender; a null question sends nothing.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.Question;

public class QuestionViewLogger {


    public static void logClick(Question question, int clickChannel, String pageId) {
        if (question == null){
            return;
        }
        TrackEvent event = createQuestionEvent(question);
        event.putNumber("clickChannel", clickChannel);
        // Action 2 marks the click; pageId goes on the outer event, not on the nested question
        // one.
        TrackEvent subjectevent = createSubjectEvent(2, event);
        subjectevent.putString("pageId", pageId);
        sendEvent(subjectevent, null);
    }

    public static TrackEvent createSubjectEvent(int subAction, TrackEvent subjectEvent){
        TrackEvent event = ActionLogParams.createForAction(subAction);
        event.putNumber("subjectType", 5);
        event.addChild(subjectEvent);
        return event;
    }

    public static TrackEvent createQuestionEvent(Question question){
        TrackEvent event = ActionLogParams.fromPairs();
        event.putNumber("targetType", 5);
        event.putNumber("targetId", question.getId());
        // reqId is -1 when the question has no extend info.
        event.putNumber("reqId", question.getExtendInfo() != null ? question.getExtendInfo().getReqId() : -1L);
        return event;
    }

    public static void logReason(Question question, int reason){
        if (question == null){
            return;
        }
        TrackEvent event = createQuestionEvent(question);
        event.putNumber("reason", reason);
        // Action 17 carries the reason.
        sendEvent(createSubjectEvent(17, event), null);
    }

    // duration is reported in whole seconds, rounded up
    public static void logDuration(Question question, long durationTime, int clickChannel, String pageId){
        if (question == null){
            return;
        }
        TrackEvent event = createQuestionEvent(question);
        event.putNumber("clickChannel", clickChannel);
        // Example: 1500 ms gives 1.5, rounded up to 2; 0 ms gives 0.
        event.putNumber("duration", (long) Math.ceil(durationTime * 1.0F / 1000.0F));
        TrackEvent subjectEvent = createSubjectEvent(11, event);
        subjectEvent.putString("pageId", pageId);
        sendEvent(subjectEvent, null);
    }

    public static void sendEvent(TrackEvent event, String str) {
        TrackerSender.upload(event, str);
    }

}
