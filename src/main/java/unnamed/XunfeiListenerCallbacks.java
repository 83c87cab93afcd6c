/*
 * Static handlers for speech recognizer callback events: error, start, beginning and end of
 * speech, and result. Each receives the callback instance and ignores it.
 */
package unnamed;

import com.vallenix.android.speech.xunfei.XunfeiSpeechRecognizer;

public final class XunfeiListenerCallbacks {

    public static void onError(
            XunfeiSpeechRecognizer.Callback2 that,
            Throwable throwable
    ) {
    }

    public static void onStart(
            XunfeiSpeechRecognizer.Callback2 that
    ) {
    }

    public static void onBeginOfSpeech(
            XunfeiSpeechRecognizer.Callback2 that
    ) {
    }

    public static void onEndOfSpeech(
            XunfeiSpeechRecognizer.Callback2 that
    ) {
    }

    public static void onResult(
            XunfeiSpeechRecognizer.Callback2 that
    ) {
    }

}
