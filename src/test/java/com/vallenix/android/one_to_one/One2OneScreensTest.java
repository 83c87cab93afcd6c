/*
 * Opens several one-to-one screens through the router and checks what each shows from a stub
 * server's canned replies. One server serves the whole class: it starts before all tests and stops
 * after them. Before every test, privacy is marked agreed and the app's post-privacy init runs.
 * open() routes from a blank activity, confirms which screen the route targets, and builds that
 * screen from the intent. await() drains the main looper until a screen has loaded, and fails the
 * test if it never does. Time-table queries are collected so a test can check what a screen asked
 * for.
 */
package com.vallenix.android.one_to_one;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.one_to_one.R;
import com.vallenix.android.one_to_one.home.One2OneHomeActivity;
import com.vallenix.android.one_to_one.home.One2OneHomeFragment;
import com.vallenix.android.one_to_one.lecture.detail.One2OneLectureDetailActivity;
import com.vallenix.android.one_to_one.lecture.planintro.PlanIntroActivity;
import com.vallenix.android.one_to_one.lecture.report.One2OneLectureReportActivity;
import com.vallenix.android.one_to_one.reservation.activity.TeacherChooseTimeActivity;
import com.vallenix.android.one_to_one.ui.kline.KLineItemViewHolder;
import com.vallenix.android.uni.UniApplication;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.LecturePlanViewHolder;
import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * One-to-one screens with the server's data: reserving with a teacher asks the teacher's time table for the
 * teacher's subject, the lecture report shows its scores and times, and the lesson's plan shows its tasks.
 */
@RunWith(RobolectricTestRunner.class)
public class One2OneScreensTest {
    private static LocalApiServer server;
    /**
     * Query strings of every time_table request, in arrival order. The list is static and
     * synchronized, so it keeps entries across all tests of the class.
     */
    static final List<String> timeTables = Collections.synchronizedList(new ArrayList<>());

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            // Teacher 8 comes back with subject 5; the time-table test expects the screen to pass
            // that subject id on.
            if (path.endsWith("/one2one/teachers/8")) {
                return "{\"code\":1,\"data\":{\"teacher\":{\"id\":8,\"name\":\"王老师\"},\"one2OneTeacherStat\":{\"avgStar\":4.5},"
                        + "\"subject\":{\"id\":5,\"title\":\"申论\"},\"teacherSubjects\":[{\"title\":\"公考\",\"subjects\":[{\"id\":5,\"title\":\"申论\"}]}]}}";
            } else if (path.endsWith("/one2one/time_table")) {
                // Recorded before replying, so the query is in the list by the time the screen has
                // its data.
                timeTables.add(query);
                // A non-zero lessonDateTime here is one of the two signals the teacher test waits
                // for.
                return "{\"code\":1,\"data\":{\"subject\":{\"id\":5,\"title\":\"申论\"},\"lessonDateTime\":1700000000000,"
                        + "\"lessonDurations\":[{\"duration\":60,\"title\":\"1h\",\"selected\":true}],\"halfDayTimeTables\":[]}}";
            } else if (path.endsWith("/quota/total")) {
                return "{\"code\":1,\"data\":{\"totalQuota\":120}}";
            } else if (path.endsWith("/reservations/6/summary")) {
                // newMessage true is what the quota-bar test waits to see as the first reservation
                // row's badge.
                return "{\"code\":1,\"data\":{\"id\":6,\"newMessage\":true,\"lesson\":{\"teacher\":{\"name\":\"王老师\"}}}}";
            } else if (path.endsWith("/quota")) {
                return "{\"code\":1,\"data\":{\"quota\":120}}";
            } else if (path.endsWith("/user_lectures/3/report")) {
                // From this reply the report test expects '72.5', '2分' for the change of -2, '10%'
                // for a change of 0.1, and a progress of '50'.
                return "{\"code\":1,\"data\":{\"lectureName\":\"申论一对一\",\"finishRatio\":0.5,\"finishLearningSecond\":7200,"
                        + "\"user\":{\"nickName\":\"小明\"},\"scoreWithDiff\":{\"forecastScore\":72.5,\"forecastScoreChange\":-2,"
                        + "\"correctRatio\":0.8,\"correctRatioChange\":0.1}}}";
            } else if (path.endsWith("/xingce/subject_sets")) {
                return "{\"code\":1,\"data\":{\"subjectSets\":[{\"id\":5,\"title\":\"申论\"}]}}";
            } else if (path.endsWith("/xingce/subjects/5/report")) {
                // Reservation 6 matches the /reservations/6/summary reply. With one selected stat,
                // the home chart's first column is expected to read '第1次'.
                return "{\"code\":1,\"data\":{\"subjectSetStat\":{\"finishedLessonCount\":1},\"reservationStats\":[{\"selected\":true,\"reservation\":{\"id\":6},"
                        + "\"abilityReport\":{\"forecastScore\":60,\"forecastScoreChange\":5}}]}}";
            } else if (path.endsWith("/one2one/lectures/7")) {
                // The reservation group carries no subject; the detail test still expects row 1 to
                // be a LecturePlanViewHolder.
                return "{\"code\":1,\"data\":{\"id\":7,\"progressStatus\":50,\"title\":\"申论一对一\",\"teacher\":{\"name\":\"王老师\"},"
                        + "\"subjectReservations\":[{\"lectureReservations\":[{\"id\":1,\"title\":\"第1课\",\"selected\":true}]}]}}";
            } else if (path.endsWith("/reservations/4")) {
                // Three tasks with the second one selected: the plan opens on '立意', and a click on
                // position 2 moves it to '论证'.
                return "{\"code\":1,\"data\":{\"recommendPlan\":{\"learningTasks\":[{\"index\":1,\"title\":\"审题\"},"
                        + "{\"index\":2,\"title\":\"立意\",\"selected\":true},{\"index\":3,\"title\":\"论证\"}]}}}";
            }
            // Every other path gets a success code with null data rather than an error.
            return "{\"code\":1,\"data\":null}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Up to 200 rounds of draining the main looper and sleeping 20 ms, then asserts the condition.
     * A load that never finishes fails here instead of in a later, less clear assertion.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Before
    public void start() {
        // Privacy must be agreed before initAfterPrivacy. This runs before every test because
        // Robolectric gives each test a fresh application.
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
    }

    /**
     * The router only records the start intent on the host's shadow. That intent's target is
     * checked against the expected class before the screen is built and set up, so a wrong route
     * fails early.
     */
    static <T extends Activity> T open(Class<T> screen, String path) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, path));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void teacherTimeTableForTheTeachersSubject() throws Exception {
        TeacherChooseTimeActivity page = open(TeacherChooseTimeActivity.class, "/one2one/teacher/choose_time?teacherId=8");
        // quota comes from /quota and lessonDateTime from the time table; both must be in before
        // the recorded query is checked.
        await(() -> page.quota != null && page.lessonDateTime != 0);
        // The route carries only teacherId, so subject_id=5 can only have come from the teacher
        // reply.
        assertTrue(timeTables.toString(), timeTables.get(0).contains("teacher_id=8") && timeTables.get(0).contains("subject_id=5"));
        assertEquals(View.VISIBLE, page.teacherInfoContainer.getVisibility());
        assertEquals("王老师", page.nameView.getText().toString());
        assertEquals("4.5", page.scoreView.getText().toString());
        assertEquals("预约老师", page.titleBar.getTitleView().getText().toString());
    }

    @Test
    public void lectureReportShowsScoresAndTimes() throws Exception {
        One2OneLectureReportActivity page = open(One2OneLectureReportActivity.class, "/one2one/lecture/3/report");
        await(() -> page.scorePanel.getVisibility() == View.VISIBLE);
        assertEquals("小明", page.scorePanel.nickNameView.getText().toString());
        assertEquals("申论一对一", page.scorePanel.lectureNameView.getText().toString());
        assertEquals("72.5", page.scorePanel.forecastCircleScoreView.scoreText);
        assertEquals("2分", page.scorePanel.forecastChangeView.getText().toString());
        assertEquals("10%", page.scorePanel.correctRatioChangeView.getText().toString());
        assertEquals("50", page.scorePanel.progressView.getText().toString());
    }

    @Test
    public void planShowsTheSelectedTaskAndAPickedOne() throws Exception {
        PlanIntroActivity page = open(PlanIntroActivity.class, "/one2one/lesson/4/plan/9");
        // The adapter only appears once the plan reply has been applied.
        await(() -> page.recyclerView.getAdapter() != null);
        assertEquals("立意", page.taskTitleView.getText().toString());
        assertEquals(3, page.recyclerView.getAdapter().getItemCount());
        RecyclerView list = page.recyclerView;
        // A click needs a bound holder, and one exists only after a layout pass that the looper
        // drains allow.
        await(() -> list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("论证", page.taskTitleView.getText().toString());
    }

    @Test
    public void aPlanGroupWithoutASubjectShowsItsPlan() throws Exception {
        One2OneLectureDetailActivity page = open(One2OneLectureDetailActivity.class, "/one2one/lecture/7/detail");
        // Both the adapter and a bound holder at position 1 must exist before that holder's type
        // is checked.
        await(() -> page.recyclerView.getAdapter() != null && page.recyclerView.findViewHolderForAdapterPosition(1) != null);
        assertTrue(page.recyclerView.findViewHolderForAdapterPosition(1) instanceof LecturePlanViewHolder);
    }

    @Test
    public void homeShowsTheSubjectsReservationStat() throws Exception {
        One2OneHomeActivity page = open(One2OneHomeActivity.class, "/xingce/one2one/home/mine");
        // The subject fragment is attached only after loading, so the test waits until one is
        // present.
        await(() -> !page.getSupportFragmentManager().getFragments().isEmpty());
        One2OneHomeFragment subject = (One2OneHomeFragment) page.getSupportFragmentManager().getFragments().get(0);
        RecyclerView chart = subject.kLineView.recyclerView;
        // The chart's first column must be bound before its title can be read.
        await(() -> chart.findViewHolderForAdapterPosition(0) != null);
        assertEquals("第1次", ((KLineItemViewHolder) chart.findViewHolderForAdapterPosition(0)).titleView.getText().toString());
    }

    /**
     * Runs on a fixed 360x640dp xxhdpi screen so the views get definite, non-zero sizes.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void homeQuotaBarHasAHeight() throws Exception {
        One2OneHomeActivity page = open(One2OneHomeActivity.class, "/xingce/one2one/home/mine");
        await(() -> !page.getSupportFragmentManager().getFragments().isEmpty());
        One2OneHomeFragment subject = (One2OneHomeFragment) page.getSupportFragmentManager().getFragments().get(0);
        // Waits for the quota text, the first reservation row, and that row's new-message badge
        // from the summary reply.
        await(() -> subject.quotaView.getText().toString().startsWith("你有") && subject.recyclerView.getChildCount() > 0
                && subject.recyclerView.getChildAt(0).findViewById(R.id.new_message).getVisibility() == View.VISIBLE);
        // Heights are checked in a separate wait because they come from a layout pass after the
        // content is shown.
        await(() -> subject.quotaView.getHeight() > 0 && subject.reservationView.getHeight() > 0);
    }
}
