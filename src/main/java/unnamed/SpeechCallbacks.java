/*
 * Receives the microphone permission answer, together with the views, recognizer and callback
 * needed to act on it.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.speech.xunfei.XunfeiSpeechRecognizer;

/**
 * Push-to-talk input side that starts capture once the microphone permission answer arrives.
 */
public interface SpeechCallbacks {

    void onPermissionResult(ViewHelper2 viewFinder, View voiceInput, View voiceInputBg,
            XunfeiSpeechRecognizer recognizer, VoiceInputCallback callback, boolean granted);
}
