/*
 * Mic presenter for the replay screen: it hands every constructor argument to MicBasePresenter and
 * keeps that base behaviour, except that starting a countdown does nothing.
 */
package com.vallenix.android.module.video.refact.webrtc.offline;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.engine.BaseEngine;
import com.vallenix.android.module.video.refact.webrtc.common.MicBasePresenter;
import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter;

import unnamed.RoomCallback;

public class MicPresenter extends MicBasePresenter {
    public MicPresenter(FbActivity activity, BaseEngine engine, PlayerPresenter.ViewCallback callback,
                        RoomCallback playerView, Episode episode) {
        super(activity, engine, callback, playerView, episode);
    }

    /**
     * Left empty, so a countdown request during replay has no visible effect.
     */
    @Override
    public void startCountdown(int countdown) {

    }
}
