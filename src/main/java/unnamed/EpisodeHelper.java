/*
 * Decides from an episode's type whether its chat messages carry the city badge.
 */
package unnamed;

import com.vallenix.android.business.ke.data.BaseEpisode;
import com.vallenix.android.business.ke.data.Episode;

public class EpisodeHelper {

    /**
     * Whether the chat of this episode tags each student's message with the city badge: only the
     * large public lives (prime live and TV episodes) do.
     */
    public static boolean isChatEnabled(Episode episode) {
        if (episode == null) {
            // A missing episode never shows the badge.
            return false;
        }
        return episode.getType() == BaseEpisode.EPISODE_TYPE_PRIME_LIVE
                || episode.getType() == BaseEpisode.EPISODE_TYPE_TV;
    }
}
