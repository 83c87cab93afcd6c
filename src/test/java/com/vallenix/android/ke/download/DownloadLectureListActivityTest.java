/*
 * Drives the lecture downloads page end to end under Robolectric. A local API server answers the
 * course list with two courses, a paused download for episode 41 is put into the shared task
 * repository under the gwy prefix, and the page is opened through the router the way the app opens
 * it. The test waits for the first tab to list that one download, toggles edit mode from the title
 * bar, then switches tabs and checks that edit mode ended. The task is removed afterwards so the
 * shared repository keeps nothing from this test.
 */
package com.vallenix.android.ke.download;

import android.app.Activity;
import android.view.View;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.downloader.EpisodeDownloadMeta;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.uni.UniApplication;
import com.vallenix.taskqueue.request.Status;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import unnamed.DownloadTaskRepo;
import unnamed.EpisodeDownloadTask;
import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The lecture downloads: one tab per course of the user, each listing that course's downloads; the edit button
 * shows only for a tab with downloads, toggles its edit mode, and leaving the tab ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadLectureListActivityTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        // Only the my-courses request gets real data, two courses gwy and kaoyan, which become the
        // two tabs; every other path gets an empty success body.
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/android/v3/courses/my")) {
                return "{\"code\":1,\"data\":[{\"id\":1,\"shortName\":\"公考\",\"prefix\":\"gwy\"},"
                        + "{\"id\":2,\"shortName\":\"考研\",\"prefix\":\"kaoyan\"}]}";
            }
            return "{\"code\":1,\"data\":{}}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Polls up to 200 times, idling the main looper and then sleeping 20 ms, so about four
     * seconds; the final assertion fails the test if the condition never held.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void courseTabsListTheirDownloadsAndTheEditModeFollowsTheTab() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Episode episode = new Episode();
        episode.setId(41);
        episode.setTitle("数量关系");
        EpisodeDownloadTask task = new EpisodeDownloadTask();
        task.meta = new EpisodeDownloadMeta("gwy", episode, null, null, 0, 1000L);
        // A paused task still counts as a download, so the gwy tab lists one item.
        task.status = Status.PAUSED;
        DownloadTaskRepo.INSTANCE.putTask(task);
        // The finally block runs even when an assertion fails, so the singleton repository does
        // not carry episode 41 into later tests.
        try {
            openAndToggle();
        } finally {
            DownloadTaskRepo.INSTANCE.tasks.get("gwy").remove(41L);
        }
    }

    static void openAndToggle() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // open must return true and start an activity, which the host's shadow records; that
        // intent builds the page below.
        assertTrue(Router.getInstance().open(host, "/download/lecture"));
        DownloadLectureListActivity page = Robolectric.buildActivity(DownloadLectureListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        await(() -> page.getCurrentFragment() != null && page.getCurrentFragment().getItemCount() == 1
                && page.titleBar.getRightTextView().getVisibility() == View.VISIBLE);
        assertEquals(2, page.tabLayout.getTabCount());
        assertEquals("课程缓存", page.titleBar.getTitleView().getText().toString());

        DownloadLectureListFragment gwy = page.getCurrentFragment();
        page.titleBar.getRightTextView().performClick();
        assertTrue(gwy.isEditMode());
        assertEquals(page.getString(com.vallenix.android.ke.R.string.cancel), page.titleBar.getRightTextView().getText().toString());

        // Tab 1 is kaoyan, which has no downloads, so leaving gwy must end its edit mode and hide
        // the edit button.
        page.tabLayout.getTabAt(1).select();
        await(() -> page.getCurrentFragment() != null && page.getCurrentFragment() != gwy);
        assertFalse(gwy.isEditMode());
        assertEquals(View.GONE, page.titleBar.getRightTextView().getVisibility());
    }
}
