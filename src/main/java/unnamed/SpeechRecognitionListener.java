/*
 * Callback with one method for recognized text and its result, one for failures.
 */
package unnamed;

import com.vallenix.android.speech.tencent.RecognizeResult;

public interface SpeechRecognitionListener {

	void onResult(String str, RecognizeResult recognizeResult);

	void onError(Throwable th);
}
