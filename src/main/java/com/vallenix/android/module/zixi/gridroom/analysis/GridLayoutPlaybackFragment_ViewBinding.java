/*
 * Binds two views of the playback grid fragment after the base bindings run: inputWrapper as a
 * plain View and bottomWrapper as a ViewGroup, each of which must exist in the source layout.
 */
package com.vallenix.android.module.zixi.gridroom.analysis;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import com.vallenix.android.module.zixi.R;
import com.vallenix.android.module.zixi.gridroom.base.RoomBaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class GridLayoutPlaybackFragment_ViewBinding extends RoomBaseFragment_ViewBinding {
    @UiThread
    public GridLayoutPlaybackFragment_ViewBinding(GridLayoutPlaybackFragment target, View source) {
        super(target, source);
        target.inputWrapper = Utils.findRequiredView(source, R.id.input_wrapper, "field 'inputWrapper'");
        target.bottomWrapper = Utils.findRequiredViewAsType(source, R.id.video_bar_wrapper, "field 'bottomWrapper'", ViewGroup.class);
    }
}
