/*
 * Common base for the Live and OfflinePlay engines. It holds the engine's Callback and a release
 * flag, and passes EngineCallback registration on to that Callback, doing nothing while none is
 * set. Subclasses supply dispose and getSpeechOutputLevel.
 */
package com.vallenix.android.module.video.engine;

import com.vallenix.android.module.video.data.RoomInfo;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * desc:引擎基类
 *
 */
public abstract class BaseEngine {
    public static int SPEECH_LEVEL_MAX = 10;
    public   Callback callback;
    /**
     * Set only at the end of release(), so isRelease turns true only after disposal has run.
     */
    public     final AtomicBoolean release = new AtomicBoolean(false);

    public void addEngineCallback(EngineCallback engineCallback) {
        if (callback != null) {
            callback.addCallback(engineCallback);
        }
    }

    public Callback getCallback() {
        return callback;
    }

    /**
     * Reads straight through the Callback, so setCallback must have run before this is called.
     */
    public RoomInfo getRoomInfo() {
        return callback.getRoomInfo();
    }

    public boolean isRelease() {
        return release.get();
    }

    /**
     * Returns early once the flag is set. Otherwise it releases the Callback first, then lets the
     * subclass free its engine in dispose(), and only then marks the engine released.
     */
    public void release() {
        if (release.get()) {
            return;
        }
        if (callback != null) {
            callback.release();
        }
        dispose();
        release.set(true);
    }

    public void removeEngineCallback(EngineCallback engineCallback) {
        if (callback != null) {
            callback.removeCallback(engineCallback);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public abstract void        dispose();

    public abstract int getSpeechOutputLevel(int audioLevelLimit);
}
