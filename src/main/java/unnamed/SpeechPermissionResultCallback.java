/*
 * Adapter from a BestSignListener to SpeechCallbacks. onStateChanged passes the captured
 * presenter, view helper, two views, recognizer and voice callback, plus the granted flag, to
 * onPermissionResult. onTagsSelected hands its three lists to PermissionDispatcher. All fields are
 * final, so every call carries the values given at construction.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.speech.xunfei.XunfeiSpeechRecognizer;

import java.util.List;

/**
 * Holds the views, recognizer and callback given at construction. It forwards each state change to
 * the presenter's permission handler with these same values.
 */
public final class SpeechPermissionResultCallback implements BestSignListener {
    public final SpeechCallbacks presenter;
    public final ViewHelper2 speechContext;
    public final View startView;
    public final View stopView;
    public final XunfeiSpeechRecognizer recognizer;
    public final VoiceInputCallback options;

    public SpeechPermissionResultCallback(SpeechCallbacks speechCallbacks, ViewHelper2 viewHelper2, View startView,
            View stopView, XunfeiSpeechRecognizer xunfeiSpeechRecognizer, VoiceInputCallback voiceCallback) {
        // Field names differ from the parameters: the ViewHelper2 is stored in speechContext and
        // the VoiceInputCallback in options.
        this.presenter = speechCallbacks;
        this.speechContext = viewHelper2;
        this.startView = startView;
        this.stopView = stopView;
        this.recognizer = xunfeiSpeechRecognizer;
        this.options = voiceCallback;
    }

    @Override
    public final void onStateChanged(boolean granted) {
        // Fields are read into locals first. startView then lands in the voiceInput parameter and
        // stopView in voiceInputBg.
        SpeechCallbacks speechCallbacks = this.presenter;
        ViewHelper2 viewHelper2 = this.speechContext;
        View startView = this.startView;
        View stopView = this.stopView;
        XunfeiSpeechRecognizer xunfeiSpeechRecognizer = this.recognizer;
        VoiceInputCallback voiceCallback = this.options;
        // The argument order must match onPermissionResult, with the state flag last.
        speechCallbacks.onPermissionResult(viewHelper2, startView, stopView, xunfeiSpeechRecognizer, voiceCallback, granted);
    }

    @Override
    public void onTagsSelected(List<String> list, List<String> list2, List<String> list3) {
        // Not handled here; it is passed on with this object as the first argument.
        PermissionDispatcher.onPermissionsResult(this, list, list2, list3);
    }
}
