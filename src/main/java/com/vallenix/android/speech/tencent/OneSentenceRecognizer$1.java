/*
 * Turns the parsed recognition response into a callback on whatever thread AppContextHolder posts
 * to. A missing response or a service error goes to onError through onErrorResult, and anything
 * else goes to onSuccess with the text. The callback field must be set before the request
 * completes.
 */
package com.vallenix.android.speech.tencent;

import androidx.annotation.NonNull;

import com.vallenix.android.retrofit.observer.BaseObserver;

import unnamed.AppContextHolder;

public class OneSentenceRecognizer$1 extends BaseObserver<RecognizeResult> {
    public RecognizeCallback callback;

    @Override
    public void onErrorResult(final int code, final Throwable e) {
        super.onErrorResult(code, e);
        // Copied into a final local so the posted Runnable uses the callback that was set when the
        // error arrived.
        final RecognizeCallback callback = this.callback;
        AppContextHolder.getInstance().post(new Runnable() {
            public void run() {
                callback.onError(e);
            }
        });
    }

    @Override
    public void onData(@NonNull RecognizeResult data) {
        if (data.getResponse() == null) {
            onErrorResult(-1, new RecognizeException("NullResponse", "Response is null."));
        } else if (data.getResponse().getError() != null) {
            RecognizeResult.Error error = data.getResponse().getError();
            onErrorResult(-1, new RecognizeException(error.getCode(), error.getMessage()));
        } else {
            String resultText = data.getResponse().getResultText();
            // A null result text is passed on as an empty string, so onSuccess never receives null
            // text.
            final String str = resultText != null ? resultText : "";
            final RecognizeCallback callback = this.callback;
            AppContextHolder.getInstance().post(new Runnable() {
                public void run() {
                    callback.onSuccess(str, data);
                }
            });
        }
    }
}
