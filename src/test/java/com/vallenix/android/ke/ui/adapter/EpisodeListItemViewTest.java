/*
 * Drives EpisodeListItemView through bindData with episodes parsed from JSON fragments, then
 * checks the row's widgets. Each case builds an Episode with episode(), binds it into a fresh view
 * with bind(), and reads the fields the view exposes. Clicks on the comment tab go to the list
 * handed to bind, so the list's size is the number of actions the row fired.
 */
package com.vallenix.android.ke.ui.adapter;

import android.view.View;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.taskqueue.request.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.JsonMapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * An episode row's state: watched progress, live-list masking, the downloaded badge, comments, and the handout tab.
 */
@RunWith(RobolectricTestRunner.class)
public class EpisodeListItemViewTest {

    /**
     * Wraps the fragment after a fixed id, title and zero-count stat, joined by a comma, so the
     * fragment must begin with a key. A fragment that names episodeStat again comes after the
     * default one, and the tests expect the later value to be the one bound. Examples are
     * scoreCount 12 in replayRowShowsWatchedProgress and null in rowWithoutStatsShowsNoScore.
     */
    static Episode episode(String json) {
        return JsonMapper.getGson().fromJson("{\"id\":3,\"title\":\"E3\","
                + "\"episodeStat\":{\"scoreCount\":0,\"fiveGradeAvgScore\":4.5}," + json + "}", Episode.class);
    }

    /**
     * Each call binds into a view hosted by a newly set-up activity, so no state carries from one
     * row to the next. Every action the row fires is appended to actions.
     */
    static EpisodeListItemView bind(Episode episode, int listType, Status status, List<Object> actions) {
        EpisodeListItemView view = new EpisodeListItemView(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        view.bindData("xingce", episode, listType, status, false, actions::add);
        return view;
    }

    /**
     * Binds a replay-capable episode in list type 0 with no download status and returns only the
     * progress text.
     */
    static String watched(String watch) {
        return bind(episode("\"canSupportReplay\":true" + watch), 0, null, new ArrayList<>()).watchProgressView.getText().toString();
    }

    @Test
    public void replayRowShowsWatchedProgress() {
        assertEquals("未观看", watched(""));
        // The rule is not plain rounding: 0.004 is expected as 1% and 0.257 as 25%. So a small
        // nonzero share reads as 1%, and larger shares are cut down, not rounded up.
        assertEquals("观看至1%", watched(",\"episodeWatch\":{\"watchedPercent\":0.004}"));
        assertEquals("观看至25%", watched(",\"episodeWatch\":{\"watchedPercent\":0.257}"));
        assertEquals("已看完", watched(",\"episodeWatch\":{\"watchedPercent\":1.0}"));
        // A repeat view counts as finished even with a zero share, while zero with no watchedTimes
        // stays unwatched.
        assertEquals("已看完", watched(",\"episodeWatch\":{\"watchedPercent\":0,\"watchedTimes\":2}"));
        assertEquals("未观看", watched(",\"episodeWatch\":{\"watchedPercent\":0}"));

        List<Object> actions = new ArrayList<>();
        Episode commented = episode("\"canSupportReplay\":true,\"episodeStat\":{\"scoreCount\":12,\"fiveGradeAvgScore\":4.5}");
        // Status COMPLETED turns the downloaded badge on, and the comment count comes from the
        // overriding stat.
        EpisodeListItemView view = bind(commented, 0, Status.COMPLETED, actions);
        assertEquals("4.5分", view.scoreTextView.getText().toString());
        assertEquals(View.VISIBLE, view.downloadedStatusView.getVisibility());
        assertEquals("12", view.commentNumView.getText().toString());
        // One click on the enabled comment tab must deliver exactly one action.
        view.commentTab.performClick();
        assertEquals(1, actions.size());
    }

    @Test
    public void rowWithoutStatsShowsNoScore() {
        EpisodeListItemView view = bind(episode("\"canSupportReplay\":true,\"episodeStat\":null"), 0, null, new ArrayList<>());
        // With episodeStat null, the score still shows, as zero with one decimal.
        assertEquals("0.0分", view.scoreTextView.getText().toString());
    }

    @Test
    public void liveListRowHasNoProgressOrComments() {
        List<Object> actions = new ArrayList<>();
        // List type 1 with playStatus 0 masks the row. The status is COMPLETED and a watch share
        // is given, yet progress, the downloaded badge and comments are all expected off.
        EpisodeListItemView view = bind(episode("\"playStatus\":0,\"episodeWatch\":{\"watchedPercent\":0.5}"), 1, Status.COMPLETED, actions);
        assertEquals(View.GONE, view.watchProgressView.getVisibility());
        assertEquals(View.VISIBLE, view.maskView.getVisibility());
        assertEquals(View.GONE, view.downloadedStatusView.getVisibility());
        assertFalse(view.commentTab.isEnabled());
        // Even a forced click on the disabled tab must deliver no action.
        view.commentTab.performClick();
        assertTrue(actions.isEmpty());
    }

    @Test
    public void handoutTabFollowsTheEpisodesMaterial() {
        // a note material is not a handout
        EpisodeListItemView none = bind(episode("\"noteMaterialId\":\"n1\""), 0, null, new ArrayList<>());
        // With no materialId, the tab is disabled and the mask covers it.
        assertFalse(none.materialTab.isEnabled());
        assertEquals(View.VISIBLE, none.materialMaskView.getVisibility());
        assertEquals("暂无资料", none.materialStatusView.getText().toString());

        EpisodeListItemView handout = bind(episode("\"materialId\":\"m1\""), 0, null, new ArrayList<>());
        assertTrue(handout.materialTab.isEnabled());
        // With a handout, the mask is INVISIBLE rather than GONE, so it keeps its space in the
        // layout.
        assertEquals(View.INVISIBLE, handout.materialMaskView.getVisibility());
        assertEquals("下载资料", handout.materialStatusView.getText().toString());
    }
}
