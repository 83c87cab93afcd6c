/*
 * Java side of a native live audio/video engine. The constructor initializes WebRTC's ContextUtils
 * with the given context and stores the handle from the static create. Every method declared here
 * besides the constructor is native, covering room entry, mic queue, capture, muting, chat,
 * questions and audio stats. Release runs through BaseEngine, which ends in the native dispose.
 */
package com.vallenix.android.module.video.engine;

import android.content.Context;

import androidx.annotation.NonNull;

import com.vallenix.android.module.video.data.MicForbiddenInfo;

import java.util.List;

import org.webrtc.ContextUtils;

/**
 * desc: 这是对音视屏引擎用途封装，对应C++ Live 引擎
 *
 */

public class Live extends BaseEngine {
    /**
     * Final handle from create, so one Live object maps to one native engine for its whole life.
     */
    public final         long nativeLive;


    public Live(@NonNull Context appContext) {
        // Runs before create, so WebRTC's ContextUtils already holds the context when the native
        // engine is built.
        ContextUtils.initialize(appContext);
        nativeLive = create(appContext);
    }

    public native int answerQuestion(long id, int[] answer);

    public native int applyMic();

    public native int cancelMic(int status);

    public native int closeVideoCapture(boolean jni);

    /**
     * Invoked by BaseEngine.release after the Callback has been released, and at most once while
     * the flag is unset.
     */
    @Override
    public native void dispose();

    public native int enterRoom(String message);

    public native int filterAudioStats(int[] audioFilters);

    public native int filterMedia(int streamType, boolean filterAudio, boolean filterVideo);

    public native int filterMic(List<MicForbiddenInfo> micForbiddenList);

    public native int getSpeechInputLevel();

    @Override
    public native int getSpeechOutputLevel(int level);

    /**
     * EngineManager calls this right after construction, with a CoreDispatcher wrapping the same
     * Callback it then passes to setCallback and registerCallback.
     */
    public native int init(CoreDispatcher dispatcher, boolean callback);

    public native void invokeAsync(long mil);

    public native void muteLocalMic();

    public native int muteRemoteMic(int userId);

    public native int openVideoCapture(boolean isFrontCamera);

    public native void registerCallback(Callback callback, int allowVideoScene);

    public native long sendChatMessage(String message);

    public native void setClientInfo(int mobileNetworkType, int deviceType, String token);

    public native void setMediaConfig(String mediaConfig);

    public native int setNickname(String nickname);

    public native int setOutputDataMute(boolean mute);

    public native void startColtAudioStats();

    public native int startTestMic();

    public native void stopColtAudioStats();

    public native int stopTestMic();

    public native void unMuteLocalMic();

    public native int unMuteRemoteMic(int userId);

    /**
     * 自习结束上报
     */
    public native int zixiReportEnd();

    public static native long create(Context context);
}
