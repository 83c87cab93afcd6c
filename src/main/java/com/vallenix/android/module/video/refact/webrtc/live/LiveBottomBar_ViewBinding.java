/*
 * Assigns the bar's five views from the inflated layout when ButterKnife.bind runs on a
 * LiveBottomBar, which ButterKnife matches to this class by its name.
 */
package com.vallenix.android.module.video.refact.webrtc.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;

import butterknife.internal.Utils;

public class LiveBottomBar_ViewBinding implements Unbinder {
    @UiThread
    public LiveBottomBar_ViewBinding(LiveBottomBar target, View rootView) {
        // Each lookup throws if the ID is missing or the view has another type; the quoted field
        // name goes into that error message.
        target.timeView = Utils.findRequiredViewAsType(rootView, R.id.bottom_bar_time, "field 'timeView'", TextView.class);
        target.pageNumView = Utils.findRequiredViewAsType(rootView, R.id.bottom_bar_page_num, "field 'pageNumView'", TextView.class);
        target.videoSwitchView = Utils.findRequiredViewAsType(rootView, R.id.bottom_bar_video_switch, "field 'videoSwitchView'", ImageView.class);
        target.orientationSwitchView = Utils.findRequiredViewAsType(rootView, R.id.bottom_bar_orientation_switch, "field 'orientationSwitchView'", ImageView.class);
        target.fullScreenSwitchView = Utils.findRequiredViewAsType(rootView, R.id.bottom_bar_full_screen_switch, "field 'fullScreenSwitchView'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
