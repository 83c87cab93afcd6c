/*
 * Plays a PlayerHost's audio url through an ExoPlayer created lazily, and keeps the host told of
 * playing state and position. The host both supplies the url and resume progress and receives
 * every update. On first use, play builds the player, seeks to the host's progress and starts a 50
 * ms position loop on the handler. pause stops the loop, and stop releases the player so the next
 * play builds a new one.
 */
package unnamed;

import android.os.Handler;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public class AudioViewPlayer {
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object, so
     * that thread must have one.
     */
    public Handler handler = new Handler();
    public PlayerHost host;
    public ExoPlayer player;
    public ProgressiveMediaSource.Factory playerFactory;
    /**
     * Reports the position every 50 ms and reposts itself until removed. pause() and stop() remove
     * it.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (AudioViewPlayer.this.player != null) {
                AudioViewPlayer.this.host.onProgressChanged(AudioViewPlayer.this.player.getCurrentPosition());
            }
            AudioViewPlayer.this.handler.postDelayed(AudioViewPlayer.this.progressUpdater, 50L);
        }
    };

    public AudioViewPlayer(PlayerHost host) {
        this.host = host;
    }

    /**
     * The url is read only here, so a later change of the host's url takes effect only after stop
     * releases this player.
     */
    public final void initPlayer() {
        this.player = new ExoPlayer.Builder(this.host.getContext()).build();
        this.player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // state 4: playback reached the end
                if (state == 4) {
                    // Pausing and rewinding at the end also reports position 0 to the host through
                    // seekTo.
                    AudioViewPlayer.this.pause();
                    AudioViewPlayer.this.seekTo(0L);
                }
            }
        });
        // Builds a progressive, single-file source. The string argument is the user agent for the
        // data source.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this.host.getContext(), "vallenix");
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        this.playerFactory = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory);
        this.player.setMediaSource(this.playerFactory.createMediaSource(MediaItem.fromUri(this.host.getAudioUrl())));
        this.player.prepare();
    }

    public boolean isPlaying() {
        ExoPlayer player2 = this.player;
        return player2 != null && player2.isPlaying();
    }

    public void pause() {
        ExoPlayer player2 = this.player;
        if (player2 != null) {
            // Keeps the player and its loaded media, so play can continue without preparing again.
            player2.setPlayWhenReady(false);
        }
        this.handler.removeCallbacks(this.progressUpdater);
        // The host is told even when no player exists yet.
        this.host.onPlayingChanged(false);
    }

    public void play() {
        // Without an audio URL, play() does nothing, and no player is created.
        if (CollectionUtils2.isEmpty(this.host.getAudioUrl())) {
            return;
        }
        if (this.player == null) {
            initPlayer();
        }
        this.player.setPlayWhenReady(true);
        this.host.onPlayingChanged(true);
        // Each play seeks to the host's progress, so the host holds the resume position.
        this.player.seekTo(this.host.getProgress());
        // Removing before posting keeps a single update loop when play() is called repeatedly.
        this.handler.removeCallbacks(this.progressUpdater);
        this.handler.post(this.progressUpdater);
    }

    public void seekTo(long position) {
        ExoPlayer player2 = this.player;
        if (player2 != null) {
            player2.seekTo(position);
        }
        // The host is told even without a player, so its progress, and with it where the next play
        // starts, follows every seek.
        this.host.onProgressChanged(position);
    }

    /**
     * After stop the player is null, so isPlaying is false and the next play prepares the source
     * again. The host's playing state is not updated here.
     */
    public void stop() {
        this.handler.removeCallbacks(this.progressUpdater);
        ExoPlayer player2 = this.player;
        if (player2 != null) {
            player2.seekTo(0L);
            this.player.release();
            this.player = null;
        }
    }
}
