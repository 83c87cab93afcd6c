/*
 * Looks up the bottom bar's four views in a source view by id and assigns them to the matching
 * fields of a LiveBottomBarView. A lookup fails when an id is missing or its view has the wrong
 * type.
 */
package com.vallenix.android.module.video.refact.webrtc.explore.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;

import butterknife.internal.Utils;

public class LiveBottomBarView_ViewBinding implements Unbinder {

    /**
     * No reference to target is kept, so unbind has nothing to clear.
     */
    @UiThread
    public LiveBottomBarView_ViewBinding(LiveBottomBarView target, View source) {
        target.timeView = Utils.findRequiredViewAsType(source, R.id.bottom_bar_time, "field 'timeView'", TextView.class);
        target.pageNumView = Utils.findRequiredViewAsType(source, R.id.bottom_bar_page_num, "field 'pageNumView'", TextView.class);
        target.orientationSwitchView = Utils.findRequiredViewAsType(source, R.id.bottom_bar_orientation_switch,
                "field 'orientationSwitchView'", ImageView.class);
        target.fullScreenSwitchView = Utils.findRequiredViewAsType(source, R.id.bottom_bar_full_screen_switch,
                "field 'fullScreenSwitchView'", ImageView.class);
    }

    @Override
    public void unbind() {

    }
}
