/*
 * Fills the fourteen annotated view fields of a HistoryEpisodeView from its inflated layout and
 * clears them on unbind; this is the binding that ButterKnife.bind(this) in
 * HistoryEpisodeView.initLayout creates for that class. The constructor writes each field from a
 * lookup in the given root. unbind nulls the same fourteen fields and the target, and works once
 * per binding.
 */
package com.vallenix.android.ke.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ke.R;

import butterknife.internal.Utils;

public class HistoryEpisodeView_ViewBinding implements Unbinder {
    /**
     * Holds the bound view until unbind and is null afterwards, which makes a second unbind throw.
     */
    public HistoryEpisodeView target;

    /**
     * Throws an IllegalStateException naming the quoted field when an id is missing from the root,
     * or, for the AsType lookups, when the view has another class. Fields are written in order, so
     * a failure part way leaves the earlier ones already set.
     */
    @UiThread
    public HistoryEpisodeView_ViewBinding(HistoryEpisodeView historyEpisodeView, View view) {
        this.target = historyEpisodeView;
        historyEpisodeView.labelBar = Utils.findRequiredViewAsType(view, R.id.label_bar, "field 'labelBar'", ViewGroup.class);
        historyEpisodeView.paddingView = Utils.findRequiredView(view, R.id.padding_view, "field 'paddingView'");
        historyEpisodeView.labelView = Utils.findRequiredViewAsType(view, R.id.label, "field 'labelView'", TextView.class);
        historyEpisodeView.episodeContentContainer = Utils.findRequiredViewAsType(view, R.id.episode_content_container, "field 'episodeContentContainer'", ViewGroup.class);
        historyEpisodeView.avatarView = Utils.findRequiredViewAsType(view, R.id.avatar, "field 'avatarView'", ImageView.class);
        historyEpisodeView.episodeNameView = Utils.findRequiredViewAsType(view, R.id.episode_name, "field 'episodeNameView'", TextView.class);
        historyEpisodeView.teacherNameView = Utils.findRequiredViewAsType(view, R.id.teacher_name, "field 'teacherNameView'", TextView.class);
        historyEpisodeView.watchProgressView = Utils.findRequiredViewAsType(view, R.id.watch_progress, "field 'watchProgressView'", TextView.class);
        historyEpisodeView.lectureNameBar = Utils.findRequiredViewAsType(view, R.id.lecture_name_bar, "field 'lectureNameBar'", ViewGroup.class);
        historyEpisodeView.tagView = Utils.findRequiredViewAsType(view, R.id.tag, "field 'tagView'", TextView.class);
        historyEpisodeView.lectureNameView = Utils.findRequiredViewAsType(view, R.id.lecture_name, "field 'lectureNameView'", TextView.class);
        historyEpisodeView.materialContainer = Utils.findRequiredViewAsType(view, R.id.material_container, "field 'materialContainer'", ViewGroup.class);
        historyEpisodeView.materialIcon = Utils.findRequiredViewAsType(view, R.id.material_icon, "field 'materialIcon'", ImageView.class);
        historyEpisodeView.materialStatusView = Utils.findRequiredViewAsType(view, R.id.material_status, "field 'materialStatusView'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Drops the target before nulling fields, so a repeated call throws rather than acting on
        // a view it no longer tracks.
        HistoryEpisodeView historyEpisodeView = this.target;
        if (historyEpisodeView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Same fourteen fields as the constructor sets; methods such as bindEpisode, which read
        // these fields, need a new binding before they run again.
        historyEpisodeView.labelBar = null;
        historyEpisodeView.paddingView = null;
        historyEpisodeView.labelView = null;
        historyEpisodeView.episodeContentContainer = null;
        historyEpisodeView.avatarView = null;
        historyEpisodeView.episodeNameView = null;
        historyEpisodeView.teacherNameView = null;
        historyEpisodeView.watchProgressView = null;
        historyEpisodeView.lectureNameBar = null;
        historyEpisodeView.tagView = null;
        historyEpisodeView.lectureNameView = null;
        historyEpisodeView.materialContainer = null;
        historyEpisodeView.materialIcon = null;
        historyEpisodeView.materialStatusView = null;
    }
}
