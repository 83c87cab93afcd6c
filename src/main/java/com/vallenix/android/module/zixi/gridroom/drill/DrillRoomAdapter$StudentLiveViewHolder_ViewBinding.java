/*
 * Binds the student tile's views by id onto a DrillRoomAdapter.StudentLiveViewHolder. Each
 * findRequiredView call fails at bind time if the id is missing from the layout or the view has
 * the wrong type, so the layout must contain all seven views. unbind does nothing, so the holder's
 * fields keep their views.
 */
package com.vallenix.android.module.zixi.gridroom.drill;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.video.view.AudioVolumeView;
import com.vallenix.android.module.zixi.R;

import butterknife.internal.Utils;

public class DrillRoomAdapter$StudentLiveViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public DrillRoomAdapter$StudentLiveViewHolder_ViewBinding(DrillRoomAdapter.StudentLiveViewHolder viewHolder, View view) {
        viewHolder.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        viewHolder.avatar = Utils.findRequiredViewAsType(view, R.id.avatar, "field 'avatar'", ImageView.class);
        viewHolder.hint = Utils.findRequiredViewAsType(view, R.id.hint, "field 'hint'", TextView.class);
        viewHolder.praise = Utils.findRequiredViewAsType(view, R.id.praise, "field 'praise'", TextView.class);
        viewHolder.more = Utils.findRequiredView(view, R.id.more, "field 'more'");
        viewHolder.ready = Utils.findRequiredView(view, R.id.ready, "field 'ready'");
        viewHolder.audioVolume = Utils.findRequiredViewAsType(view, R.id.audio_volume, "field 'audioVolume'", AudioVolumeView.class);
    }

    @Override
    public void unbind() {
    }
}
