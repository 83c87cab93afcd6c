/*
 * Sends statistics events for the moment section. Follow-entry shows and clicks are logged only
 * when the activity's notification count has follows. Selecting a tab logs a per-tab id and then a
 * discovery-page event.
 */
package unnamed;

import androidx.lifecycle.ViewModelProviders;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.vallenix.android.home.moment.TabInfo;
import com.vallenix.android.moment.notifications.data.NotificationCount;

public class MomentNotificationTracker {

    public static NotificationCount getNotificationCount(FragmentActivity activity) {
        // The view model is scoped to the activity, so every caller with the same activity reads
        // one shared count. null is returned when there is no LiveData or it has no value yet.
        LiveData<NotificationCount> countData = androidx.lifecycle.ViewModelProviders.of(activity).get(NotificationCountViewModel.class).getCount();
        return countData != null ? countData.getValue() : null;
    }

    public static void trackFollowEntryShown(FragmentActivity activity) {
        NotificationCount data = getNotificationCount(activity);

        // A missing count or a follow count of 0 logs nothing.
        if (data != null && data.getFollowCount() > 0) {
            StatisticsLogger.trackWithId(30040120L);
        }
    }

    public static void trackFollowEntryClicked(FragmentActivity activity) {
        NotificationCount data = getNotificationCount(activity);

        if (data == null) return;

        if (data.getFollowCount() > 0) {
            StatisticsLogger.trackWithId(30040119L);
        }
    }

    public static void trackTabSelected(TabInfo tabInfo, FragmentActivity activity) {
        if (tabInfo == null) {
            return;
        }
        // Only tab ids 1 to 3 log an id. Any other id goes straight on to the page event.
        switch (tabInfo.getId()) {
            case 1:
                StatisticsLogger.trackWithId(30020001L);
                break;
            case 2:
                StatisticsLogger.trackWithId(30040100L);
                break;
            case 3:
                StatisticsLogger.trackWithId(30030001L);
                break;
        }

        // The page event is sent for every non-null tab and carries course list info plus the
        // tab's name as current_page.
        EventBuilder builder = EventBuilder.obtain();
        builder.putCourseListInfo();
        builder.putString("current_page", tabInfo.getName());
        builder.sendAndRecycleLocal("fb_discovery_page");
    }
}
