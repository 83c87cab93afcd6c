/*
 * Reads an episode's live config to classify how its video is laid out and which kind of exercise
 * it runs. Every check answers false when the episode or its config is null, so callers need no
 * null guard.
 */
package unnamed;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.LiveConfig;

public class EpisodeUtils {

    /**
     * Episodes configured to open on the big video window keep the teacher as the main view until
     * the room names another speaker.
     */
    public static boolean isTeacherFocused(Episode episode) {
        LiveConfig liveConfig = episode == null ? null : episode.getLiveConfig();
        // Only the big display type counts; any other value, or no config, gives false.
        return liveConfig != null && liveConfig.getVideoDisplayType() == LiveConfig.VIDEO_DISPLAY_TYPE_BIG;
    }

    /**
     * Episodes whose exercises run in a club (社团) class.
     */
    public static boolean isSupported(Episode episode) {
        LiveConfig liveConfig = episode == null ? null : episode.getLiveConfig();
        // The support flag alone is not enough: the biz type must also match, so an episode with
        // exercises of another biz type gives false here.
        return liveConfig != null && liveConfig.isSupportExercise()
                && liveConfig.getExerciseBizType() == LiveConfig.VIDEO_EXERCISE_BIZ_TYPE_STB;
    }

    /**
     * Episodes whose exercises run as a classroom (课堂) exercise.
     */
    public static boolean isKeTang(Episode episode) {
        LiveConfig liveConfig = episode == null ? null : episode.getLiveConfig();
        // Same test as isSupported, differing only in the biz type constant it compares against.
        return liveConfig != null && liveConfig.isSupportExercise()
                && liveConfig.getExerciseBizType() == LiveConfig.VIDEO_EXERCISE_BIZ_TYPE_KE_TANG;
    }
}
