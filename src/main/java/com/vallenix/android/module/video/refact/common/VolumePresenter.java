/*
 * Keeps a cached copy of the music-stream volume in step with the system and pushes it to a
 * VolumeView. The constructor reads the current level, registers a broadcast receiver and adds
 * itself as an observer of the activity lifecycle, so the receiver is unregistered on destroy.
 * Each system volume change arrives through VolumeReceiver and goes into setVolume with mode 1,
 * which only refreshes the view. Mode 0 instead writes the cached value back to the system.
 * Gesture and menu views read the min, max and current values through the getters.
 */
package com.vallenix.android.module.video.refact.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;

import androidx.lifecycle.Lifecycle;

import com.vallenix.android.common.activity.FbActivity;

import java.util.Objects;

import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;
import unnamed.VolumeView;

/**
 * 音量调节
 */

public class VolumePresenter implements LifecycleObserver {

    public FbActivity activity;
    public VolumeView listener;
    public int streamType;
    public int currentVolume;
    public AudioManager audioManager;
    public VolumeReceiver volumeReceiver;

    public VolumePresenter(FbActivity activity, VolumeView listener) {
        this.activity = activity;
        this.listener = listener;
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        streamType = AudioManager.STREAM_MUSIC;
        // Makes the hardware volume keys act on the music stream while this activity is in front.
        this.activity.setVolumeControlStream(streamType);
        activity.getLifecycle().addObserver(this);
        // audioManager and streamType must already be set here, because initVolume reads through
        // both of them.
        initVolume();
        registerReceiver();
    }

    public int getVolume() {
        return currentVolume;
    }

    public int getMaxVolume() {
        return audioManager.getStreamMaxVolume(streamType);
    }

    public int getMinVolume() {
        // getStreamMinVolume exists only from API 28, so earlier releases use 0 as the floor.
        if (Build.VERSION.SDK_INT >= 28) {
            return audioManager.getStreamMinVolume(streamType);
        }
        return 0;
    }

    public final int readVolume(AudioManager audioManager) {
        return audioManager.getStreamVolume(streamType);
    }

    public VolumeView getListener() {
        return listener;
    }

    public final void initVolume() {
        // Mode 1 already notifies a non-null listener, so the notifyListener call that follows
        // sends the same values a second time.
        setVolume(readVolume(audioManager), 1);
        notifyListener();
    }

    public final void unregisterReceiver() {
        if (volumeReceiver != null) {
            activity.unregisterReceiver(volumeReceiver);
        }
    }

    public final void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        // 蓝牙耳机状态监听
        filter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        // 有线耳机插进的监听
        filter.addAction("android.intent.action.HEADSET_PLUG");
        volumeReceiver = new VolumeReceiver();
        activity.registerReceiver(volumeReceiver, filter);
    }

    public final void applyVolume(AudioManager audioManager, int volume) {
        audioManager.setStreamVolume(streamType, volume, 0);
    }

    public void setListener(VolumeView listener) {
        this.listener = listener;
        // Pushes the current state at once so a newly attached view starts in sync. The listener
        // is dereferenced here, so it must not be null.
        listener.updateVolume(getMinVolume(), getMaxVolume(), currentVolume);
    }

    /**
     * @param type 0 表示修改系统音量，不通知悬浮视图；1 表示不修改系统音量，只更新悬浮视图
     */
    public int setVolume(int volume, int type) {
        // Only the lower bound is enforced: with a minimum of 1, a request for 0 stores 1. Values
        // above the maximum are passed on unchanged. Flags 0 on setStreamVolume means no system
        // volume panel is shown.
        int min = getMinVolume();
        currentVolume = Math.max(volume, min);
        if (type == 0) {
            applyVolume(audioManager, currentVolume);
        } else if (type == 1 && listener != null) {
            listener.updateVolume(getMinVolume(), getMaxVolume(), currentVolume);
        }
        return getVolume();
    }

    public void notifyListener() {
        if (listener != null) {
            listener.updateVolume(getMinVolume(), getMaxVolume(), getVolume());
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        unregisterReceiver();
    }

    public class VolumeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Throws if the intent has no action. Of the three registered actions, only the volume
            // change is acted on; the others fall through the switch with no effect.
            switch (Objects.requireNonNull(intent.getAction())) {
                case "android.media.VOLUME_CHANGED_ACTION":
                    setVolume(queryVolume(VolumePresenter.this, getAudioManager(VolumePresenter.this)), 1);
                    break;
            }
        }
    }

    public static AudioManager getAudioManager(VolumePresenter volumePresenter) {
        return volumePresenter.audioManager;
    }

    public static int queryVolume(VolumePresenter volumePresenter, AudioManager audioManager) {
        return volumePresenter.readVolume(audioManager);
    }
}
