package com.vallenix.android.module.zixi.gridroom.drill;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.video.view.AudioVolumeView;
import com.vallenix.android.module.zixi.R;

import unnamed.ViewFinder;

/**
 * Binds the student item views by id. Each lookup is required, so a layout missing one of these
 * ids fails at bind time.
 */
public class DrillRoomAdapter$StudentLiveViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public DrillRoomAdapter$StudentLiveViewHolder_ViewBinding(DrillRoomAdapter.StudentLiveViewHolder viewHolder, View view) {
        viewHolder.name = ViewFinder.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        viewHolder.avatar = ViewFinder.findRequiredViewAsType(view, R.id.avatar, "field 'avatar'", ImageView.class);
        viewHolder.hint = ViewFinder.findRequiredViewAsType(view, R.id.hint, "field 'hint'", TextView.class);
        viewHolder.praise = ViewFinder.findRequiredViewAsType(view, R.id.praise, "field 'praise'", TextView.class);
        viewHolder.more = ViewFinder.findRequiredView(view, R.id.more, "field 'more'");
        viewHolder.ready = ViewFinder.findRequiredView(view, R.id.ready, "field 'ready'");
        viewHolder.audioVolume = ViewFinder.findRequiredViewAsType(view, R.id.audio_volume, "field 'audioVolume'", AudioVolumeView.class);
    }

    @Override
    public void unbind() {
    }
}
