/*
 * Boolean checks on an episode's type and live config; each returns false for a null episode
 * rather than throwing.
 */
package unnamed;

import com.vallenix.android.business.ke.data.BaseEpisode;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.LiveConfig;

public class EpisodeTypeUtils {

    /**
     * Multi-mic episodes let students take the mic, video included.
     */
    public static boolean isInteractive(Episode episode) {
        return episode != null && episode.getType() == BaseEpisode.TYPE_MULTI_MIC;
    }

    /**
     * Mic scrambling is offered exactly for the episodes that isInteractive accepts.
     */
    public static boolean isScrambleMicEnabled(Episode episode) {
        return isInteractive(episode);
    }

    public static boolean isExerciseEnabled(Episode episode) {
        LiveConfig liveConfig = episode == null ? null : episode.getLiveConfig();
        // Both a null episode and a missing live config give false.
        return liveConfig != null && liveConfig.isSupportExercise();
    }

    public static boolean hasKeTangExercise(Episode episode) {
        // Gives the same answer as EpisodeUtils.isKeTang.
        return EpisodeUtils.isKeTang(episode);
    }
}
