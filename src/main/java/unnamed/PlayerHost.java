/*
 * Contract between an audio player and the view hosting it: the host supplies the url and start
 * position, then receives playing and progress updates.
 */
package unnamed;

import android.content.Context;

/**
 * A view that shows an audio player: it gives the audio to play and the position to start from,
 * and is told when playback starts or stops and how far it has got.
 */
public interface PlayerHost {

    Context getContext();

    String getAudioUrl();

    long getProgress();

    void onPlayingChanged(boolean isPlaying);

    void onProgressChanged(long current);
}
