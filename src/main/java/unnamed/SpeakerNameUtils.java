/*
 * Helpers for the tiles of a leaderless group room. getDisplayName falls back on getName, which is
 * null-safe. getVolume turns an engine's speech level into a fraction from 0 to 1.
 */
package unnamed;

import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.engine.BaseEngine;
import com.vallenix.android.module.video.engine.Live;

/**
 * Names and speaking levels of the speakers in a leaderless group room.
 */
public class SpeakerNameUtils {

    /** The speaker's name, or an empty text when there is none. */
    public static String getName(Speaker speaker) {
        if (speaker == null || speaker.getName() == null) {
            return "";
        }
        return speaker.getName();
    }

    /** The name shown on a student's tile; the current user is marked as "我". */
    public static String getDisplayName(Speaker speaker) {
        // Matched by id against UserManager's current user id. A null speaker skips this check and
        // gets "".
        if (speaker != null && speaker.getId() == UserManager.getInstance().getUserIdOrZero()) {
            return "我";
        }
        return getName(speaker);
    }

    /**
     * The level 0..1 a speaker talks at: the own level comes from the microphone input of a live
     * engine, the others' from the output of their mic slot.
     */
    public static float getVolume(BaseEngine engine, int micId, boolean self) {
        // No engine, or a released one, reads as silence.
        if (engine == null || engine.isRelease()) {
            return 0;
        }
        int level;
        if (self && engine instanceof Live) {
            level = ((Live) engine).getSpeechInputLevel();
        } else {
            level = engine.getSpeechOutputLevel(micId);
        }
        // Multiplying by 1f avoids integer division. A level of half SPEECH_LEVEL_MAX gives 0.5,
        // and values outside the range clamp to 0 or 1.
        return Math.max(0, Math.min(1f, level * 1f / BaseEngine.SPEECH_LEVEL_MAX));
    }
}
