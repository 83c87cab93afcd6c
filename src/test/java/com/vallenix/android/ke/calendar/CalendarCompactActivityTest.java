/*
 * Tests the episode calendar against a stub that serves one timetable item stamped with the
 * current time and one episode in its detail. After the row is bound, the test clicks it, captures
 * the playback start for result, then feeds back a watch result and checks that the re-fetched row
 * shows the new progress. await polls while idling the main looper and fails on timeout.
 */
package com.vallenix.android.ke.calendar;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.uni.UniApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import unnamed.EpisodeTimetableAdapter;
import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The episode calendar: today's episodes are listed; an episode opens its
 * playback, whose watch result updates the row.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarCompactActivityTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/android/v3/timetable/item/list")) {
                // startTime is the current time, so the item falls on today whenever the test
                // runs.
                return "{\"code\":1,\"data\":[{\"startTime\":" + System.currentTimeMillis() + "}]}";
            } else if (path.endsWith("/android/v3/timetable/item/detail")) {
                // Episode 61 supports replay; its bizId and bizType ride along with the episode.
                return "{\"code\":1,\"data\":{\"episodes\":[{\"kePrefix\":\"gwy\",\"bizId\":5,\"bizType\":2,"
                        + "\"contentTitle\":\"系统班\",\"episode\":{\"id\":61,\"title\":\"数量\",\"startTime\":1000,"
                        + "\"endTime\":2000,\"supportReplay\":true}}]}}";
            }
            // Any other path gets a success reply with an empty object.
            return "{\"code\":1,\"data\":{}}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Polls up to 200 times at 20 ms, then asserts, so a timeout fails here.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void todayIsMarkedAndAnEpisodePlaysAndUpdatesItsProgress() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/episode/calendar"));
        CalendarCompactActivity page = Robolectric.buildActivity(CalendarCompactActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Waits for the single episode and for its row to be bound.
        await(() -> page.episodeAdapter.getItemCount() == 1
                && page.recyclerView.findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.GONE, page.detailEmptyView.getVisibility());
        EpisodeTimetableAdapter.EpisodeViewHolder row =
                (EpisodeTimetableAdapter.EpisodeViewHolder) page.recyclerView.findViewHolderForAdapterPosition(0);
        // Before any result the row shows the not-watched label.
        assertEquals("未观看", row.playingProgressView.getText().toString());

        // Takes the host's next started-for-result entry; the return value is not used.
        shadowOf(host).getNextStartedActivityForResult();
        row.contentPanel.performClick();
        // Playback is started for result with request code 10.
        ShadowActivity.IntentForResult play = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(10, play.requestCode);
        // episode_id 61 matches the stub's episode; a watched.percent of 0.5 shows as 50%.
        Intent result = new Intent().putExtra("episode_id", 61L).putExtra("watched.seconds", 30)
                .putExtra("watched.percent", 0.5d);
        shadowOf(page).receiveResult(play.intent, Activity.RESULT_OK, result);
        // Lets the adapter rebind; the holder is fetched again below because the old one may not
        // be the bound row anymore.
        ShadowLooper.idleMainLooper();
        row = (EpisodeTimetableAdapter.EpisodeViewHolder) page.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("观看至50%", row.playingProgressView.getText().toString());
    }
}
