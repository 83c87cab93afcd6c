/*
 * Java side of the native replay engine: media open/close, play, pause, seek, speed and progress,
 * plus an optional storage callback. Like Live, it initializes ContextUtils before creating its
 * native handle, and its release path ends in the native dispose via BaseEngine.
 */
package com.vallenix.android.module.video.engine;

import android.content.Context;

import androidx.annotation.NonNull;

import org.webrtc.ContextUtils;

/**
 * desc: 重放引擎，主要有
 *
 * 1. 重放播放器的播放加载支持
 * 2. 重放存储的回调
 *
 */

public class OfflinePlay extends BaseEngine {
    public final long nativeOfflinePlay;

    public OfflinePlay(@NonNull Context appContext) {
        ContextUtils.initialize(appContext);
        nativeOfflinePlay = create(appContext);
    }

    /**
     * Unlike Live's static create, this is an instance method; it is called from the constructor
     * after ContextUtils.initialize.
     */
    private native long create(Context context);

    public native int closeMedia();

    @Override
    public native void dispose();

    public native int enterVideoTrafficSavingMode(boolean mode);

    public native int getPlayProgress();

    @Override
    public native int getSpeechOutputLevel(int audioLevelLimit);

    public native int init(CoreDispatcher dispatcher, boolean asyncMode);

    public native void invokeAsync(long delayMs);

    public native int openMedia(String episodeId);

    public native int pause();

    public native int play();

    public native void registerCallback(Callback callback, int type);

    /**
     * EngineManager calls this only for a non-null StorageCallback, and only after setClientInfo.
     */
    public native void registerStorageCallback(StorageCallback storageCallback);

    public native int seek(int position);

    public native void setClientInfo(int mobileNetworkType, int deviceType, String token);

    public native int setOutputDataMute(boolean mute);

    public native int setSpeed(float speed);
}
