/*
 * Landscape mic panel for the replay screen, built on MicLandBaseView. It ignores changes to the
 * room's mic state and to the local user's mic. It lets the base class add a speaker as usual,
 * then hides that speaker's countdown view.
 */
package com.vallenix.android.module.video.refact.webrtc.offline;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.refact.webrtc.common.MicBasePresenter;
import com.vallenix.android.module.video.refact.webrtc.common.MicLandBaseView;

public class MicView$LandMicView extends MicLandBaseView {
    public MicView$LandMicView(Context context, MicBasePresenter presenter, ViewGroup parent) {
        super(context, presenter, parent);
    }

    @Override
    public void onMicStateChanged(int mode) {

    }

    @Override
    public void onMyMicChanged(int mode) {

    }

    @Override
    public void onSpeakerAdded(Speaker speaker, int microphone) {
        super.onSpeakerAdded(speaker, microphone);
        // Runs after the super call, so any countdown view the base class shows for the new
        // speaker ends up hidden.
        currMicUserArea.findViewById(R.id.mic_user_countdown).setVisibility(View.GONE);
    }
}
