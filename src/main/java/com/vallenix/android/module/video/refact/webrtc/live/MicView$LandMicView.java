/*
 * Landscape mic panel that shows mic state changes through MicViewHelper. For each added speaker
 * it wires the video-state icon so that only the current user's own icon toggles video capture.
 * The click handler casts the presenter to MicPresenter, so this view must be built with one.
 */
package com.vallenix.android.module.video.refact.webrtc.live;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.refact.webrtc.common.MicBasePresenter;
import com.vallenix.android.module.video.refact.webrtc.common.MicLandBaseView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.MicViewHelper;
import unnamed.UserManager;

public class MicView$LandMicView extends MicLandBaseView {

    public MicView$LandMicView(Context context, MicBasePresenter micBasePresenter, ViewGroup rl) {
        super(context, micBasePresenter, rl);
    }

    @Override
    public void onMicStateChanged(int state) {
        MicViewHelper.showMicState((FbActivity) context, state);
    }

    @Override
    public void onSpeakerAdded(Speaker speaker, int position) {
        super.onSpeakerAdded(speaker, position);
        // The icon is looked up in currMicUserArea as it stands after super.onSpeakerAdded has
        // run.
        View videoView = currMicUserArea.findViewById(R.id.mic_user_video_state);
        if (UserManager.isCurrentUser(speaker.getId())) {
            // The toggle passes the opposite of the speaker's video flag as read at click time,
            // not when the listener was set.
            videoView.setOnClickListener(v -> {
                ((MicPresenter) presenter).toggleVideoCapture(!speaker.isVideoOpen());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            // Other users' icons get their listener cleared, so tapping them does nothing.
            videoView.setOnClickListener(null);
        }
    }

    @Override
    public void onMyMicChanged(int state) {
        // Redraws micStatusBtn for the new state through MicViewHelper, passing the presenter
        // along.
        MicViewHelper.updateMicStatusButton(micStatusBtn, state, presenter);
    }

}
