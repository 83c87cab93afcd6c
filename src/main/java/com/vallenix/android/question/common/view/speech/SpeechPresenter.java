/*
 * Connects a SpeechInput view to a XunfeiSpeechRecognizer and to the host's lifecycle. The play
 * button toggles: while recording it stops, otherwise it requests microphone permission and starts
 * only if that is granted. Recognizer callbacks pass volume and results to the view and return it
 * to idle on finish or error. Pausing the host stops recording, and destroying it resets the view.
 */
package com.vallenix.android.question.common.view.speech;

import android.Manifest;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.vallenix.android.speech.xunfei.XunfeiSpeechRecognizer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import androidx.lifecycle.OnLifecycleEvent;
import unnamed.ToastUtils;
import unnamed.XunfeiListenerCallbacks;
import unnamed.PermissionRequest;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.SpeechInput;

public class SpeechPresenter implements LifecycleObserver {
    public LifecycleOwner host;
    public SpeechInput view;
    public XunfeiSpeechRecognizer recognizer;

    /**
     * context must also be a LifecycleOwner, since it is cast for both the recognizer and the
     * lifecycle host, and view.getPlayView() must already return a view.
     */
    public SpeechPresenter(final Context context, final SpeechInput view) {
        this.view = view;

        recognizer = new XunfeiSpeechRecognizer((LifecycleOwner) context, new XunfeiSpeechRecognizer.Callback2() {

            @Override
            public void onStart() {
                // Start and end-of-speech are passed to XunfeiListenerCallbacks and do not touch
                // the view.
                XunfeiListenerCallbacks.onStart(this);
            }

            @Override
            public void onEndOfSpeech() {
                XunfeiListenerCallbacks.onEndOfSpeech(this);
            }

            @Override
            public void onFinish() {
                // Finishing and errors both return the view to its idle look.
                view.setRecordingState(false);
            }

            @Override
            public void onVolumeChanged(float volume) {
                view.onVolumeChanged(volume);
            }

            @Override
            public void onResult(String result) {
                view.onSpeechResult(result);
            }

            @Override
            public void onError(Throwable t) {
                view.setRecordingState(false);
            }
        });

        view.getPlayView().setOnClickListener(v -> {
            // The toggle asks the recognizer for its state instead of keeping a local flag.
            if (recognizer.isRecording()) {
                stopRecording();
            } else {
                PermissionRequest request = PermissionRequest.with(context);
                request.permission(Manifest.permission.RECORD_AUDIO);
                request.request(this::onPermissionResult);
            }
            // The click is reported for tracking after it is handled, whichever branch ran.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        host = (LifecycleOwner) context;
        // Registers this object so the annotated pause and destroy handlers get called.
        host.getLifecycle().addObserver(this);
    }

    public void onPermissionResult(boolean granted) {
        if (granted) {
            startRecording();
        } else {
            ToastUtils.show("请允许录音权限申请");
        }
    }

    public void resetState() {
        view.setRecordingState(false);
    }

    public void startRecording() {
        recognizer.startRecognize();
        // The view switches to recording only after the recognizer has been told to start.
        view.setRecordingState(true);
    }

    public void stopRecording() {
        recognizer.stopRecognize();
        view.setRecordingState(false);
    }

    /**
     * Only resets the view. ON_PAUSE always comes before ON_DESTROY, so stopRecording has already
     * run by this point.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onHostDestroy() {
        resetState();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onHostPause() {
        stopRecording();
    }
}
