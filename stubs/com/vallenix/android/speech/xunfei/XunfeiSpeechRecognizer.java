// Stand-in for the app's recognizer over the iFlytek (Xunfei) speech SDK, which is not served.
// Recognition is not available: starting reports an error (on the main thread, after the start call has
// returned, as the SDK's callbacks come) and the recognizer never records.
package com.vallenix.android.speech.xunfei;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

public class XunfeiSpeechRecognizer {

    public interface Callback2 {
        default void onStart() {
        }

        default void onReady() {
        }

        default void onEnd() {
        }

        default void onVolume(float volume) {
        }

        default void onEndOfSpeech() {
        }

        default void onFinish() {
        }

        default void onVolumeChanged(float volume) {
        }

        default void onResult(String result) {
        }

        default void onError(Throwable t) {
        }
    }

    private final Callback2 callback;

    public XunfeiSpeechRecognizer(LifecycleOwner host, Callback2 callback) {
        this.callback = callback;
    }

    public XunfeiSpeechRecognizer(LifecycleOwner host, XunfeiWebRecognizer.Config config, Callback2 callback) {
        this(host, callback);
    }

    public boolean isRecording() {
        return false;
    }

    public void startRecognize() {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                callback.onError(new UnsupportedOperationException("speech recognition is not available"));
                callback.onFinish();
            });
        }
    }

    public void stopRecognize() {
    }

    public void finishRecognition() {
        stopRecognize();
    }
}
