/*
 * Holds the shared playback policy for article audio: repeat mode, a sleep timer and next or
 * previous lookup. As a player listener, once register has run, it reacts to completion by
 * replaying, advancing or stopping, and to progress by recounting remaining time. Timer modes 1 to
 * 3 run a one-second countdown on a Handler; modes 4 to 6 build a playlist of upcoming audios and
 * stop when it is used up. Neighbor audios come from paged article requests that recurse until
 * enough audio articles are gathered, skipping audios already held in the articles field.
 */
package com.vallenix.android.business.moment.auido;

import android.os.Handler;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.ArticlePlayListBean;
import com.vallenix.android.business.moment.bean.Audio;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import unnamed.AppContextHolder;
import unnamed.AudioPlayItem;
import unnamed.AudioPlayerManager;
import unnamed.AudioPlaybackController;
import androidx.lifecycle.LifecycleOwner;
import unnamed.MomentApis;

public class AudioRepeatPlayManager implements AudioPlayerManager.PlayerListener {
    /**
     * Created lazily by getInstance.
     */
    public static AudioRepeatPlayManager instance;

    /**
     * A no-arg Handler binds to the Looper of the thread that first calls getInstance, so
     * countdown ticks run on that thread.
     */
    public Handler handler = new Handler();

    /**
     * 播放模式： 1：单曲循环，2：顺序循环
     */
    public int repeatMode = 2;

    /**
     * 播放列表的音频列表
     */
    public List<Audio> playlist = new ArrayList<>();

    /**
     * 倒计时模式： 0：未开启倒计时，1：15分钟，2：30分钟，3：60分钟，4：播放完1个音频，5：播放完2个音频，6：播放完3个音频
     */
    public int timerMode = 0;
    /**
     * 当前剩余播放时间（毫秒）
     */
    public int remainingTime;
    /**
     * 是否正在加载播放列表
     */
    public boolean loading = false;

    /**
     * Audio ids of these articles are excluded from every loaded audio list; see
     * getPlaylistAudioIds.
     */
    public List<Article> articles = new ArrayList<>();

    /**
     * A copy-on-write set lets the notification loops iterate a snapshot, so a listener may remove
     * itself inside onNextAudio.
     */
    public Set<OnNextAudioListener> listeners = new CopyOnWriteArraySet<>();

    /**
     * Each tick takes one second off and reposts itself until the time runs out, then turns the
     * timer off and stops playback. Example: mode 1 starts at 900000 ms, so playback stops after
     * 900 ticks.
     */
    public Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            remainingTime -= 1000;
            if (remainingTime <= 0) {
                // 倒计时结束，停止播放
                setTimerMode(0);
                AudioPlaybackController.getInstance().stop();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Double-checked creation of the single shared instance.
     */
    public static AudioRepeatPlayManager getInstance() {
        if (instance == null) {
            synchronized (AudioRepeatPlayManager.class) {
                if (instance == null) {
                    instance = new AudioRepeatPlayManager();
                }
            }
        }
        return instance;
    }

    /**
     * A null current is ignored, and onComplete is not run in that case.
     */
    public void playPreviousWithCallback(AudioPlayItem current, Runnable onComplete) {
        if (current == null) {
            return;
        }
        loadNeighborAudio(current, false, onComplete);
    }

    /**
     * 设置播放模式
     */
    public void setRepeatMode(int mode) {
        this.repeatMode = mode;
        // Changing the repeat mode always turns the timer off, clearing any playlist and
        // countdown.
        setTimerMode(0);
    }

    public void removeListener(OnNextAudioListener listener) {
        listeners.remove(listener);
    }

    /**
     * 设置倒计时模式
     */
    public void setTimerMode(int mode) {
        this.timerMode = mode;

        // 停止之前的倒计时
        handler.removeCallbacks(countdownTask);

        // Modes 1 to 3 set a fixed time in milliseconds and start ticking; 4 to 6 build the
        // playlist asynchronously and leave remainingTime to that load; any other value only
        // stores the mode and cancels the pending tick.
        switch (mode) {
            case 0:
                playlist.clear();
                remainingTime = 0;
                break;
            case 1:
                playlist.clear();
                // 15分钟
                remainingTime = 15 * 60 * 1000;
                startCountdown();
                break;
            case 2:
                playlist.clear();
                // 30分钟
                remainingTime = 30 * 60 * 1000;
                startCountdown();
                break;
            case 4:
            case 5:
            case 6:
                // No countdown starts here; these modes stop when the playlist runs out.
                loadPlaylistForMode(mode);
                break;
            case 3:
                playlist.clear();
                remainingTime = 60 * 60 * 1000;
                startCountdown();
                break;
        }
    }

    /**
     * Removes only the first entry with a matching id, so when repeat mode 1 fills the playlist
     * with copies of one audio, each completion uses up one copy. Nothing is removed while a load
     * is in progress.
     */
    public final void removeAudioFromPlaylist(AudioPlayItem audio) {
        if (!loading) {
            Iterator<Audio> iterator = playlist.iterator();
            while (iterator.hasNext()) {
                Audio next = iterator.next();
                if (next.getId() == audio.audio.getId()) {
                    iterator.remove();
                    return;
                }
            }
        }
    }

    /**
     * 开始倒计时
     */
    public void startCountdown() {
        // Clears any pending tick first so only one tick chain runs; the first tick fires one
        // second later.
        if (timerMode != 0) {
            handler.removeCallbacks(countdownTask);
            handler.postDelayed(countdownTask, 1000);
        }
    }

    /**
     * 暂停倒计时
     */
    public void pauseCountdown() {
        // remainingTime is kept, so startCountdown resumes from where it stopped.
        if (timerMode != 0) {
            handler.removeCallbacks(countdownTask);
        }
    }

    /**
     * 取消倒计时
     */
    public void cancelTimer() {
        if (timerMode != 0) {
            setTimerMode(0);
        }
    }

    public void addListener(OnNextAudioListener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    public void removeArticle(Article article) {
        if (article == null) {
            return;
        }
        // Removes every article with the same id, not just the first one.
        Iterator<Article> iterator = articles.iterator();
        while (iterator.hasNext()) {
            Article next = iterator.next();
            if (next.getId() == article.getId()) {
                iterator.remove();
            }
        }
    }

    public void addArticle(Article article) {
        if (article != null) {
            articles.add(article);
        }
    }

    public void clearArticles() {
        if (articles != null) {
            articles.clear();
        }
    }

    /**
     * 递归加载播放列表
     */
    public final void loadPlaylistRecursive(final int cardType, final long score, final int direction, final ArticleLoadCallback<Article> callback,
                                       LifecycleOwner source, List<Article> articleList, List<Article> audioList) {
        // Each request asks for 50 entries; recursion goes on while fewer than 30 audio articles
        // have been gathered and the last page was not empty.
        final int pageSize = 50;
        loadArticlePlayList(cardType, score, pageSize, direction, new ArticleLoadCallback<Article>() {
            @Override
            public void onLoaded(List<Article> articleList2, List<Article> audioList2, int total) {
                // Both pages are sorted by Article's natural order before merging; direction 2
                // pages go in front, all others at the end.
                Collections.sort(articleList2);
                Collections.sort(audioList2);
                if (direction == 2) {
                    articleList.addAll(0, articleList2);
                    audioList.addAll(0, audioList2);
                } else {
                    articleList.addAll(articleList2);
                    audioList.addAll(audioList2);
                }

                if (audioList.size() < 30 && articleList2.size() > 0) {
                    long newScore;
                    // The next request starts from the edge of what has been gathered: the front
                    // score when growing with direction 2, the back score otherwise. Example: with
                    // direction 1, 12 audios so far and a last article scored 500, the next page
                    // is requested from 500.
                    if (direction == 2) {
                        newScore = articleList.get(0).getScore();
                    } else {
                        newScore = articleList.get(articleList.size() - 1).getScore();
                    }

                    loadPlaylistRecursive(
                            cardType,
                            newScore,
                            direction,
                            callback,
                            source,
                            articleList,
                            audioList);
                } else {
                    // total comes from the last page only.
                    callback.onLoaded(articleList, audioList, total);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                callback.onError(throwable);
            }
        }, source);
    }

    /**
     * 根据当前播放模式加载播放列表
     */
    public final void loadPlaylistForMode(int timerMode) {
        // The flag makes removeAudioFromPlaylist and updateRemainingTime skip their work until the
        // playlist is ready; every exit path below resets it.
        loading = true;
        playlist.clear();

        AudioPlayItem currentAudioItem = AudioPlayerManager.getInstance().getCurrentItem();
        if (currentAudioItem == null) {
            loading = false;
            return;
        }

        // Modes 4, 5 and 6 need 1, 2 and 3 plays.
        int needCount = PlayModeUtils.getLoopCountForMode(timerMode);
        // In single-track repeat the playlist is needCount copies of the current audio, and the
        // time is known without a request.
        if (repeatMode == 1) {
            playlist.clear();
            for (int i = 0; i < needCount; i++) {
                playlist.add(AudioPlayerManager.getInstance().getCurrentAudio());
            }
            // The rest of the current play, with the position cut to whole seconds, plus the full
            // length of the remaining repeats. Example: duration 180000, position 65400, needCount
            // 3 gives 180000 - 65000 + 2 × 180000 = 475000.
            remainingTime = AudioPlayerManager.getInstance().getCurrentAudio().getDuration() -
                    AudioPlayerManager.getInstance().getCurrentPosition() / 1000 * 1000 +
                    (needCount - 1) * AudioPlayerManager.getInstance().getCurrentAudio().getDuration();
            loading = false;
            return;
        }

        // Otherwise the following audios are fetched with direction 1, starting from the current
        // item's score.
        loadPlaylist(
                currentAudioItem.sourceId,
                currentAudioItem.score,
                1,
                new ArticleLoadCallback<Article>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // The playlist stays empty, so the next progress callback in a loop mode
                        // finds it empty and turns the timer off.
                        loading = false;
                    }

                    @Override
                    public void onLoaded(List<Article> articleList, List<Article> audioList, int count) {
                        // The playlist becomes the current audio followed by up to needCount - 1
                        // fetched audios, fewer if fewer came back; remainingTime adds their full
                        // durations to what is left of the current one.
                        playlist.clear();
                        playlist.add(AudioPlayerManager.getInstance().getCurrentAudio());
                        int remainingTime = AudioPlayerManager.getInstance().getCurrentAudio().getDuration() -
                                AudioPlayerManager.getInstance().getCurrentPosition() / 1000 * 1000;
                        if (audioList.size() > 0) {
                            for (int i = 0; i < needCount - 1 && i < audioList.size(); i++) {
                                remainingTime += audioList.get(i).getAudio().getDuration();
                                playlist.add(audioList.get(i).getAudio());
                            }
                        }

                        AudioRepeatPlayManager.this.remainingTime = remainingTime;

                        loading = false;
                    }
                },
                null
        );
    }

    // 播放器回调
    @Override
    public void onPlayStart(Audio audio) {
        // Resumes the countdown that onPrepared paused.
        if (PlayModeUtils.isCountdownMode(timerMode)) {
            startCountdown();
        }
    }

    @Override
    public void onPlayComplete(AudioPlayItem audioItem) {
        // In loop modes the finished audio is removed first; an empty playlist means the requested
        // count has played, so the timer is reset and playback stops.
        if (PlayModeUtils.isLoopMode(timerMode)) {
            removeAudioFromPlaylist(audioItem);
        }
        if (PlayModeUtils.isLoopMode(timerMode) && playlist.size() == 0) {
            setTimerMode(0);
            AudioPlaybackController.getInstance().stop();
        } else if (repeatMode == 1) {
            AudioPlaybackController.getInstance().play(AppContextHolder.getInstance().getContext(), audioItem);
        } else {
            playNextAudio(audioItem);
        }
    }

    @Override
    public void onProgress(int currentPosition, int totalDuration) {
        if (PlayModeUtils.isLoopMode(timerMode)) {
            updateRemainingTime();
        }
    }

    @Override
    public void onPrepared(Audio audio) {
        // Stops ticking while the next audio prepares, so loading time is not counted.
        if (PlayModeUtils.isCountdownMode(timerMode)) {
            pauseCountdown();
        }
    }

    /**
     * 更新剩余时间（用于多倍循环模式）
     */
    public final void updateRemainingTime() {
        // Returns early during a load so a half-built playlist is not trimmed.
        if (loading) {
            return;
        }

        Audio currentAudio = AudioPlayerManager.getInstance().getCurrentAudio();

        // Drops the entries before the current audio, which have already played; if the current
        // audio is not in the list, every entry goes and the timer is turned off below.
        Iterator<Audio> iterator = playlist.iterator();
        while (iterator.hasNext()) {
            Audio next = iterator.next();
            if (next.getId() == currentAudio.getId()) {
                break;
            } else {
                iterator.remove();
            }
        }
        if (playlist.size() == 0) {
            setTimerMode(0);
            return;
        }

        // 计算剩余总时长
        int remainingTime = currentAudio.getDuration() -
                AudioPlayerManager.getInstance().getCurrentPosition() / 1000 * 1000;
        // Index 0 is now the current audio, so only later entries add their full durations.
        for (int i = 1; i < playlist.size(); i++) {
            remainingTime += playlist.get(i).getDuration();
        }
        this.remainingTime = remainingTime;
    }

    /**
     * 播放下一首音频
     */
    public void playNextAudio(AudioPlayItem current) {
        if (current == null) {
            return;
        }
        loadNeighborAudio(current, true, null);
    }

    public void playNextWithCallback(AudioPlayItem current, Runnable onComplete) {
        if (current == null) {
            return;
        }
        loadNeighborAudio(current, true, onComplete);
    }

    /**
     * 播放上一首音频
     */
    public void playPreviousAudio(AudioPlayItem current) {
        if (current == null) {
            return;
        }
        loadNeighborAudio(current, false, null);
    }

    /**
     * direction 1 asks for audios after current.score and 2 for audios before it; the first entry
     * of the list is played going forward and the last one going back.
     */
    public final void loadNeighborAudio(AudioPlayItem current, final boolean next, final Runnable onComplete) {
        final int direction = next ? 1 : 2;

        loadPlaylist(
                current.sourceId,
                current.score,
                direction,
                new ArticleLoadCallback<Article>() {
                    @Override
                    public void onError(Throwable throwable) {
                        if (onComplete != null) {
                            onComplete.run();
                        }
                    }

                    @Override
                    public void onLoaded(List<Article> articleList, List<Article> audioList, int count) {
                        if (audioList.size() > 0) {
                            Article audioArticle =
                                    direction == 1 ? audioList.get(0) : audioList.get(audioList.size() - 1);
                            // Playing a neighbor does not run onComplete; it runs only on error or
                            // when nothing can be played.
                            AudioPlaybackController.getInstance().play(AppContextHolder.getInstance().getContext(), toAudioWrapper(audioArticle));
                        } else {
                            // With sequential repeat and nothing after the current item, playback
                            // wraps around by reloading from score 0; going backward never wraps.
                            if (repeatMode == 2) {
                                if (direction == 1) {
                                    loadPlaylist(
                                            current.sourceId,
                                            0,
                                            direction,
                                            new ArticleLoadCallback<Article>() {
                                                @Override
                                                public void onError(Throwable throwable) {
                                                    if (onComplete != null) {
                                                        onComplete.run();
                                                    }
                                                }

                                                @Override
                                                public void onLoaded(List<Article> articleList2, List<Article> audioList2, int count2) {
                                                    if (audioList2.size() > 0) {
                                                        Article audioArticle = audioList2.get(0);

                                                        AudioPlaybackController.getInstance().play(AppContextHolder.getInstance().getContext(), toAudioWrapper(audioArticle));
                                                        // Listeners are told about the new audio only in
                                                        // this wrap-around case.
                                                        for (OnNextAudioListener listener : listeners) {
                                                            listener.onNextAudio(toAudioWrapper(audioArticle));
                                                        }
                                                    } else {
                                                        if (onComplete != null) {
                                                            onComplete.run();
                                                        }
                                                    }
                                                }
                                            },
                                            null
                                    );
                                    return;
                                }
                            }

                            if (onComplete != null) {
                                onComplete.run();
                            }
                        }
                    }
                },
                null
        );
    }

    /**
     * 加载播放列表
     */
    public void loadPlaylist(int cardType, long score, int direction, ArticleLoadCallback<Article> callback, LifecycleOwner source) {
        // Each call starts with fresh lists that the recursion fills.
        loadPlaylistRecursive(cardType, score, direction, callback, source, new ArrayList<Article>(), new ArrayList<Article>());
    }

    /**
     * rn is the page size passed down from loadPlaylistRecursive.
     */
    public final void loadArticlePlayList(final int cardType, Long score, int rn, final int direction,
                                     final ArticleLoadCallback<Article> callback, LifecycleOwner source) {
        MomentApis.get().getArticlePlayList(cardType, 0, 0, rn, score, direction).subscribe(
                new ApiObserverNew<BaseRsp<ArticlePlayListBean>>(source) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        callback.onError(e);
                    }

                    @Override
                    public void onData(BaseRsp<ArticlePlayListBean> rsp) {
                        // A missing body or article list gives two empty lists and the
                        // response-level total, which also ends the recursion because the page
                        // counts as empty.
                        if (rsp.getData() == null || rsp.getData().getArticles() == null) {
                            callback.onLoaded(new ArrayList(), new ArrayList(), rsp.getTotal());
                        } else {
                            List<Article> articleList = rsp.getData().getArticles();
                            if (articleList == null) {
                                articleList = new ArrayList<>();
                            }
                            List<Article> audioList = new ArrayList<>();
                            List<Long> playlistAudioIds = getPlaylistAudioIds();
                            for (Article article : articleList) {
                                // Only articles with card type 8 whose audio id is not in the
                                // articles field become audio entries; the full page still goes
                                // back as articleList so the score keeps moving.
                                if (article.getCardType() == 8 && !playlistAudioIds.contains(article.getAudio().getId())) {
                                    audioList.add(article);
                                }
                            }
                            callback.onLoaded(articleList, audioList, rsp.getData().getTotal());
                        }
                    }
                });
    }

    public AudioPlayItem toAudioWrapper(Article article) {
        return new AudioPlayItem(article.getAudio(), article.getScore(), article.getId(), article.getSourceInfo().getId());
    }

    /**
     * 获取当前剩余时间
     */
    public int getRemainingTime() {
        return remainingTime;
    }

    /**
     * Rebuilt on every page load, so changes to articles take effect on the next request.
     */
    public List<Long> getPlaylistAudioIds() {
        List<Long> ids = new ArrayList<>();
        for (Article article : articles) {
            ids.add(article.getAudio().getId());
        }
        return ids;
    }

    /**
     * 获取当前播放模式
     */
    public int getRepeatMode() {
        return repeatMode;
    }

    /**
     * 获取当前倒计时模式
     */
    public int getTimerMode() {
        return timerMode;
    }

    public void register() {
        // None of the player callbacks in this class arrive until this has been called.
        AudioPlayerManager.getInstance().addListener(this);
    }

    public interface OnNextAudioListener {
        void onNextAudio(AudioPlayItem audio);
    }

    public interface ArticleLoadCallback<T> {
        void onLoaded(List<T> articleList, List<T> audioList, int total);

        void onError(Throwable throwable);
    }

    public static class PlayModeUtils {

        /**
         * 根据倒计时模式获取需播放的音频个数
         */
        public static int getLoopCountForMode(int mode) {
            // Mode 4 and any value other than 5 or 6 give a single play.
            switch (mode) {
                case 5:
                    return 2;
                case 6:
                    return 3;
                case 4:
                default:
                    return 1;
            }
        }

        /**
         * 判断是否为按音频个数停止的模式
         */
        public static boolean isLoopMode(int timerMode) {
            // Loop modes stop after a number of audios rather than after a time; see
            // getLoopCountForMode.
            return timerMode == 4 ||
                    timerMode == 5 ||
                    timerMode == 6;
        }

        /**
         * 判断是否为倒计时模式
         */
        public static boolean isCountdownMode(int timerMode) {
            return timerMode == 3 ||
                    timerMode == 2 ||
                    timerMode == 1;
        }
    }
}
