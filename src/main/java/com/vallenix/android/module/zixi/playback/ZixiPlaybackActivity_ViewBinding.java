/*
 * Binds the activity's usersView and videoView by id from a root view and keeps the activity as
 * the target. unbind clears both fields and the target, and calling it a second time throws.
 */
package com.vallenix.android.module.zixi.playback;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.zixi.R;
import com.vallenix.android.videoplayer.FbVideoView;

import butterknife.internal.Utils;

public class ZixiPlaybackActivity_ViewBinding implements Unbinder {
    public ZixiPlaybackActivity target;

    @UiThread
    public ZixiPlaybackActivity_ViewBinding(ZixiPlaybackActivity target, View source) {
        this.target = target;

        // The quoted field description is used only in the error raised when the view is missing
        // or has the wrong type.
        target.usersView = Utils.findRequiredViewAsType(source, R.id.users, "field 'usersView'", RecyclerView.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.player, "field 'videoView'", FbVideoView.class);
    }

    @Override
    public void unbind() {
        ZixiPlaybackActivity target = this.target;
        // target is nulled below, so a repeated unbind fails here instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.usersView = null;
        target.videoView = null;
    }
}
