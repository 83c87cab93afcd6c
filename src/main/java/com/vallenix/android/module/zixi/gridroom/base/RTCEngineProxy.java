/*
 * Wraps either a live engine or an offline playback engine behind one API, choosing which in the
 * constructor, so exactly one of live and offlinePlay is non-null for the proxy's lifetime. Calls
 * shared by both modes go to whichever engine exists. Live-only calls such as camera, mic and
 * enterRoom do nothing or return 0 in playback mode, and playback-only calls such as play, pause,
 * seek, speed and progress do the same in live mode. Callers need not branch on the mode, but a
 * return of 0 can be either an engine result or a call that did not apply.
 */
package com.vallenix.android.module.zixi.gridroom.base;

import android.content.Context;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.data.Ticket;
import com.vallenix.android.module.video.engine.BaseEngine;
import com.vallenix.android.module.video.engine.Callback;
import com.vallenix.android.module.video.engine.CoreDispatcher;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.module.video.engine.Live;
import com.vallenix.android.module.video.engine.OfflinePlay;

import unnamed.JsonUtils2;
import unnamed.UserManager;
import unnamed.VideoChunkStorage;

/**
 * 对各种类型的 Engine 的代理访问封装。
 */
public class RTCEngineProxy {
    /**
     * Non-null only when the proxy was built with offline false; every two-way method tests this
     * field first and otherwise falls back to offlinePlay.
     */
    public Live live;
    public OfflinePlay offlinePlay;

    public RTCEngineProxy(Context context, boolean offline) {
        if (offline) {
            this.offlinePlay = new OfflinePlay(context);
        } else {
            this.live = new Live(context);
        }
    }

    public void addEngineCallback(EngineCallback engineCallback) {
        if (null != live) {
            live.addEngineCallback(engineCallback);
        } else {
            offlinePlay.addEngineCallback(engineCallback);
        }
    }

    /*
     * 直播时关闭摄像头。
     */
    public int closeVideoCapture() {
        if (null != live) {
            return live.closeVideoCapture(true);
        }
        return 0;
    }

    /**
     * The ticket reaches the engine as JSON text produced by JsonUtils2.
     */
    public int enterRoom(Ticket ticket) {
        if (null != live) {
            return live.enterRoom(JsonUtils2.toJson(ticket));
        }
        return 0;
    }

    /*
     * 回放播放进度。
     */
    public int getPlayProgress() {
        // Returns 0 in live mode rather than touching the null offlinePlay.
        return (null == offlinePlay) ? 0 : offlinePlay.getPlayProgress();
    }

    /**
     * Returns whichever engine exists, typed as BaseEngine.
     */
    public BaseEngine getEngine() {
        return (null == live) ? offlinePlay : live;
    }

    /*
     * 获取当前房间信息。
     */
    public RoomInfo getRoomInfo() {
        if (null != live) {
            return live.getRoomInfo();
        }
        return offlinePlay.getRoomInfo();
    }

    /*
     * 用户的语音音量，当前用户取输入音量，其他用户取其麦克风的输出音量。
     */
    public float getSpeechLevel(int uid) {
        // In playback mode the offlinePlay branch reads the output level from offlinePlay.
        RoomInfo roomInfo = getRoomInfo();
        // A uid that getSpeakerByUid cannot match yields 0f here and in the last branch.
        if (null != offlinePlay) {
            Speaker speaker = roomInfo.getSpeakerByUid(uid);
            return (null != speaker) ? offlinePlay.getSpeechOutputLevel(speaker.getMicId()) : 0f;
        } else if (UserManager.getInstance().isCurrentUser(uid)) {
            // In live mode the current user's level comes from the local input, so no speaker
            // lookup is needed.
            return live.getSpeechInputLevel();
        } else {
            Speaker speaker = roomInfo.getSpeakerByUid(uid);
            return (null != speaker) ? live.getSpeechOutputLevel(speaker.getMicId()) : 0f;
        }
    }

    /**
     * Both engines get the same dispatcher and the app-wide log flag from FbAppConfig.
     */
    public int init(CoreDispatcher coreDispatcher) {
        if (null != live) {
            return live.init(coreDispatcher, FbAppConfig.getInstance().isLogEnabled());
        }
        return offlinePlay.init(coreDispatcher, FbAppConfig.getInstance().isLogEnabled());
    }

    public void invokeAsync(long delay) {
        if (null != live) {
            live.invokeAsync(delay);
        } else {
            offlinePlay.invokeAsync(delay);
        }
    }

    /*
     * 直播时关闭本地麦克风。
     */
    public void muteLocalMic() {
        if (null != live) {
            live.muteLocalMic();
        }
    }

    /*
     * 打开回放媒体。
     */
    public int openMedia(Ticket ticket) {
        if (null != offlinePlay) {
            return offlinePlay.openMedia(JsonUtils2.toJson(ticket));
        }
        return 0;
    }

    /*
     * 直播时开启摄像头。
     */
    public int openVideoCapture() {
        if (null != live) {
            return live.openVideoCapture(true);
        }
        return 0;
    }

    /*
     * 回放暂停。
     */
    public int pause() {
        // In live mode pause, play, seek and setSpeed return 0 without acting, so the bottom bar's
        // controls have no effect there.
        return (null == offlinePlay) ? 0 : offlinePlay.pause();
    }

    /*
     * 回放播放。
     */
    public int play() {
        if (null != offlinePlay) {
            return offlinePlay.play();
        }
        return 0;
    }

    public void registerCallback(Callback callback, int time) {
        if (null != live) {
            live.registerCallback(callback, time);
        } else {
            offlinePlay.registerCallback(callback, time);
        }
    }

    /*
     * 回放时注册存储回调。
     */
    public void registerStorageCallback(VideoChunkStorage storage) {
        if (null != offlinePlay) {
            offlinePlay.registerStorageCallback(storage);
        }
    }

    public void release() {
        if (null != live) {
            live.release();
        } else {
            offlinePlay.release();
        }
    }

    /*
     * 回放进度拖动。
     */
    public int seek(int position) {
        if (null != offlinePlay) {
            return offlinePlay.seek(position);
        }
        return 0;
    }

    public void setCallback(Callback callback) {
        if (null != live) {
            live.setCallback(callback);
        } else {
            offlinePlay.setCallback(callback);
        }
    }

    /**
     * Forwards uid, speakerId and icon unchanged to the active engine.
     */
    public void setClientInfo(int uid, int speakerId, String icon) {
        if (null != live) {
            live.setClientInfo(uid, speakerId, icon);
        } else {
            offlinePlay.setClientInfo(uid, speakerId, icon);
        }
    }

    /*
     * 回放倍速。
     */
    public int setSpeed(float speed) {
        return (null == offlinePlay) ? 0 : offlinePlay.setSpeed(speed);
    }

    /*
     * 直播时打开本地麦克风。
     */
    public void unMuteLocalMic() {
        if (null != live) {
            live.unMuteLocalMic();
        }
    }
}
