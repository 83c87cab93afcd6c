/*
 * Binds a LiveRemindView twice, with remind beans holding two and then three live episodes. A
 * second bind must replace the first layout rather than add to it, and the message must show the
 * newer count.
 */
package com.vallenix.android.module.home.ui;

import android.app.Activity;
import android.widget.TextView;

import com.vallenix.android.bangong.R;
import com.vallenix.android.ke.remind.EpisodeRemindBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Binding the live remind bar again shows the new live count in the bar's one layout.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRemindViewTest {

    /**
     * Only the number of added live episodes matters here; each one is empty, and with 0 the loop
     * adds none.
     */
    private static EpisodeRemindBean remind(int liveCount) {
        EpisodeRemindBean remind = new EpisodeRemindBean();
        for (int i = 0; i < liveCount; i++) {
            remind.addLiveEpisodeBean(new EpisodeRemindBean.LiveEpisodeBean());
        }
        return remind;
    }

    @Test
    public void rebindShowsNewLiveCount() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LiveRemindView view = new LiveRemindView(activity);
        view.bindRemind(tab -> { }, remind(2), () -> { });
        // If binding appended a new layout each time, the child count would be 2 and child 0 would
        // still show the count of 2.
        view.bindRemind(tab -> { }, remind(3), () -> { });
        assertEquals(1, view.getChildCount());
        assertEquals("您有 3 节课程直播中...",
                ((TextView) view.getChildAt(0).findViewById(R.id.remindMessage)).getText().toString());
    }
}
