/*
 * Opens the task pages by route for lecture 31 with a task type, against a server that serves that
 * lecture's task statistics and day tasks. open routes, builds the page visible, optionally
 * recreates it, then stores its list and waits for rows. The tests find tasks by text through
 * SmallClassScreensTest.shows, press back after recreation, and check the study room's layout on a
 * phone-sized screen.
 */
package com.vallenix.android.module.jingpinban.tasks;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.smallClass.activity.SmallClassScreensTest;
import com.vallenix.android.uni.UniApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 精品班 task pages opened by their route: a list type shows the day's tasks, the study room its statistics
 * header above them.
 */
@RunWith(RobolectricTestRunner.class)
public class JPBTasksActivityTest {
    private static LocalApiServer server;
    /**
     * Set by open and read by the tests; JUnit makes a new instance for each test, so nothing
     * carries over between tests.
     */
    private RecyclerView list;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/jingpinban/lectures/31/task_statistics")) {
                // A query containing task_type=2 gets type 2 statistics and any other gets type 5;
                // both report 3 of 5 finished.
                String type = query.contains("task_type=2") ? "2" : "5";
                return "{\"code\":1,\"data\":{\"taskType\":" + type + ",\"statPayload\":{\"taskType\":" + type
                        + ",\"totalCount\":5,\"finishCount\":3,\"name\":\"每日练习\"}}}";
            } else if (path.endsWith("/jingpinban/lectures/31/day_tasks")) {
                // Both tasks are stamped now, so they fall on today.
                return "{\"code\":1,\"data\":[{\"dayTime\":" + System.currentTimeMillis() + ",\"tasks\":["
                        + "{\"id\":1,\"taskType\":5,\"title\":\"言语理解专项练习\"},{\"id\":2,\"taskType\":5,\"title\":\"数量关系专项练习\"}]}]}";
            }
            return null;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private JPBTasksActivity open(int taskType) throws Exception {
        return open(taskType, false);
    }

    private JPBTasksActivity open(int taskType, boolean recreated) throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/jingpinban/31/tasks/" + taskType));
        ActivityController<JPBTasksActivity> controller = Robolectric.buildActivity(JPBTasksActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().visible();
        // recreate destroys the page and builds a new one the way a configuration change does. The
        // new instance is returned, so list is looked up on it.
        JPBTasksActivity page = recreated ? controller.recreate().get() : controller.get();
        list = page.findViewById(R.id.list_view);
        // This waits for at least three items, one more than the two tasks, for up to 200 rounds
        // 20 ms apart.
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 3); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        return page;
    }

    @Test
    public void aListTypeShowsItsTasks() throws Exception {
        open(5);
        // The emulated screen is short; a tall list lays out every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertTrue(SmallClassScreensTest.shows(list, "言语理解专项练习"));
        assertTrue(SmallClassScreensTest.shows(list, "数量关系专项练习"));
    }

    @Test
    public void theBackButtonLeavesAfterTheScreenIsRecreated() throws Exception {
        JPBTasksActivity page = open(5, true);
        // For type 5 the container holds a JPBTasksFragment, whose title bar carries the back
        // button.
        JPBTasksFragment tasks = (JPBTasksFragment) page.getSupportFragmentManager().findFragmentById(R.id.container);
        tasks.titleBar.findViewById(R.id.back).performClick();
        // The back button must still finish the page after recreation, which means the rebuilt
        // fragment has its listener.
        assertTrue(page.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theStudyRoomShowsItsStatisticsAboveItsTasks() throws Exception {
        JPBTasksActivity page = open(2);
        // For type 2 the container holds the statistics fragment instead of the plain list.
        JpbTaskStatisticsFragment statistics = (JpbTaskStatisticsFragment) page.getSupportFragmentManager()
                .findFragmentById(R.id.container);
        assertTrue(SmallClassScreensTest.shows(statistics.titleTab, "每日练习"));
        // On a phone screen the first task lies below the header and within the screen.
        ArrayList<View> titles = new ArrayList<>();
        statistics.contentList.findViewsWithText(titles, "言语理解专项练习", View.FIND_VIEWS_WITH_TEXT);
        // There must be exactly one view with the first task's title.
        assertEquals(1, titles.size());
        View title = titles.get(0);
        int[] header = new int[2];
        int[] at = new int[2];
        statistics.statisticsPagerView.getLocationOnScreen(header);
        title.getLocationOnScreen(at);
        assertTrue(title.isShown() && title.getHeight() > 0);
        // In screen coordinates the title's top must be at or below the header's bottom, which is
        // its top plus its height.
        assertTrue(at[1] >= header[1] + statistics.statisticsPagerView.getHeight());
        // The title's top must also be above the display's bottom edge, 1920 px under this
        // configuration.
        assertTrue(at[1] < page.getResources().getDisplayMetrics().heightPixels);
    }
}
