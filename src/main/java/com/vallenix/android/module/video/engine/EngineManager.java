/*
 * Process-wide manager that holds at most one engine in singleEngine. Each create method first
 * releases and drops any engine already held, then builds, wires and stores the new one. Wiring
 * runs in a fixed order: construct, make a Callback on a new Handler, init with a CoreDispatcher
 * around that Callback, setCallback, registerCallback, then setClientInfo with the current network
 * type, the Android device code and the token. releaseEngine lets callers free an engine early
 * without leaving a stale reference behind.
 */
package com.vallenix.android.module.video.engine;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * desc: 引擎管理，同一时间只持有一个引擎，创建新引擎前释放旧引擎
 *
 */

public class EngineManager {
    public static EngineManager instance;

    public BaseEngine           singleEngine;

    /**
     * Creates the instance lazily and checks for null again inside the class lock, so racing
     * callers construct only one manager.
     */
    public static EngineManager getInstance() {
        if (instance == null) {
            synchronized (EngineManager.class) {
                if (instance == null) {
                    instance = new EngineManager();
                }
            }
        }
        return instance;
    }

    /**
     * Fixes the video type to VIDEO_TYPE_LIVE (1), while createTestEngine passes VIDEO_TYPE_TEST
     * (7) to the same private builder.
     */
    public Live createLiveEngine(Context appContext, String token, boolean asyncCallback,int requestCallbackType,String videoSwitches) {
        return createLiveEngine(appContext, token, asyncCallback, EngineConstant.VIDEO_TYPE_LIVE,requestCallbackType,videoSwitches);
    }
    /**
     * 创建重放引擎，storageCallback 不为空时注册存储回调
     *
     * @param appContext
     * @param token
     * @param asyncCallback
     * @param requestCallbackType
     * @param storageCallback
     * @return
     */
    public OfflinePlay createReplayEngine(@NonNull Context appContext, String token, boolean asyncCallback,int requestCallbackType, @Nullable StorageCallback storageCallback) {
        if (singleEngine != null) {
            singleEngine.release();
            singleEngine = null;
        }
        OfflinePlay offlinePlay = new OfflinePlay(appContext);
        // A no-argument Handler binds to the calling thread's Looper, so the create methods must
        // run on a thread that has one, such as the main thread.
        Callback listener = new Callback(new Handler(),EngineConstant.VIDEO_TYPE_REPLAY);
        offlinePlay.init(new CoreDispatcher(listener), asyncCallback);
        offlinePlay.setCallback(listener);
        offlinePlay.registerCallback(listener,requestCallbackType);
        offlinePlay.setClientInfo(NetworkUtil.getNetworkType(),EngineConstant.DEVICE_ANDROID,token);
        // Replay engines get no setMediaConfig call, and the storage callback is registered only
        // when one is supplied.
        if (storageCallback != null) {
            offlinePlay.registerStorageCallback(storageCallback);
        }
        singleEngine = offlinePlay;
        return offlinePlay;
    }

    public Live createTestEngine(Context appContext, String token, boolean asyncCallback,int requestCallbackType,String videoSwitches) {
        return createLiveEngine(appContext, token, asyncCallback, EngineConstant.VIDEO_TYPE_TEST,requestCallbackType, videoSwitches);
    }

    public void releaseEngine(@NonNull BaseEngine baseEngine) {
        baseEngine.release();
        // Clears the slot only when the released engine is the one held, so releasing an older
        // engine leaves the current one in place.
        if (baseEngine == singleEngine) {
            singleEngine = null;
        }
    }

    private Live createLiveEngine(Context appContext, String token, boolean asyncCallback,int videoType, int requestCallbackType,String videoSwitches) {
        if (singleEngine != null) {
            singleEngine.release();
            singleEngine = null;
        }
        Live live = new Live(appContext);
        Callback listener = new Callback(new Handler(),videoType);
        live.init(new CoreDispatcher(listener), asyncCallback);
        live.setCallback(listener);
        live.registerCallback(listener,requestCallbackType);
        live.setClientInfo(NetworkUtil.getNetworkType(),EngineConstant.DEVICE_ANDROID,token);
        // Unlike the replay path, live and test engines also receive the caller's media
        // configuration string, as the last setup step.
        live.setMediaConfig(videoSwitches);
        singleEngine = live;
        return live;
    }
}
