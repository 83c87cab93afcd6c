/*
 * Logs one statistics event when a learner enters a live room or a replay.
 */
package unnamed;

import android.content.Intent;

import com.vallenix.android.business.ke.data.Episode;

/**
 * Records that the learner entered an episode's live room or replay, with where they came from
 * (the "from" extra of the opening intent, when there is one).
 */
public class EpisodeRecordHelper {

    public static void record(Episode episode, String kePrefix, int bizType, long bizId, boolean live, Intent intent) {
        // A missing intent or "from" extra is logged as an empty string rather than null.
        String from = intent == null ? null : intent.getStringExtra("from");
        // The episode must be non-null, since its id is read here.
        StatisticsLogger.track(live ? "video.live.enter" : "video.replay.enter",
                "course", kePrefix,
                "episode_id", String.valueOf(episode.getId()),
                "biz_type", String.valueOf(bizType),
                "biz_id", String.valueOf(bizId),
                "from", from == null ? "" : from);
    }
}
