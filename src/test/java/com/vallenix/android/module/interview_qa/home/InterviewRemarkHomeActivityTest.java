/*
 * Checks the layout of a remark-task card on the interview-remark home page. A local server serves
 * remark 3 with today's start as its only day, plus one task for it. The test routes to the page
 * and polls until the pager's list tagged 0 contains a task title. It then checks that the title
 * text matches, that the title sits above the figures, and what the three figure labels read.
 */
package com.vallenix.android.module.interview_qa.home;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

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

import unnamed.InterviewTimeUtils;
import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A remark task's card is headed by the task's name, its figures under their labels. */
@RunWith(RobolectricTestRunner.class)
public class InterviewRemarkHomeActivityTest {
    /**
     * Start of the current day, so the served day list always holds today.
     */
    private static final long DAY = InterviewTimeUtils.startOfDay(System.currentTimeMillis());
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        // Only remark 3 and its tasks are answered; other paths get null.
        server = LocalApiServer.start((path, query, body) -> path.endsWith("/prime_interview_remarks/3")
                ? "{\"code\":1,\"data\":{\"id\":3,\"primeInterviewRemark\":{\"dayTimes\":[" + DAY + "]}}}"
                : path.endsWith("/prime_interview_remarks/3/tasks") ? "{\"code\":1,\"data\":[{\"userStatus\":5,"
                + "\"taskDetail\":{\"quiz\":{\"title\":\"结构化面试第一次作业\",\"totalQuestionNum\":3}}}]}" : null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void cardIsHeadedByTheTaskNameAndLabelsItsFigures() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/gwyms/interviewRemark/home/3"));
        InterviewRemarkHomeActivity page = Robolectric.buildActivity(InterviewRemarkHomeActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Polls at most 200 rounds of 25 ms. The pager's list is found by its tag 0, and then the
        // title inside it.
        View card = null;
        for (int i = 0; i < 200 && card == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
            RecyclerView list = page.binding.taskPager.findViewWithTag(0);
            card = list == null ? null : list.findViewById(R.id.task_title);
        }
        // The title's parent is the card, and the other views are looked up within it.
        card = (View) card.getParent();
        TextView title = card.findViewById(R.id.task_title);
        assertEquals("结构化面试第一次作业", title.getText().toString());
        // The title's bottom must not pass the end-time label's top, which places the title above
        // the figures.
        assertTrue(title.getBottom() <= card.findViewById(R.id.end_time_title).getTop());
        // The three labels are joined with spaces and compared in one assertion.
        assertEquals("截止时间 题目数量 建议时长", ((TextView) card.findViewById(R.id.end_time_title)).getText() + " "
                + ((TextView) card.findViewById(R.id.question_count_title)).getText() + " "
                + ((TextView) card.findViewById(R.id.suggest_time_title)).getText());
    }
}
