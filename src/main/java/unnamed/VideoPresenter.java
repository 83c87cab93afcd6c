/*
 * Wraps an ExoPlayer for one video view: a url is set first, and the media source is built lazily
 * on the first start, optionally through a disk cache. Two Player.Listener objects turn player
 * callbacks into view updates and pass them on to registered VideoListeners. While playing or
 * loading, two self-reposting runnables on a Handler poll the position and buffered position every
 * 100 ms. release removes the listeners and pending runnables before releasing the player.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.ArrayList;
import java.util.List;

public class VideoPresenter implements VideoContract {

    public Context context;
    public VideoView view;
    public ExoPlayer player;
    public String videoUrl;
    public boolean cacheEnabled;
    public MediaSource mediaSource;
    public Player.Listener playerListener;
    public Player.Listener videoListener;
    /**
     * Set on the first rendered frame of the current url and cleared by setVideo, so onFirstFrame
     * fires once per video.
     */
    public boolean firstFrameRendered;
    public List<VideoContract.VideoListener> listeners = new ArrayList<>();
    /**
     * A no-argument Handler binds to the looper of the constructing thread, so the presenter must
     * be created on a thread that has a looper.
     */
    public Handler handler = new Handler();

    public VideoPresenter(Context context, VideoView view) {
        this.context = context;
        this.view = view;
        player = new ExoPlayer.Builder(context).build();

        playerListener = new Player.Listener() {

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                log(String.format("onPlayerStateChanged playWhenReady:%s, playbackState:%s", playWhenReady, playbackState));

                // The view's playing state follows the intent to play here, not only actual
                // playback; onIsPlayingChanged later reports real playback to the view as well.
                view.onPlayingChanged(playWhenReady);
                for (VideoContract.VideoListener listener : listeners) {
                    listener.onPlayWhenReadyChanged(playWhenReady);
                }

                // 4: playback ended
                if (4 == playbackState) {
                    // On end, listeners hear onComplete first, then playback is paused and rewound
                    // to 0, so the next start replays from the beginning.
                    for (VideoContract.VideoListener listener : listeners) {
                        listener.onComplete();
                    }
                    pause();
                    seekTo(0);
                }

                // Runs on every state change so the loading indicator follows both playWhenReady
                // and the buffering state.
                updateBufferingState();
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                log(String.format("onPlayerError type:%s msg:%s", error.errorCode, error.toString()));
                view.onError(error);
                StatLogger.getInstance().log("video-player",
                        null,
                        String.format("VideoPresenter onPlayerError type:%s exception:%s", error.errorCode, ExceptionFormatter.getStackTraceString(error)));

                for (VideoContract.VideoListener listener : listeners) {
                    listener.onError(error);
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                log("onIsPlayingChanged:" + isPlaying);
                view.onPlayingChanged(isPlaying);

                if (isPlaying) {
                    // The first tick is delayed 100 ms and each tick reposts itself. On stop the
                    // runnable runs once to push the final position and then its reposted tick is
                    // removed; in the other order a tick would stay queued and keep polling.
                    handler.postDelayed(progressRunnable, 100);
                } else {
                    progressRunnable.run();
                    handler.removeCallbacks(progressRunnable);
                }

                for (VideoContract.VideoListener listener : listeners) {
                    listener.onPlayingChanged(isPlaying);
                }
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                log("onLoadingChanged:" + isLoading);

                if (isLoading) {
                    // Same polling scheme as progress, but for the buffered position while the
                    // player is loading.
                    handler.postDelayed(bufferingRunnable, 100);
                } else {
                    bufferingRunnable.run();
                    handler.removeCallbacks(bufferingRunnable);
                }

                for (VideoContract.VideoListener listener : listeners) {
                    listener.onLoadingChanged(isLoading);
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                log("onRepeatModeChanged:" + repeatMode);
            }

            // The loading indicator only shows while playWhenReady is set and in state 2. In
            // every other case it is hidden.
            public final void updateBufferingState() {
                if (!player.getPlayWhenReady()) {
                    view.onLoadingChanged(false);
                    return;
                }

                // 2: buffering
                if (2 == player.getPlaybackState()) {
                    log("getBufferedPercentage:" + player.getBufferedPercentage());
                    view.onLoadingChanged(true);
                } else {
                    view.onLoadingChanged(false);
                }
            }
        };
        player.addListener(playerListener);

        videoListener = new Player.Listener() {

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                log("onVideoSizeChanged");
            }

            @Override
            public void onRenderedFirstFrame() {
                log("onRenderedFirstFrame");

                // onFirstFrame goes out once per video and the view gets the position of that
                // frame, while onFirstFrameRendered goes to listeners on every
                // rendered-first-frame callback.
                if (!firstFrameRendered) {

                    for (VideoContract.VideoListener listener : listeners) {
                        listener.onFirstFrame();
                    }

                    firstFrameRendered = true;
                    view.onFirstFrameRendered(player.getCurrentPosition());
                }
                for (VideoContract.VideoListener listener : listeners) {
                    listener.onFirstFrameRendered();
                }
            }

            @Override
            public void onSurfaceSizeChanged(int width, int height) {
                log("onSurfaceSizeChanged");
            }
        };
        player.addListener(videoListener);
    }

    @Override
    public void setVideo(String videoUrl, boolean cacheEnabled) {
        // Setting the same url again does nothing, even if cacheEnabled differs. A new url stops
        // the player, clears its items and drops mediaSource so the next start rebuilds the
        // source; nothing is prepared here.
        if (this.videoUrl != null) {
            if (videoUrl.equals(this.videoUrl)) {
                return;
            }

            player.stop();
            player.clearMediaItems();
            mediaSource = null;
        }

        this.videoUrl = videoUrl;
        this.cacheEnabled = cacheEnabled;
        firstFrameRendered = false;
    }

    public void addListener(VideoContract.VideoListener listener) {
        // A listener added twice is kept once, because contains compares with equals.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setVolume(float volume) {
        player.setVolume(volume);
        // The view is told the player is muted for any volume at or below 0.
        view.onVolumeChanged(volume <= 0f);
    }

    public Player getExoPlayer() {
        return player;
    }

    public void togglePlayPause() {
        if (player.isPlaying()) {
            pause();
        } else {
            start();
        }
    }

    public void prepareSource() {
        // Without a url there is nothing to prepare, and an existing mediaSource means the player
        // is already prepared, so repeated calls do not reload.
        if (CollectionUtils2.isEmpty(videoUrl)) {
            return;
        }
        if (mediaSource != null) {
            return;
        }

        Uri uri = Uri.parse(videoUrl);
        // The package name serves as the user agent for the default data source.
        String userAgent = context.getPackageName();

        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(context, userAgent);
        // cache
        if (cacheEnabled) {
            // With caching on, reads go through the shared cache from MediaCacheManager and fall
            // back to the default factory on a miss.
            Cache cache = MediaCacheManager.getInstance().
                    getCache(new MediaCacheConfig.Builder(context).build());
            dataSourceFactory = new CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(dataSourceFactory);
        }
        mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri));

        player.setMediaSource((ProgressiveMediaSource) mediaSource);
        player.prepare();
    }

    @Override
    public void start() {
        // playWhenReady is set before preparing, so playback begins as soon as the lazily built
        // source is ready.
        player.setPlayWhenReady(true);
        view.onPlayingChanged(true);

        if (mediaSource == null) {
            prepareSource();
        }
    }

    @Override
    public void pause() {
        player.setPlayWhenReady(false);
        view.onPlayingChanged(false);
    }

    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
        // The view gets the target position at once rather than waiting for the next progress
        // tick.
        view.onProgress(positionMs);
    }

    @Override
    public void release() {
        if (player == null) {
            return;
        }

        mediaSource = null;
        // Pending ticks are removed and both listeners detached before release, so no queued
        // runnable or player callback reaches the released player afterwards.
        handler.removeCallbacks(progressRunnable);
        handler.removeCallbacks(bufferingRunnable);
        player.removeListener(playerListener);
        player.removeListener(videoListener);
        player.release();
    }

    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (player == null) {
                return;
            }

            long duration = player.getDuration();
            view.onProgress(player.getCurrentPosition());

            for (VideoContract.VideoListener listener : listeners) {
                listener.onProgress(player.getCurrentPosition(), duration);
            }

            handler.postDelayed(progressRunnable, 100);
        }
    };

    public Runnable bufferingRunnable = new Runnable() {
        @Override
        public void run() {
            if (player == null) {
                return;
            }

            long bufferedPosition = 0;
            if (player != null) {
                bufferedPosition = player.getBufferedPosition();
            }
            view.onBufferProgress(bufferedPosition);

            for (VideoContract.VideoListener listener : listeners) {
                listener.onBuffering(player.getCurrentPosition(), bufferedPosition);
            }
            handler.postDelayed(bufferingRunnable, 100);
        }
    };

    /**
     * Has an empty body, so every log call in this class produces no output.
     */
    public static void log(String msg) {}
}
