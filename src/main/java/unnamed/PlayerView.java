/*
 * Wraps an AudioPlayer and an ExoPlayer PlayerView so the mp4 presenter can drive playback through
 * its PlayerControl interface. The constructor builds both and binds the view to the player's
 * underlying ExoPlayer. It inserts the view at child index 0, so overlays added later draw above
 * it. Every control call goes straight to the AudioPlayer. release must come last, since it
 * unbinds the view before freeing the player.
 */
package unnamed;

import android.graphics.Color;
import android.view.ViewGroup;

import com.vallenix.android.module.video.refact.mp4.Mp4PlayerPresenter;

/**
 * The mp4 replay's video: an ExoPlayer surface filling the video area, below every overlay.
 */
public class PlayerView implements Mp4PlayerPresenter.PlayerControl, LifecycleObserver {

    public final ViewGroup videoArea;
    public final com.google.android.exoplayer2.ui.PlayerView videoView;
    public final AudioPlayer player;

    public PlayerView(ViewGroup videoArea) {
        this.videoArea = videoArea;
        player = new AudioPlayer(videoArea.getContext());
        videoView = new com.google.android.exoplayer2.ui.PlayerView(videoArea.getContext());
        // The app draws its own bars, so ExoPlayer's built-in controls stay off.
        videoView.setUseController(false);
        videoView.setPlayer(player.getPlayer());
        videoArea.addView(videoView, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setPlayerListener(AudioPlayerCallback listener) {
        player.setListener(listener);
    }

    @Override
    public void setSpeed(float speed) {
        player.setSpeed(speed);
    }

    @Override
    public float getSpeed() {
        return player.getSpeed();
    }

    /**
     * Loads the url or local file and plays it as soon as it is ready.
     */
    @Override
    public void setDataSource(String cdnUrl, MediaCacheConfig config) {
        player.setVideoPath(cdnUrl, config);
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void stopPlayback() {
        // Only pauses: the player is kept and can resume, and only release frees it.
        player.pause();
    }

    /**
     * Jumps to the position and goes on playing from there.
     */
    @Override
    public void seekTo(int millis) {
        player.seekTo(millis);
        // Because resume follows the seek, a paused video also starts playing at the new position.
        player.resume();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void resume() {
        player.resume();
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    /**
     * Once frames arrive the area's own background is no longer needed behind the video.
     */
    @Override
    public void detachPlayer() {
        videoArea.setBackgroundColor(Color.BLACK);
    }

    @Override
    public void release() {
        videoView.setPlayer(null);
        player.release();
    }
}
