/*
 * Holds a numeric user id with two switches for whether audio and video are enabled, all set by
 * the constructor.
 */
package com.vallenix.android.module.video.data;

public class MicForbiddenInfo {
    public long uid;
    public boolean audioEnable;
    public boolean videoEnable;

    public MicForbiddenInfo(long uid, boolean audioEnable, boolean videoEnable) {
        this.uid = uid;
        this.audioEnable = audioEnable;
        this.videoEnable = videoEnable;
    }
}
