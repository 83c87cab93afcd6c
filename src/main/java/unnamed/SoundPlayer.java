/*
 * Fire-and-forget playback of a raw sound: play creates a MediaPlayer, releases it when playback
 * ends or fails, and starts it.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

import androidx.annotation.RawRes;

/**
 * Plays a short sound from res/raw once and releases the player when it ends.
 */
public class SoundPlayer {

    public static MediaPlayer create(Context context, @RawRes int soundId) {
        return MediaPlayer.create(context, soundId);
    }

    public static void play(Context context, @RawRes int soundId) {
        MediaPlayer player = create(context, soundId);
        // MediaPlayer.create returns null when the player cannot be made, and the sound is then
        // skipped silently.
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(MediaPlayer::release);
        player.setOnErrorListener((mp, what, extra) -> {
            mp.release();
            // Returning true marks the error as handled, so the completion listener is not called
            // and the player is not released twice.
            return true;
        });
        player.start();
    }
}
