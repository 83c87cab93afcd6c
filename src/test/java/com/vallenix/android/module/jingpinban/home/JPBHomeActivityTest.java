/*
 * Opens the home by its route with tiCourse, against a server that returns current user lecture 12
 * and, for that lecture's syllabus day tasks, one day stamped now with a single task. The test
 * polls the adapter for a row of view type 90002 and checks the study title. It then binds its own
 * holder for that row, taps the card, and expects the task set detail page to be the next started
 * activity.
 */
package com.vallenix.android.module.jingpinban.home;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.uni.UniApplication;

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
import unnamed.TaskItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 精品班 home opened by its route loads the current lecture and its day tasks; a tap on a task card opens the task.
 */
@RunWith(RobolectricTestRunner.class)
public class JPBHomeActivityTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/jingpinban/user_lectures/current")) {
                return "{\"code\":1,\"data\":{\"id\":12,\"studyTitle\":\"学习计划\",\"lecture\":{\"id\":34}}}";
            } else if (path.endsWith("/jingpinban/lectures/12/syllabus_day_tasks")) {
                // The day is stamped with the current time so that it falls on today whenever the
                // test runs.
                return "{\"code\":1,\"data\":[{\"dayTime\":" + System.currentTimeMillis() + ",\"taskCount\":1,\"tasks\":"
                        + "[{\"id\":56,\"taskCat\":3,\"taskType\":2,\"title\":\"刷题任务\"}]}]}";
            }
            return null;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void tasksShowAndATaskOpens() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/jingpinban/home?tiCourse=xingce"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        JPBHomeActivity page = Robolectric.buildActivity(JPBHomeActivity.class, intent).setup().get();
        RecyclerView list = page.recyclerView;
        int card = -1;
        // Each round scans every adapter position for view type 90002, for up to 200 rounds 20 ms
        // apart. card keeps the last matching position, and -1 means none was found.
        for (int i = 0; i < 200 && card < 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            for (int p = 0; list.getAdapter() != null && p < list.getAdapter().getItemCount(); p++) {
                if (list.getAdapter().getItemViewType(p) == 90002) {
                    card = p;
                }
            }
        }
        assertTrue(card >= 0);
        assertEquals("学习计划", ((android.widget.TextView) page.findViewById(R.id.study_title)).getText().toString());
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creating and binding a holder for that position gives a card to click without depending
        // on which rows the list has laid out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 90002);
        adapter.bindViewHolder(holder, card);
        holder.itemView.findViewById(R.id.card).performClick();
        // The task's page is started from the home activity, so it is read from that activity's
        // shadow.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.vallenix.android.module.jingpinban.tasks.task_set.TaskSetDetailActivity", next.getComponent().getClassName());
    }
}
