package unnamed;

import android.os.Handler;

public class AudioPlayer2 {
    public Handler handler = new Handler();
    public PlayerHost host;
    public SourcePlayer player;
    public MediaSourceModule.Factory playerFactory;
    /**
     * Reports the position every 50 ms and reposts itself until removed. pause() and stop() remove
     * it.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (AudioPlayer2.this.player != null) {
                AudioPlayer2.this.host.onProgressChanged(AudioPlayer2.this.player.getCurrentPosition());
            }
            AudioPlayer2.this.handler.postDelayed(AudioPlayer2.this.progressUpdater, 50L);
        }
    };

    public AudioPlayer2(PlayerHost host) {
        this.host = host;
    }

    public final void initPlayer() {
        this.player = new VideoPlayer.Builder(this.host.getContext()).build();
        this.player.addListener(new Player2.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // state 4: playback reached the end
                if (state == 4) {
                    // Pausing and rewinding at the end also reports position 0 to the host through
                    // seekTo.
                    AudioPlayer2.this.pause();
                    AudioPlayer2.this.seekTo(0L);
                }
            }
        });
        MediaDataSourceFactory dataSourceFactory = new MediaDataSourceFactory(this.host.getContext(), "vallenix");
        MediaExtractorsFactory extractorsFactory = new MediaExtractorsFactory();
        this.playerFactory = new MediaSourceModule.Factory(dataSourceFactory, extractorsFactory);
        this.player.setMediaSource(this.playerFactory.createMediaSource(MediaItem.fromUri(this.host.getAudioUrl())));
        this.player.prepare();
    }

    public boolean isPlaying() {
        Player2 player2 = this.player;
        return player2 != null && player2.isPlaying();
    }

    public void pause() {
        Player2 player2 = this.player;
        if (player2 != null) {
            player2.setPlayWhenReady(false);
        }
        this.handler.removeCallbacks(this.progressUpdater);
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
        Player2 player2 = this.player;
        if (player2 != null) {
            player2.seekTo(position);
        }
        this.host.onProgressChanged(position);
    }

    public void stop() {
        this.handler.removeCallbacks(this.progressUpdater);
        Player2 player2 = this.player;
        if (player2 != null) {
            player2.seekTo(0L);
            this.player.release();
        }
    }
}
