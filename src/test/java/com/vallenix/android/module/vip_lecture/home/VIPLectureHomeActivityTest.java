/*
 * Exercises the VIP lecture home, progress, evaluation description and buy screens, all reached
 * through the router and fed by one local server keyed on lecture 21. The current-lecture request
 * for prefix xingce and the direct lecture-21 request share one answer with three phases. Any
 * other current-lecture request, such as for shenlun, gets id 0, and the home then opens buy and
 * closes. open routes to the home for a course, and await polls the main looper and fails if its
 * condition never holds.
 */
package com.vallenix.android.module.vip_lecture.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.bangong.R;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.vip_lecture.buy.VIPLectureBuyActivity;
import com.vallenix.android.module.vip_lecture.home.exercise_evaluation.VIPLectureEvaluationDescActivity;
import com.vallenix.android.module.vip_lecture.home.exercise_evaluation.VIPLectureEvaluationFragment;
import com.vallenix.android.module.vip_lecture.home.exercise_evaluation.VIPLectureEvaluationModuleView;
import com.vallenix.android.module.vip_lecture.home.progress.VIPLectureProgressActivity;
import com.vallenix.android.uni.UniApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The VIP lecture home: the current lecture of the course fills the header and one tab per phase after the
 * evaluation, opening on the running phase; the progress opens the course's progress page, whose phase opens the
 * home on that phase; an evaluation module opens its description, whose confirm creates the exercise; no lecture
 * opens buy.
 */
@RunWith(RobolectricTestRunner.class)
public class VIPLectureHomeActivityTest {
    private static LocalApiServer server;
    /**
     * Body of the latest exercise-creation request, written on the server thread and read by the
     * test.
     */
    private static volatile String created;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            // Checked before the plain current-lecture branch, so xingce gets lecture 21 while
            // other prefixes fall through to id 0.
            if ((path.endsWith("/android/vip_lecture/lectures/current") && "prefix=xingce".equals(query))
                    || path.endsWith("/android/vip_lecture/lectures/21")) {
                // The phases have statuses 10, 5 and 0; the home must open on phase 2, the one
                // with status 5.
                return "{\"code\":1,\"data\":{\"id\":21,\"kePrefix\":\"gwy\",\"progressHint\":\"加油\","
                        + "\"user\":{\"nickName\":\"小明\"},\"evaluation\":{\"title\":\"入学测评\"},"
                        + "\"userStudyInfo\":{\"taskProgress\":{\"completedCount\":3,\"totalCount\":10}},"
                        + "\"phases\":[{\"phaseId\":1,\"title\":\"基础\",\"status\":10},{\"phaseId\":2,\"title\":\"强化\",\"status\":5},"
                        + "{\"phaseId\":3,\"title\":\"冲刺\",\"status\":0}]}}";
            } else if (path.endsWith("/android/vip_lecture/lectures/21/progress")) {
                return "{\"code\":1,\"data\":{\"evaluation\":{\"title\":\"入学测评\"},\"phases\":[{\"phaseId\":1,\"title\":\"基础\","
                        + "\"subjects\":[]},{\"phaseId\":3,\"title\":\"冲刺\",\"subjects\":[]}]}}";
            } else if (path.endsWith("/android/vip_lecture/lectures/21/evaluation")) {
                // Evaluation 6 has one subject evaluation, 7, with one module whose user exercise
                // is 8; all three ids must reach the creation body.
                return "{\"code\":1,\"data\":{\"evaluationId\":6,\"welcomeWords\":\"欢迎\",\"subjectEvaluations\":[{\"subjectEvaluationId\":7,"
                        + "\"title\":\"行测\",\"modules\":[{\"title\":\"言语\",\"status\":5,\"desc\":\"10题\",\"userExercise\":{\"exerciseId\":8}}]}]}}";
            } else if (path.endsWith("/android/vip_lecture/evaluation/exercises")) {
                // Records the body so that the evaluation test can check the ids sent.
                created = body;
                return "{\"code\":1,\"data\":{\"tikuPrefix\":\"xingce\",\"tikuExerciseId\":99}}";
            } else if (path.endsWith("/android/vip_lecture/lectures/current")) {
                // Reached only when the prefix is not xingce; id 0 stands for no lecture.
                return "{\"code\":1,\"data\":{\"id\":0}}";
            }
            // Every other path gets an empty data object.
            return "{\"code\":1,\"data\":{}}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Tries 200 times at 20 ms, about four seconds, and asserts at the end, so a timeout fails
     * here.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    static VIPLectureHomeActivity open(String course) {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/" + course + "/vip_lecture/home"));
        return Robolectric.buildActivity(VIPLectureHomeActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void lectureOpensOnTheRunningPhaseAndProgressOpens() throws Exception {
        VIPLectureHomeActivity page = open("xingce");
        await(() -> page.pagerAdapter != null);
        // The nickname from the lecture's user is joined to a fixed greeting.
        assertEquals("小明，欢迎", page.nameView.getText().toString());
        // totalCount 10 is shown after a slash in its own view.
        assertEquals("/10", page.progressTotalView.getText().toString());
        // Four tabs: the evaluation first, then the three phases.
        assertEquals(4, page.tabLayout.getTabCount());
        // With the evaluation at item 0, item 2 is phase 2, the one with status 5.
        assertEquals(2, page.viewPager.getCurrentItem());

        page.progressView.performClick();
        Intent progress = shadowOf(page).getNextStartedActivity();
        assertEquals(VIPLectureProgressActivity.class.getName(), progress.getComponent().getClassName());

        // the progress page's last phase opens the home on that phase
        VIPLectureProgressActivity progressPage = Robolectric.buildActivity(VIPLectureProgressActivity.class,
                progress).setup().get();
        // Progress rows: the evaluation at 0, then phases 1 and 3, so position 2 is phase 3.
        await(() -> progressPage.progressRecyclerView.getAdapter() != null
                && progressPage.progressRecyclerView.findViewHolderForAdapterPosition(2) != null);
        progressPage.progressRecyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent home = shadowOf(progressPage).getNextStartedActivity();
        assertEquals(VIPLectureHomeActivity.class.getName(), home.getComponent().getClassName());
        VIPLectureHomeActivity phasePage = Robolectric.buildActivity(VIPLectureHomeActivity.class, home).setup().get();
        // The home intent started from the progress page carries lecture 21.
        assertEquals(21, phasePage.lectureId);
        await(() -> phasePage.pagerAdapter != null);
        // Phase 3 is the third phase, so behind the evaluation tab it sits at item 3.
        assertEquals(3, phasePage.viewPager.getCurrentItem());
    }

    @Test
    public void progressSheetPhaseTitleHasAWidth() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/xingce/vip_lecture/progress/21"));
        VIPLectureProgressActivity page = Robolectric.buildActivity(VIPLectureProgressActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Position 1 is the first phase row, after the evaluation at 0.
        await(() -> page.progressRecyclerView.findViewHolderForAdapterPosition(1) != null);
        TextView title = page.progressRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.phase_title);
        assertEquals("基础", title.getText().toString());
        // A width above zero shows the title was laid out, not only given its text.
        assertTrue(String.valueOf(title.getWidth()), title.getWidth() > 0);
    }

    @Test
    public void evaluationModuleOpensItsDescWhoseConfirmCreatesTheExercise() throws Exception {
        VIPLectureHomeActivity page = open("xingce");
        await(() -> page.pagerAdapter != null);
        // Tab 0 is the evaluation; switching to it and idling lets its fragment be attached.
        page.viewPager.setCurrentItem(0);
        ShadowLooper.idleMainLooper();
        VIPLectureEvaluationFragment evaluation = null;
        // If several evaluation fragments are attached, the last one listed is used.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof VIPLectureEvaluationFragment) evaluation = (VIPLectureEvaluationFragment) f;
        }
        VIPLectureEvaluationFragment tab = evaluation;
        // One subject evaluation in the answer gives one module view.
        await(() -> tab.modulesContainer.getChildCount() == 1);
        RecyclerView modules = ((VIPLectureEvaluationModuleView) tab.modulesContainer.getChildAt(0)).moduleListView;
        await(() -> modules.findViewHolderForAdapterPosition(0) != null);
        modules.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent desc = null;
        // Drains the page's started intents and keeps the last one.
        for (Intent next; (next = shadowOf(page).getNextStartedActivity()) != null; ) {
            desc = next;
        }
        assertEquals(VIPLectureEvaluationDescActivity.class.getName(), desc.getComponent().getClassName());

        VIPLectureEvaluationDescActivity descPage = Robolectric.buildActivity(VIPLectureEvaluationDescActivity.class, desc)
                .setup().get();
        // The module's desc text is handed to the description page.
        assertEquals("10题", descPage.descView.getText().toString());
        descPage.confirmView.performClick();
        // The description page finishes after its confirm; by then the creation body has been
        // recorded.
        await(descPage::isFinishing);
        // userLectureId 21, evaluationId 6, subjectEvaluationId 7 and exerciseId 8 must all appear
        // in the body.
        assertTrue(created, created.contains("\"userLectureId\":21") && created.contains("\"evaluationId\":6")
                && created.contains("\"subjectEvaluationId\":7") && created.contains("\"exerciseId\":8"));
    }

    @Test
    public void noLectureOpensBuyAndCloses() throws Exception {
        VIPLectureHomeActivity page = open("shenlun");
        // shenlun gets lecture id 0, so the home finishes itself.
        await(page::isFinishing);
        StringBuilder started = new StringBuilder();
        // Collects every started class name, so the buy screen is found wherever it sits in the
        // queue.
        for (Intent next; (next = shadowOf(page).getNextStartedActivity()) != null; ) {
            started.append(next.getComponent().getClassName()).append(' ');
        }
        assertTrue(started.toString(), started.toString().contains(VIPLectureBuyActivity.class.getName()));
    }
}
