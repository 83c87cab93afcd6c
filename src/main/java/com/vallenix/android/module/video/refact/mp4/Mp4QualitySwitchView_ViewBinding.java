/*
 * ButterKnife binding for Mp4QualitySwitchView: it looks up the quality list container by id,
 * throws if the view is missing or not a LinearLayout, and its unbind does nothing.
 */
package com.vallenix.android.module.video.refact.mp4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;

import butterknife.internal.Utils;

public class Mp4QualitySwitchView_ViewBinding implements Unbinder {
    @UiThread
    public Mp4QualitySwitchView_ViewBinding(Mp4QualitySwitchView fragment, View source) {
        fragment.qualityListContainer = Utils.findRequiredViewAsType(source, R.id.quality_list, "field 'qualityListContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {

    }
}
