/*
 * Holds one recognition response as public fields with plain getters and setters: an image id, a
 * status code, the recognized text and a wait time in seconds. ShenlunOcrActivity returns only the
 * text, and only when status is 0 and the wait is 0.
 */
package com.vallenix.android.module.ocr.shenlun;

import com.vallenix.android.common.data.BaseData;

public class ShenlunRecognitionResult extends BaseData {
    public String imageId;
    public int status;
    public String text;
    /**
     * Any value other than 0 makes the activity report a recognition failure.
     */
    public int waitTimeInSeconds;

    public String getImageId() {
        return imageId;
    }

    public int getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public int getWaitTimeInSeconds() {
        return waitTimeInSeconds;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setWaitTimeInSeconds(int waitTimeInSeconds) {
        this.waitTimeInSeconds = waitTimeInSeconds;
    }
}
