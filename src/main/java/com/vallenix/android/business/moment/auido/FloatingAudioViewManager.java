/*
 * Connects a FloatingAudioView to the shared audio player and to the host's lifecycle. attach
 * stores the activity and view and registers for lifecycle events. On resume the panel is rebound
 * and shown if audio is playing, or hidden otherwise, and on destroy the player listener is
 * removed. bindItem fills the view and creates and hooks up the two listeners, so player events
 * flow back into view updates posted to the UI thread, while control taps flow into playback,
 * dialogs, routing and the registered PlayerCallbacks.
 */
package com.vallenix.android.business.moment.auido;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.vallenix.android.business.moment.auido.playlist.AudioPlayListDialog;
import com.vallenix.android.business.moment.auido.timerclose.TimerCloseDialog;
import com.vallenix.android.business.moment.bean.Audio;
import com.vallenix.android.common.activity.FbActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AudioPlaybackController;
import unnamed.AudioPlayerManager;
import unnamed.AudioPlayItem;
import unnamed.CollectionUtils;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;
import unnamed.Router;
import unnamed.RouteRequest;
import unnamed.StatisticsLogger;

public class FloatingAudioViewManager implements LifecycleObserver {
    
    public FbActivity activity;
    public FloatingAudioView view;
    public FloatingAudioView.ActionListener viewListener;
    public AudioPlayerManager.PlayerListener playerListener;
    /**
     * Outside observers of close, play, pause and speed changes; addPlayerListener rejects an
     * equal entry, and nothing in this class removes one.
     */
    public List<PlayerCallback> playerListeners = new ArrayList<>();
    public VisibilityCallback visibilityCallback;
    
    public void addPlayerListener(PlayerCallback callback) {
        if (playerListeners != null && !playerListeners.contains(callback)) {
            playerListeners.add(callback);
        }
    }
    
    /**
     * Requires attach to have set view first; the visibility callback is told only after the
     * change is applied.
     */
    public final void hideView() {
        view.setVisibility(View.GONE);
        if (visibilityCallback != null) {
            visibilityCallback.onVisibilityChanged(false); // 通知相关callback列表view隐藏了
        }
    }
    
    public final void createPlayerListener() {
        // Each branch reaches the view only through helpers that post to its UI thread;
        // onPlayComplete does nothing here.
        playerListener = new AudioPlayerManager.PlayerListener() {
            @Override
            public void onPlayStart(Audio audio) {
                refreshAudio();
            }
            
            @Override
            public void onProgress(int current, int total) {
                updateProgress(current, total);
                updateTimerText();
            }
            
            @Override
            public void onPrepared(Audio audio) {
                // On prepare the buttons are reset to paused and the timer label is refreshed.
                postShowPausedState();
                updateTimerText();
            }
            
            @Override
            public void onPlayComplete(AudioPlayItem audio) {
            }
        };
    }
    
    public final void createViewListener() {
        viewListener = new FloatingAudioView.ActionListener() {
            @Override
            public void onClose() {
                // Playback is paused rather than stopped, and the view is hidden before observers
                // hear onPlayerClosed, so they see the panel already gone.
                AudioPlaybackController.getInstance().pause();
                view.showPausedState();
                hideView();
                
                // 通知相关callback播放器关闭了
                if (!CollectionUtils.isEmpty(playerListeners)) {
                    for (PlayerCallback playerListener : playerListeners) {
                        playerListener.onPlayerClosed();
                    }
                }
                // 清理掉之前的数据
                AudioRepeatPlayManager.getInstance().clearArticles();
                // 将播放模式复位，将播放倍速复位
                AudioRepeatPlayManager.getInstance().setRepeatMode(2);
                AudioRepeatPlayManager.getInstance().cancelTimer();
                AudioPlayerManager.getInstance().setSpeed(1.0f);
            }

            @Override
            public void onPlayPause() {
                if (AudioPlayerManager.getInstance().isPlaying()) {
                    AudioPlaybackController.getInstance().pause();
                    view.showPausedState();
                } else {
                    AudioPlayItem current = AudioPlayerManager.getInstance().getCurrentItem();
                    if (current != null) {
                        AudioPlaybackController.getInstance().play(view.getContext(), current);
                        view.showPlayingState();
                    }
                }
                // 通知相关callback播放状态改变了
                if (!CollectionUtils.isEmpty(playerListeners)) {
                    for (PlayerCallback playerListener : playerListeners) {
                        // isPlaying is read again after the toggle, so each observer hears the
                        // resulting state; if nothing was playing and there is no current item,
                        // nothing starts and observers get onPaused.
                        if (AudioPlayerManager.getInstance().isPlaying()) {
                            playerListener.onPlaying();
                        } else {
                            playerListener.onPaused();
                        }
                    }
                }
            }

            @Override
            public void onPlaylist() {
                // 显示播放列表
                AudioPlayItem current = AudioPlayerManager.getInstance().getCurrentItem();
                if( current != null) {
                    // The dialog gets the current item's playList; with no current item the tap
                    // does nothing, and nothing is tracked.
                    new AudioPlayListDialog(activity, current.playList).show();
                    StatisticsLogger.trackWithId(40012003L);
                }
            }

            @Override
            public void onNext() {
                AudioPlayItem current = AudioPlayerManager.getInstance().getCurrentItem();
                if (current != null) {
                    // Next and previous are handed to AudioRepeatPlayManager along with the
                    // current item; with no current item the tap is ignored.
                    AudioRepeatPlayManager.getInstance().playNextAudio(current);
                }
            }

            @Override
            public void onPrevious() {
                AudioPlayItem current = AudioPlayerManager.getInstance().getCurrentItem();
                if (current != null) {
                    AudioRepeatPlayManager.getInstance().playPreviousAudio(current);
                }
            }

            @Override
            public void onTimerClose() {
                AudioPlayItem current = AudioPlayerManager.getInstance().getCurrentItem();
                if (current != null) {
                    // The timer dialog is offered only when there is a current item.
                    new TimerCloseDialog(activity).show();
                }
            }

            @Override
            public void onSpeedChange() {
                // 1.0~1.2~1.5~1.8~2.0 轮询切换
                float speed = AudioPlayerManager.getInstance().getSpeed();
                // Steps through the cycle, e.g. 1.5 becomes 1.8 and 2.0 wraps to 1.0; any other
                // value is passed to setSpeed unchanged.
                if (speed == 1.0f) {
                    speed = 1.2f;
                } else if (speed == 1.2f) {
                    speed = 1.5f;
                } else if (speed == 1.5f) {
                    speed = 1.8f;
                } else if (speed == 1.8f) {
                    speed = 2.0f;
                } else if (speed == 2.0f) {
                    speed = 1.0f;
                }
                AudioPlayerManager.getInstance().setSpeed(speed);
                StatisticsLogger.trackWithId(40011708L);

                view.setSpeed(speed);

                // 通知播放倍速监听器倍速改变了
                if (!CollectionUtils.isEmpty(playerListeners)) {
                    for (PlayerCallback playerListener : playerListeners) {
                        playerListener.onSpeedChanged(speed);
                    }
                }
            }

            @Override
            public void onOpenDetail() {
                AudioPlayItem current = AudioPlayerManager.getInstance().getCurrentItem();
                if (current != null) {
                    RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                    // articleId is formatted with %s into the route path, and the source parameter
                    // travels with it.
                    builder.uri(String.format(Locale.getDefault(), "/moment/article/detail/%s", current.articleId));
                    builder.addParam("source", "member_article_native_list");
                    RouteRequest request = builder.build();
                    Router.getInstance().route(activity, request);
                    StatisticsLogger.trackWithId(40011701L, "member", Boolean.TRUE);
                }
            }
        };
    }

    /**
     * Posting puts the button change on the view's UI thread, whichever thread the player calls
     * from.
     */
    public void postShowPausedState() {
        if (view != null) {
            view.post(() -> view.showPausedState());
        }
    }
    
    /**
     * Does nothing before attach has set view, or when the item or its audio is null. Otherwise it
     * refreshes text, speed icon and progress, creates each listener on first use, and registers
     * the player listener with AudioPlayerManager on each call.
     */
    public final void bindItem(AudioPlayItem item) {
        if (view == null) {
            return;
        }
        if (null == item || null == item.audio) {
            return;
        }
        view.bindAudio(item.audio);

        // applySpeed also sends a tracking event each time it runs with a view, including during
        // this rebind.
        applySpeed(AudioPlayerManager.getInstance().getSpeed());
        updateProgress(AudioPlayerManager.getInstance().getCurrentPosition(), item.audio.getDuration());
        if (viewListener == null) {
            createViewListener();
        }
        view.setOnClickListener(viewListener);
        if (playerListener == null) {
            createPlayerListener();
        }
        AudioPlayerManager.getInstance().addListener(playerListener);
    }

    public void setVisibilityCallback(VisibilityCallback visibilityCallback) {
        this.visibilityCallback = visibilityCallback;
    }

    public void updateTimerText() {
        // Timer mode and remaining time are read inside the posted runnable, so they are the
        // values current when it runs on the UI thread, not when it was queued.
        view.post(() -> view.setCloseLeftTime(AudioRepeatPlayManager.getInstance().getTimerMode(), AudioRepeatPlayManager.getInstance().getRemainingTime()));
    }
    
    public void updateProgress(int position, int duration) {
        if (view != null) {
            view.post(() -> view.setProgress(position, duration));
        }
    }
    
    public void applySpeed(float speed) {
        if (view != null) {
            StatisticsLogger.trackWithId(40011708L);
            view.setSpeed(speed);
        }
    }

    /**
     * Runs on ON_DESTROY of the lifecycle given to attach; only the player listener is removed,
     * and the view and activity references stay set.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void release() {
        if (playerListener != null) {
            AudioPlayerManager.getInstance().removeListener(playerListener);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void restore() {
        // Before attach there is no view, so resuming does nothing.
        if (view == null) {
            return;
        }
        if (AudioPlayerManager.getInstance().isPlaying()) {
            // bindItem returns early for a null item, but the panel is still marked playing and
            // shown afterwards.
            bindItem(AudioPlayerManager.getInstance().getCurrentItem());
            view.showPlayingState();
            showView();
        } else {
            hideView();
        }
    }

    public void attach(FbActivity activity, Lifecycle lifecycle, FloatingAudioView view) {
        // A null lifecycle or view leaves the manager unattached; activity may still be null, and
        // it is needed only by the dialogs and routing.
        if (lifecycle == null || view == null) {
            return;
        }
        this.activity = activity;
        this.view = view;
        lifecycle.addObserver(this);
    }

    public final void showView() {
        StatisticsLogger.trackWithId(40012007L);
        view.setVisibility(View.VISIBLE);
        if (visibilityCallback != null) {
            visibilityCallback.onVisibilityChanged(true);//通知相关callback列表view显示了
        }
    }

    /**
     * Runs when playback starts; the current audio is read when the runnable runs and passed
     * straight to bindAudio, which needs it non-null.
     */
    public void refreshAudio() {
        if (view != null) {
            view.post(() -> {
                view.showPlayingState();
                view.bindAudio(AudioPlayerManager.getInstance().getCurrentAudio());
            });
        }
    }
    
    /**
     * Told after each showView or hideView, with true or false to match.
     */
    public interface VisibilityCallback{
        void onVisibilityChanged(boolean visible);
    }

    public interface PlayerCallback {
        void onPlayerClosed();

        void onPlaying();

        void onPaused();

        void onSpeedChanged(float speed);
    }
}
