/*
 * Holds a replay's duration, read through getDuration or directly from the public field.
 */
package com.vallenix.android.module.video.data;

/**
 * Media of a replay as the engine reports it once opened; duration in milliseconds.
 */
public class MediaInfo {
    public int duration;

    public int getDuration() {
        return duration;
    }
}
