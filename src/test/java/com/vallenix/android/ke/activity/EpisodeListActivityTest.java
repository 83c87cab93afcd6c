/*
 * Opens the lecture episode list through the router after marking privacy agreed and running the
 * app's post-privacy setup, against a stub that answers the lecture, its episodes and its summary.
 * The stub lists the one episode only when the query contains live_cat=3; any other episode
 * request gets an empty list. The test polls until the adapter has data, then renders the first
 * episode row to check its watch label.
 */
package com.vallenix.android.ke.activity;

import android.app.Activity;

import com.vallenix.android.ke.ui.adapter.EpisodeListItemView;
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

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A lecture's replays show how far each was watched. */
@RunWith(RobolectricTestRunner.class)
public class EpisodeListActivityTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        // "/lectures/8/episodes" and "/lectures/8/summary" do not end with "/lectures/8", so the
        // first branch only catches the lecture itself; unknown paths get null.
        server = LocalApiServer.start((path, query, body) -> path.endsWith("/lectures/8")
                ? "{\"id\":8,\"title\":\"行测系统班\"}"
                : path.endsWith("/lectures/8/episodes") && query.contains("live_cat=3")
                ? "{\"code\":1,\"total\":1,\"data\":[{\"id\":81,\"title\":\"资料分析\",\"canSupportReplay\":true,\"episodeStat\":{\"fiveGradeAvgScore\":4.5},"
                + "\"episodeWatch\":{\"watchedPercent\":1.0}}]}"
                : path.endsWith("/lectures/8/episodes") ? "{\"code\":1,\"total\":0,\"data\":[]}"
                : path.endsWith("/lectures/8/summary") ? "{\"code\":1,\"data\":{}}" : null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void replayWatchedToTheEndShowsItsProgress() throws Exception {
        // Both calls run before any screen is built.
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/gwy/lecture/8/episode/list"));
        LectureEpisodeListActivity page = Robolectric.buildActivity(LectureEpisodeListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Polls up to 200 times with a 25 ms sleep, about 5 s, until the adapter has at least one
        // item.
        for (int i = 0; i < 200 && (page.episodeAdapter == null || page.episodeAdapter.getDataSize() == 0); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // Position getHeaderCount skips any header rows to reach the first episode; a null
        // convertView makes the adapter build a fresh row.
        EpisodeListItemView row = (EpisodeListItemView) page.episodeAdapter.getView(
                page.episodeAdapter.getHeaderCount(), null, page.listView);
        // watchedPercent 1.0 in the stub must show the finished label, not a percentage.
        assertEquals("已看完", row.watchProgressView.getText().toString());
    }
}
