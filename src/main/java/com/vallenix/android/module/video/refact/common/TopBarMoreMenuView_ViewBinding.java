/*
 * Fills the four @BindView fields of TopBarMoreMenuView from the inflated menu, in the class shape
 * that ButterKnife.bind looks up. Each lookup throws if the id is missing or has the wrong type,
 * and unbind does nothing, so the fields keep their views.
 */
package com.vallenix.android.module.video.refact.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;
import butterknife.internal.Utils;

public class TopBarMoreMenuView_ViewBinding implements Unbinder {
    @UiThread
    public TopBarMoreMenuView_ViewBinding(TopBarMoreMenuView target, View source) {
        target.menuArea = Utils.findRequiredViewAsType(source, R.id.menu_area, "field 'menuArea'", ViewGroup.class);
        target.volumeSeekBar = Utils.findRequiredViewAsType(source, R.id.menu_volume_seek_bar, "field 'volumeSeekBar'", SeekBar.class);
        target.brightnessBar = Utils.findRequiredViewAsType(source, R.id.menu_brightness_seek_bar, "field 'brightnessBar'", SeekBar.class);
        target.complainArea = Utils.findRequiredView(source, R.id.menu_complain_area, "field 'complainArea'");
    }

    @Override
    public void unbind() {

    }
}
