/*
 * Classifies an episode by its type and live configuration, and each check returns false when the
 * live config is null.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.business.ke.data.Episode;

public class EpisodeLiveChecks {

    /**
     * Episode type 25, or a live config whose video display type is 1.
     */
    public static boolean isVideoDisplay(@NonNull Episode episode) {

        // Type 25 returns before the live config is read, so it counts as video display even
        // without a config.
        if (episode.getType() == 25) {
            return true;
        }

        return episode.getLiveConfig() != null
                ? episode.getLiveConfig().getVideoDisplayType() == 1 : false;
    }


    public static boolean isExerciseType1(@NonNull Episode episode) {
        // Exercise types 1 and 2 are tested separately, and an episode with any other type fails
        // both.
        return episode.getLiveConfig() != null
                ? episode.getLiveConfig().getExerciseBizType() == 1 : false;
    }


    public static boolean isExerciseType2(@NonNull Episode episode) {
        return episode.getLiveConfig() != null
                ? episode.getLiveConfig().getExerciseBizType() == 2 : false;
    }

}
