/*
 * Delivers either the recognized text with its parsed result, or the failure as a Throwable.
 */
package com.vallenix.android.speech.tencent;

/**
 * Result of one sentence recognition: the recognized text with the full result, or the error.
 */
public interface RecognizeCallback {
    void onSuccess(String text, RecognizeResult result);

    void onError(Throwable e);
}
