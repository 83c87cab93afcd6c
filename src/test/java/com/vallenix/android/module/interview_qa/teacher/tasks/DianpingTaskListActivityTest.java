/*
 * Opens the teacher remark task list by its route against a server that answers the teacher lookup
 * and a remark list of two tasks, exercises 7 and 8. The test polls until the list has a view
 * holder at position 2, which is the first task row, and then checks that row and the item count.
 * Every other path gets success with null data.
 */
package com.vallenix.android.module.interview_qa.teacher.tasks;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.interview_qa.R;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The teacher's remark task list: the status switch, the count row, then a row per task waiting for a remark.
 */
@RunWith(RobolectricTestRunner.class)
public class DianpingTaskListActivityTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/simulate_interviews/teachers/get")) {
                // The teacher has status 1 and apportionCountLimit 5.
                return "{\"code\":1,\"data\":{\"status\":1,\"apportionCountLimit\":5}}";
            } else if (path.endsWith("/simulate_interviews/my_remark_corrections")) {
                return "{\"code\":1,\"data\":[{\"exerciseId\":7,\"student\":{\"nickName\":\"小明\"},"
                        + "\"interviewQuiz\":{\"title\":\"结构化面试\",\"totalQuestionNum\":3}},"
                        + "{\"exerciseId\":8,\"student\":{\"nickName\":\"小红\"},"
                        + "\"interviewQuiz\":{\"title\":\"无领导小组\",\"totalQuestionNum\":2}}]}";
            }
            return "{\"code\":1,\"data\":null}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void listShowsTheTasks() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/mnms/teacher/dianping/task/list"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        DianpingTaskListActivity page = Robolectric.buildActivity(DianpingTaskListActivity.class, intent).setup().get();
        RecyclerView list = null;
        // The list is searched for again inside mainContainer every round, for up to 200 rounds 20
        // ms apart, and the wait ends once position 2 is bound.
        for (int i = 0; i < 200 && (list == null || list.findViewHolderForAdapterPosition(2) == null); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            list = page.mainContainer.findViewById(R.id.list_view);
        }
        // Positions 0 and 1 are taken by the rows above the tasks, so the first task, exercise 7,
        // sits at position 2.
        assertEquals("小明", ((DianpingTaskListActivity.TaskItemViewHolder) list.findViewHolderForAdapterPosition(2)).nickNameView.getText().toString());
        assertEquals("结构化面试", ((DianpingTaskListActivity.TaskItemViewHolder) list.findViewHolderForAdapterPosition(2)).homeworkNameView.getText().toString());
        // There are five items in all, so three rows exist besides the two tasks.
        assertEquals(5, list.getAdapter().getItemCount());
    }
}
