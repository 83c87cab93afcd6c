// Stand-in for the app's recognizer over the iFlytek (Xunfei) speech SDK, which is not served.
// Recognition is not available: starting reports an error and the recognizer never records.
package com.vallenix.android.speech.xunfei;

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
            callback.onError(new UnsupportedOperationException("speech recognition is not available"));
            callback.onFinish();
        }
    }

    public void stopRecognize() {
    }

    public void finishRecognition() {
        stopRecognize();
    }
}
