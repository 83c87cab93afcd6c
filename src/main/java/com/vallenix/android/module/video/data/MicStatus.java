/*
 * Three integer fields, valid, id and timer, read through getters, with no setters or constructor.
 */
package com.vallenix.android.module.video.data;

/**
 * 主动申请上麦的状态
 */
public class MicStatus {
    public int valid;
    public int id;
    public int timer;

    public int getId() {
        return id;
    }

    public int getTimer() {
        return timer;
    }

    public int getValid() {
        return valid;
    }
}
