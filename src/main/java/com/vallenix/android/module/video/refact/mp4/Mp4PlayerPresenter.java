/*
 * Runs MP4 playback without holding views. It picks a quality from the media list, points the
 * PlayerControl at a cached file or the remote URL, and relays player events to the bottom bar
 * through MediaPlayerListener and to the screen through PlaybackViewCallback. The bottom bar calls
 * back in through BottomBarController for play, pause, speed and seeking. ProgressHelper keeps the
 * figures that seeking, saving, casting and the activity result read. setupPlayback must run after
 * construction and before playback, and ON_DESTROY of the owner's lifecycle releases the player.
 */
package com.vallenix.android.module.video.refact.mp4;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.dlna.MediaInfo;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.module.video.dlna.DLNAUtils;
import com.vallenix.android.module.video.mark.MarkViewModel;
import com.vallenix.android.module.video.mark.data.Mark;
import com.vallenix.android.module.video.refact.util.ProgressHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AudioPlayerCallback;
import unnamed.BottomBarController;
import unnamed.CacheConfigHelper;

import unnamed.CollectionUtils2;
import unnamed.ExceptionFormatter;
import unnamed.FileUtils3;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LogInitializer;
import unnamed.MediaCacheConfig;
import unnamed.MediaPlayerListener;
import unnamed.PlayerCallback;
import unnamed.ToastLogger;
import unnamed.ToastUtils;
import unnamed.ViewModelProviders;
import unnamed.VideoSdk;
import unnamed.WatchProgressStore;

/**
 * MP4 播放器的核心逻辑, 这里不持有 View
 */
public class Mp4PlayerPresenter implements BottomBarController, LifecycleObserver {


    // callbacks
    public PlaybackViewCallback viewCallback;
    public MediaPlayerListener bottomBarView;
    /**
     * This class uses getPositionSeconds() as the total length and getDurationSeconds() as the
     * watched time everywhere (see saveProgress and setResultForActivity), so new callers should
     * keep that pairing.
     */
    public ProgressHelper progressHelper;

    // variables

    /**
     * key = format, value = MediaMeta
     */
    public Map<Integer, MediaMeta> mediaMetaByFormat = new HashMap<>();

    public PlayerControl player;

    public Episode episode;

    /**
     * Must hold at least one entry before setupPlayback, which falls back to its first element;
     * resumePlayback does nothing while it is empty.
     */
    public List<MediaMeta> mediaMetas;

    // 清晰度
    public int preferredFormat = 3;

    public String cacheKey;
    public long sessionId;
    public int sessionType;

    /**
     * Set by onSeekStart and onSeekEnd from the bottom bar. While it is true, onProgressUpdate
     * still records progress but does not push it to the bar.
     */
    public boolean isSeeking = false; // 是否正在拖动滚动条
    public FbActivity activity; // 加载marks


    public Mp4PlayerPresenter(FbActivity activity, LifecycleOwner lifecycleOwner,
                              PlaybackViewCallback viewCallback,
                              PlayerControl player,
                              MediaPlayerListener bottomBarView,
                              @NonNull Episode episode,
                              @NonNull List<MediaMeta> mediaList) {
        this.activity = activity;
        this.viewCallback = viewCallback;
        this.player = player;
        this.bottomBarView = bottomBarView;
        this.episode = episode;
        this.mediaMetas = mediaList;


        lifecycleOwner.getLifecycle().addObserver(Mp4PlayerPresenter.this);


        // The supplier yields the current speed while playing and 0f while paused.
        this.progressHelper = new ProgressHelper(lifecycleOwner, () -> {
            return isPlaying() ? getPlaybackSpeed() : 0f;
        }, this.episode.getId());
    }

    @Override
    public void onSpeedChanged(float speed) {
        player.setSpeed(speed);
        // The bar learns the new speed through onVolumeChanged.
        bottomBarView.onVolumeChanged(speed);
    }

    /**
     * 投屏
     */
    public void startCasting() {
        // Casting needs a known total length. While it is 0 or less, a toast is shown and nothing
        // else happens.
        if (progressHelper.getPositionSeconds() <= 0) {
            ToastUtils.showToast("\u6570\u636e\u52a0\u8f7d\u4e2d\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
            return;
        }

        MediaInfo mediaInfo = DLNAUtils.buildMediaInfo(mediaMetas);
        // A null MediaInfo means no usable address was found in the metas, so the user gets a
        // toast and casting stops here.
        if (mediaInfo == null) {
            ToastUtils.showToast("\u6295\u5c4f\u5931\u8d25\uff0c\u6ca1\u6709\u6709\u6548\u7684\u89c6\u9891\u5730\u5740");
            return;
        }
        mediaInfo.setMediaName(episode.getTitle());
        // Duration takes getPositionSeconds() and progress takes getDurationSeconds(), the same
        // total/watched pairing used elsewhere in this class.
        mediaInfo.setDuration(progressHelper.getPositionSeconds());
        mediaInfo.setProgress(this.progressHelper.getDurationSeconds());
        DLNAUtils.openSearchPage(activity, mediaInfo);

        // 暂停播放
        pausePlayback();
    }

    @Override
    public float getPlaybackSpeed() {
        return player.getSpeed();
    }

    @Override
    public void onSeekStart() {
        isSeeking = true;
    }

    @Override
    public void togglePlayPause() {
        if (isPlaying()) {
            pausePlayback();
        } else {
            resumePlayback();
        }
    }

    @Override
    public void onSeekEnd() {
        isSeeking = false;
    }

    @Override
    public void seekTo(int seconds) {
        // 先暂停
        player.stopPlayback();
        // Progress ticking is stopped here; in this class only the player's onResume callback
        // starts it again.
        progressHelper.stopTicking("seekTo");
        // PlayerControl.seekTo takes milliseconds, so 90 s becomes 90000.
        player.seekTo(seconds * 1000);

        // bottomBar 更新
        long currentPosition = player.getCurrentPosition();
        // -1 means no position is available, and the bar is then left unchanged.
        if (currentPosition == -1) {
            return;
        }

        // Clamps the shown position to where the player actually landed: a request for 90 s with
        // the player at 87500 ms gives 87, and the bar shows 87.
        int actualWatched = (int) Math.floor(currentPosition / 1000);
        if (seconds > actualWatched) {
            seconds = actualWatched;
        }

        // Arguments are (watched, total) as onProgressChanged expects, but the total passed is
        // the position just read.
        bottomBarView.onProgressChanged(seconds, actualWatched);
    }

    /**
     * True for targets above 1 s that stay more than 1 s short of the total, or for any target
     * above 1 s while the total is unknown. With a total of 600, targets from 2 to 598 pass and
     * 599 does not.
     */
    public boolean isSeekable(int seconds) {
        return seconds > 1 && (progressHelper.getPositionSeconds() <= 0 ||
                seconds < progressHelper.getPositionSeconds() - 1);
    }

    /**
     * 返回已经听的时间
     */
    public int getWatchedSeconds() {
        // Returns the value this class treats as watched time.
        return progressHelper.getDurationSeconds();
    }

    public int getPreferredFormat() {
        return preferredFormat;
    }

    public List<MediaMeta> getMediaMetas() {
        return mediaMetas;
    }

    // player model
    public static interface PlayerControl {

        void setPlayerListener(AudioPlayerCallback listener);


        void setSpeed(float speed);

        void setDataSource(String cdnUrl, MediaCacheConfig config);

        boolean isPlaying();

        void stopPlayback();

        float getSpeed();

        /**
         * Takes milliseconds; Mp4PlayerPresenter.seekTo converts from seconds.
         */
        void seekTo(int millis);

        void pause();

        void release();

        void detachPlayer();

        void resume();

        /**
         * In milliseconds; seekTo treats -1 as no position available.
         */
        long getCurrentPosition();
    }


    /**
     * Runs because the constructor registered this object with the lifecycle owner, and it
     * releases the player on ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (player != null) {
            player.release();
        }
    }

    /**
     * Screen-side callbacks the presenter drives: seek feedback while dragging, playback start and
     * completion, and hiding the loading state.
     */
    public interface PlaybackViewCallback extends PlayerCallback {


        // SeekBar
        void onSeekProgress(long maxProgress, long progress, boolean forward);

        void onSeekFinished();

        void onPlaybackStarted();

        void onPlaybackCompleted();

        // 关闭loading
        void hideLoading();
    }


    // 开始播放视频以下载的方式优先
    public void setupPlayback(String cacheKey, long sessionId, int sessionType) {
        this.cacheKey = cacheKey;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        // The map is rebuilt on each call; when two metas share a format, the later one wins.
        mediaMetaByFormat.clear();
        for (MediaMeta meta : this.mediaMetas) {
            mediaMetaByFormat.put(meta.getFormat(), meta);
        }

        // Uses preferredFormat (3 unless changed) when the list has it, otherwise the first meta.
        // An empty list makes get(0) throw IndexOutOfBoundsException.
        selectQuality(mediaMetaByFormat.containsKey(preferredFormat) ?
                mediaMetaByFormat.get(preferredFormat) : this.mediaMetas.get(0));

        // 初始化速度
        bottomBarView.onVolumeChanged(1f);

        // 设置player监听
        player.setPlayerListener(new AudioPlayerCallback() {
            @Override
            public void onPrepared() {
                super.onPrepared();

                // A positive stored watched time makes playback jump there once the source is
                // prepared, before marks load and the screen is told playback started.
                if (progressHelper.getDurationSeconds() > 0) {
                    Mp4PlayerPresenter.this.seekTo(progressHelper.getDurationSeconds());
                }

                Mp4PlayerPresenter.this.loadMarks();

                viewCallback.onPlaybackStarted();
            }

            @Override
            public void onResume() {
                player.detachPlayer();
                viewCallback.hideLoading();
                // Restarts progress ticking, which seekTo and selectQuality stop.
                progressHelper.start();

                super.onResume();
            }

            @Override
            public void onBufferingChanged(boolean isBufferring) {
                super.onBufferingChanged(isBufferring);
            }


            @Override
            public void onProgress(int currentMilliseconds, int durationMilliseconds) {
                // Player positions arrive in milliseconds and are handed on unchanged.
                Mp4PlayerPresenter.this.onProgressUpdate(currentMilliseconds, durationMilliseconds);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Passes the same millisecond value as both watched and total, so the two figures
                // agree before saveProgress compares them.
                progressHelper.setProgress(progressHelper.getPositionSeconds() * 1000,
                        progressHelper.getPositionSeconds() * 1000);
                Mp4PlayerPresenter.this.saveProgress();
                viewCallback.onPlaybackCompleted();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ToastUtils.showToast("\u64ad\u653e\u9519\u8bef:" + throwable.getMessage());
                // 上报错误日志
                String foreignExceptionInfo = throwable.getMessage() + ExceptionFormatter.getStackTraceString(throwable);
                LogInitializer.cloudLogger.error(VideoSdk.LOG_MARKER, foreignExceptionInfo, throwable);
                ToastLogger.logMp4PlayerError(episode.getId(), foreignExceptionInfo);
            }
        });
    }

    public final void loadMarks() {
        // Any exception in this block is swallowed, which leaves the bar without ticks.
        try {
            MarkViewModel markViewModel = ViewModelProviders.ofActivity(activity).get(MarkViewModel.class);
            // Each emission rebuilds every tick: the relative time in ms is divided by the total
            // in ms and scaled back to seconds. A mark at 150000 ms in a 600 s video lands on tick
            // 150, which matches the bar's seconds units.
            markViewModel.getMarksLiveData().observe(activity, marks -> {
                // update seekBar marks
                List<Integer> ticks = new ArrayList<>();
                for (Mark mark : marks) {
                    float percentage = mark.getRelativeTime() / (float) (progressHelper.getPositionSeconds() * 1000);
                    ticks.add((int) (progressHelper.getPositionSeconds() * percentage));
                }
                bottomBarView.onTrackSelected(ticks);
            });
            // 直接加载marks
            if (markViewModel.getMarksLiveData().getValue() == null) {
                markViewModel.loadMarks();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Also used by startCasting. The play icon is updated right away rather than through a player
     * callback.
     */
    public void pausePlayback() {
        player.pause();
        bottomBarView.onPlayStateChanged(false);
    }


    public final void prepareSource(MediaMeta targetMeta) {

        // 是否有缓存, 有的话, 使用缓存的文件
        File localFile = getLocalVideoFile(cacheKey, episode.getId(), episode.getReplayDataVersion(), targetMeta, true);
        String cdnUrlOrFilePath = FileUtils3.isFileExists(localFile) ? localFile.getAbsolutePath() : targetMeta.getUrl();

        MediaCacheConfig cacheConfig = null;
        // With no local file, playback streams from the URL and passes a cache config built from
        // the same key, episode, data version and format that getLocalVideoFile uses for its path.
        // An existing file only has its cache entry touched.
        if (!FileUtils3.isFileExists(localFile)) {
            // download and cache here
            cdnUrlOrFilePath = targetMeta.getUrl();
            cacheConfig = CacheConfigHelper.createConfig(cacheKey, episode.getId(),
                    episode.getReplayDataVersion(), targetMeta.getFormat());
        } else {
            CacheConfigHelper.touch(cacheKey, episode.getId(),
                    episode.getReplayDataVersion(), targetMeta.getFormat());
        }

        // setup MediaPlayer
        player.setDataSource(cdnUrlOrFilePath, cacheConfig);
    }

    /**
     * 获取下载完成后的本地文件
     */
    public static File getLocalVideoFile(String cacheKey, long episodeId, int replayDataVersion, MediaMeta mediaMeta,
                                         boolean isAudio) {
        // The expected path depends only on the key, episode, data version and format.
        String filePath = CacheConfigHelper.getFilePath(cacheKey, episodeId, replayDataVersion, mediaMeta.getFormat());
        File videoFile = new File(filePath);

        try {
            // Logs the meta's URL and size next to the file path and file size, using -1 when the
            // file is absent. A file shorter than the meta size also shows a toast and logs an
            // error, and any failure while logging is printed and ignored.
            Map<String, String> extension = new HashMap<>();
            extension.put("metaUrl", mediaMeta.getUrl());
            extension.put("fileUrl", videoFile.getAbsolutePath());
            extension.put("metaSize", mediaMeta.getSize() + "");
            extension.put("fileSize", (FileUtils3.isFileExists(videoFile) ? videoFile.length() : -1) + "");
            LogInitializer.cloudLogger.debug(ExternalMarker.create("FBMedia", extension), "loadVideoLocalFile");

            if (FileUtils3.isFileExists(videoFile) && videoFile.length() < mediaMeta.getSize()) {
                ToastUtils.showMessage("\u7f13\u5b58\u6587\u4ef6\u5927\u5c0f\u4e0d\u4e00\u81f4\uff0c\u8bf7\u5220\u9664\u91cd\u65b0\u4e0b\u8f7d");
                LogInitializer.cloudLogger.error(ExternalMarker.create("FBMediaError", extension), "loadVideoLocalFile");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (FileUtils3.isFileExists(videoFile)) {
            // An existing but shorter file is returned only when isAudio is false. With isAudio
            // true it gives null, for example a 40 MB file against a 50 MB meta.
            return videoFile.length() < mediaMeta.getSize() && isAudio ? null : videoFile;
        }

        if (isAudio) {
            return null;
        }

        // 找一个存在的配置
        File parent = videoFile.getParentFile();
        File[] videoFiles = parent.listFiles(File::isFile);
        return videoFiles != null && videoFiles.length > 0 ? videoFiles[0] : null;
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void saveProgress() {
        int durationSeconds = progressHelper.getPositionSeconds();
        int watchedSeconds = progressHelper.getDurationSeconds();
        // Nothing is saved until the total is known. Once watched reaches the total, 0 is stored
        // instead: 600 of 600 saves 0, while 150 of 600 saves 150, and in the first case the
        // report's finished flag is true.
        if (durationSeconds > 0) {
            WatchProgressStore.save(episode.getId(),
                    watchedSeconds >= durationSeconds ? 0 : watchedSeconds);

            progressHelper.reportWatchProgress(cacheKey, episode.getId(),
                    sessionId, sessionType, false,
                    watchedSeconds >= durationSeconds, watchedSeconds, durationSeconds);
        }
    }

    public void resumePlayback() {
        // With no media there is no source to resume, so the call returns without touching the
        // player or the icon.
        if (CollectionUtils2.isEmpty(mediaMetas)) {
            return;
        }

        player.resume();
        bottomBarView.onPlayStateChanged(true);
    }

    // 当前播放
    public void onProgressUpdate(int watchedMillisecond, int durationMillisecond) {

        // Non-positive positions are not recorded, so a 0 report does not replace the stored
        // figures.
        if (watchedMillisecond > 0) {
            progressHelper.setProgress(watchedMillisecond, durationMillisecond);
        }

        // 正在拖动时不更新 bottomBarView
        if (!isSeeking) {
            // The arguments are (watched, total) under this class's pairing of the ProgressHelper
            // getters.
            bottomBarView.onProgressChanged(progressHelper.getDurationSeconds(), progressHelper.getPositionSeconds());
        }

    }


    public void setResultForActivity(Activity activity) {

        // Returns the episode id, watched seconds and watched fraction to the caller; 150 of 600
        // gives a fraction of 0.25. When the total is 0 or less, no result is set.
        int duration = progressHelper.getPositionSeconds();
        int watched = progressHelper.getDurationSeconds();

        if (duration > 0) {
            Intent intent = new Intent();
            intent.putExtra("episode_id", episode.getId());
            intent.putExtra("watched.seconds", watched);
            intent.putExtra("watched.percent", (double) (watched * 1.0f / duration));
            activity.setResult(Activity.RESULT_OK, intent);
        }
    }


    public void selectQuality(MediaMeta mediaMeta) {
        // Playback and ticking stop first, so no progress is counted while the source changes.
        this.player.stopPlayback();
        progressHelper.stopTicking("setQuality");

        this.prepareSource(mediaMeta);

        // Remembered so that a later setupPlayback prefers this format and the bar labels it.
        preferredFormat = mediaMeta.getFormat();

        // 更新选中
        bottomBarView.onMediaListUpdated(this.mediaMetas, preferredFormat);
    }
}
