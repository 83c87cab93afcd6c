/*
 * Builds and uploads a click log for a user row: a user sub-event carrying the user id and the
 * click channel, nested inside a click event tagged with the page id.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.UserMainPageInfo;

/**
 * Click log of a user row: action 2 around a user event (target type 7).
 */
public class UserTracker {

    public static void trackClick(UserMainPageInfo info, int clickChannel, String pageId) {
        // Missing page info or user info means nothing is logged.
        if (info == null || info.getUserInfo() == null) {
            return;
        }
        TrackEvent userEvent = ActionLogParams.fromPairs();
        userEvent.putNumber("targetType", 7);
        userEvent.putNumber("targetId", info.getUserInfo().getUserId());
        userEvent.putNumber("clickChannel", clickChannel);
        TrackEvent clickEvent = ActionLogParams.createForAction(2);
        clickEvent.putNumber("subjectType", 7);
        clickEvent.addSubEvent(userEvent);
        clickEvent.putString("pageId", pageId);
        // pageId goes both into the event and to the sender.
        TrackerSender.upload(clickEvent, pageId);
    }
}
