/*
 * Looks up the video row's views for its holder: the title, the expand icon, the wrapper that icon
 * toggles, the player view and the loading indicator. The holder's constructor calls methods on
 * video and expend straight after this, so those calls depend on the lookups running first.
 */
package com.vallenix.android.module.interview_jams.prepare;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.videoplayer.FbVideoPlayerView;

import butterknife.internal.Utils;

public class PrepareListAdapter$VideoViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public PrepareListAdapter$VideoViewHolder_ViewBinding(PrepareListAdapter.VideoViewHolder videoViewHolder, View view) {
        videoViewHolder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        videoViewHolder.expend = Utils.findRequiredViewAsType(view, R.id.expend_icon, "field 'expend'", ImageView.class);
        videoViewHolder.viewWrapper = Utils.findRequiredView(view, R.id.video_wrapper, "field 'viewWrapper'");
        // Cast to FbVideoPlayerView so the holder can call setVideo and getCoverView.
        videoViewHolder.video = Utils.findRequiredViewAsType(view, R.id.video, "field 'video'", FbVideoPlayerView.class);
        videoViewHolder.loading = Utils.findRequiredView(view, R.id.loading, "field 'loading'");
    }

    @Override
    public void unbind() {
    }
}
