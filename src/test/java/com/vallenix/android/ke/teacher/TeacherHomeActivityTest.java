/*
 * Opens teacher 5's home page through the router against a local API server that serves the
 * teacher summary and episode list. The test waits for the pager adapter and checks the summary
 * fields and tab count. It then moves to the second tab, finds its TeacherEpisodesFragment and
 * taps the first episode, which must start EpisodeCommentListActivity.
 */
package com.vallenix.android.ke.teacher;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.bangong.R;
import com.vallenix.android.ke.comment.list.EpisodeCommentListActivity;
import com.vallenix.android.module.account.privacy.PrivacyManager;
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

/** A teacher's home: the teacher's summary, and the teacher's episodes tab, whose episode opens its comments. */
@RunWith(RobolectricTestRunner.class)
public class TeacherHomeActivityTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/teachers/5/summary")) {
                // The average score 4.25 is the value the page formats into the score text.
                return "{\"code\":1,\"data\":{\"id\":5,\"name\":\"李老师\",\"brief\":\"行测名师\",\"teacherStat\":{\"fiveGradeAvgScore\":4.25}}}";
            } else if (path.endsWith("/teachers/5/episodes")) {
                return "{\"code\":1,\"data\":[{\"id\":12,\"title\":\"数量关系\",\"kePrefix\":\"gwy\",\"episodeStat\":{\"count\":3}}]}";
            }
            return "{\"code\":1,\"data\":[]}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Polls at most 200 times, idling the main looper and sleeping 20 ms between checks; the final
     * assertion fails the test if the condition never held.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void summaryThenEpisodeOpensItsComments() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/ke/teacher/home/5"));
        TeacherHomeActivity page = Robolectric.buildActivity(TeacherHomeActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The summary fields are checked right after this wait, so they must already be bound by
        // the time the pager has an adapter.
        await(() -> page.binding.viewPager.getAdapter() != null);
        assertEquals("李老师", page.binding.teacherName.getText().toString());
        // 4.25 is shown with one decimal as 4.3, so the half rounds up.
        assertEquals("4.3", page.binding.teacherScoreText.getText().toString());
        assertEquals(3, page.binding.tabLayout.getTabCount());

        // Index 1 is the episodes tab; the idle lets the pager attach its fragment before the
        // fragment manager is searched.
        page.binding.viewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        TeacherEpisodesFragment episodes = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            // If several match, the last TeacherEpisodesFragment found is kept.
            if (f instanceof TeacherEpisodesFragment) episodes = (TeacherEpisodesFragment) f;
        }
        // The list is looked up in the fragment's rootView under list_view.
        RecyclerView list = episodes.rootView.findViewById(R.id.list_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent comments = shadowOf(page).getNextStartedActivity();
        assertEquals(EpisodeCommentListActivity.class.getName(), comments.getComponent().getClassName());
    }
}
