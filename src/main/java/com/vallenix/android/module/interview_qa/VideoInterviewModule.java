/*
 * Process-wide holder whose init registers InterviewCorrectJsBridge with JsMethodManager.
 */
package com.vallenix.android.module.interview_qa;

import android.content.Context;

import com.vallenix.android.webview.JsMethodManager;

import unnamed.InterviewCorrectJsBridge;

public class VideoInterviewModule {
    public static VideoInterviewModule instance;

    /**
     * Creates the instance lazily. The second null check inside the class lock stops a thread that
     * waited on the lock from creating a second instance.
     */
    public static VideoInterviewModule getInstance() {
        if (instance == null) {
            synchronized (VideoInterviewModule.class) {
                if (instance == null) {
                    instance = new VideoInterviewModule();
                }
            }
        }
        return instance;
    }

    /**
     * The context argument is not read. The only effect is registering the bridge class.
     */
    public void init(Context context) {
        JsMethodManager.registerJsMethod(InterviewCorrectJsBridge.class);
    }
}
