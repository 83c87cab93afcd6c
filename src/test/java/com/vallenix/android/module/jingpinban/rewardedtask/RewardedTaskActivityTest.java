/*
 * Opens the rewarded tasks page by route against a server returning 30 points and six copies of
 * one stepped task. The activity is made visible so the list can lay out and scroll. The test
 * waits for the adapter to fill, then scrolls in steps and draws the list after each step, and
 * finally checks the step view on the last row.
 */
package com.vallenix.android.module.jingpinban.rewardedtask;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.uni.UniApplication;

import java.util.Collections;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 精品班 rewarded tasks list shows the points header and a row per task, stepped tasks with their step markers,
 * also on rows recycled while scrolling.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardedTaskActivityTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        // The task has progress 2 and three step point values, 5, 10 and 20.
        String task = "{\"pointsTaskId\":1,\"name\":\"每日打卡\",\"desc\":\"打卡一次\",\"progress\":2,\"stepTaskPoints\":[5,10,20]}";
        // Collections.nCopies repeats the task six times and String.join separates the copies with
        // commas inside userTasks; every other path gets null.
        server = LocalApiServer.start((path, query, body) -> path.endsWith("/android/jingpinban/points_activity")
                ? "{\"code\":1,\"data\":{\"currentPoints\":30,\"userTasks\":[" + String.join(",", Collections.nCopies(6, task)) + "]}}"
                : null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void steppedTasksDrawWhileScrolling() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/jingpinban/awardedtasks?bizType=1&bizId=7&pointsActivityId=9"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        RewardedTaskActivity page = Robolectric.buildActivity(RewardedTaskActivity.class, intent).setup().visible().get();
        for (int i = 0; i < 200 && page.adapter.getItemCount() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        // Seven items: the points header and six tasks.
        assertEquals(7, page.adapter.getItemCount());
        // Scrolling rebinds recycled rows to other stepped tasks; each must still draw its step labels.
        for (int i = 0; i < 6; i++) {
            // Six scrolls of 300 px move 1800 px in all, so recycled rows get rebound to other
            // positions.
            page.recyclerView.scrollBy(0, 300);
            ShadowLooper.idleMainLooper();
            // Drawing onto a 1080 by 1920 ARGB_8888 bitmap runs every visible row's drawing, so an
            // exception there fails the test.
            page.recyclerView.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        }
        // Position 6 is the sixth task, since the header takes position 0.
        RewardedTaskAdapter.RewardedTaskItem last = (RewardedTaskAdapter.RewardedTaskItem) page.recyclerView.findViewHolderForAdapterPosition(6);
        assertEquals(View.VISIBLE, last.step.getVisibility());
    }
}
