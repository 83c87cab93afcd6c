package com.vallenix.android.ke.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ke.R;
import com.vallenix.android.ui.RatingBar;

import unnamed.ViewFinder;

/**
 * Binds the views of an EpisodeListItemView to its fields by resource id, and clears them again in
 * unbind. Each field name here must match a field on the target view, since the assignments are
 * direct.
 */
public class EpisodeListItemView_ViewBinding implements Unbinder {
    public EpisodeListItemView target;

    @UiThread
    public EpisodeListItemView_ViewBinding(EpisodeListItemView episodeListItemView, View view) {
        this.target = episodeListItemView;
        // Fields needing a concrete type go through ViewFinder.d with the expected class; plain
        // View fields use ViewFinder.c. The quoted field name is passed along for the lookup's
        // messages.
        episodeListItemView.avatarImageView = ViewFinder.d(view, R.id.episode_teacher_avatar, "field 'avatarImageView'", ImageView.class);
        episodeListItemView.downloadedStatusView = ViewFinder.c(view, R.id.episode_downloaded_status, "field 'downloadedStatusView'");
        episodeListItemView.titleView = ViewFinder.d(view, R.id.episode_title, "field 'titleView'", TextView.class);
        episodeListItemView.scoreInfoGroup = ViewFinder.d(view, R.id.score_info_group, "field 'scoreInfoGroup'", ViewGroup.class);
        episodeListItemView.scoreBar = ViewFinder.d(view, R.id.episode_score_bar, "field 'scoreBar'", RatingBar.class);
        episodeListItemView.scoreTextView = ViewFinder.d(view, R.id.episode_score_text, "field 'scoreTextView'", TextView.class);
        episodeListItemView.progressArea = ViewFinder.d(view, R.id.episode_item_progress_area, "field 'progressArea'", ViewGroup.class);
        episodeListItemView.watchProgressView = ViewFinder.d(view, R.id.watch_progress, "field 'watchProgressView'", TextView.class);
        episodeListItemView.teacherNameView = ViewFinder.d(view, R.id.episode_teacher_name, "field 'teacherNameView'", TextView.class);
        episodeListItemView.timeView = ViewFinder.d(view, R.id.episode_time, "field 'timeView'", TextView.class);
        episodeListItemView.maskView = ViewFinder.c(view, R.id.episode_mask, "field 'maskView'");
        episodeListItemView.commentTab = ViewFinder.c(view, R.id.episode_comment_tab, "field 'commentTab'");
        episodeListItemView.commentNumView = ViewFinder.d(view, R.id.episode_comment_tab_desc, "field 'commentNumView'", TextView.class);
        episodeListItemView.commentMaskView = ViewFinder.c(view, R.id.episode_comment_tab_mask, "field 'commentMaskView'");
        episodeListItemView.materialTab = ViewFinder.c(view, R.id.episode_material_tab, "field 'materialTab'");
        episodeListItemView.materialStatusIcon = ViewFinder.d(view, R.id.episode_material_tab_icon, "field 'materialStatusIcon'", ImageView.class);
        episodeListItemView.materialStatusView = ViewFinder.d(view, R.id.episode_material_tab_desc, "field 'materialStatusView'", TextView.class);
        episodeListItemView.materialMaskView = ViewFinder.c(view, R.id.episode_material_tab_mask, "field 'materialMaskView'");
        episodeListItemView.dividerView = ViewFinder.c(view, R.id.episode_item_divider, "field 'dividerView'");
        episodeListItemView.tagXianXia = ViewFinder.d(view, R.id.tag_xianxia, "field 'tagXianXia'", ImageView.class);
    }

    /**
     * Clears every bound field so the view no longer holds its children. A second call throws,
     * because target is set to null on the first.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        EpisodeListItemView episodeListItemView = this.target;
        if (episodeListItemView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields so that a repeated unbind is detected by the null
        // check above.
        this.target = null;
        episodeListItemView.avatarImageView = null;
        episodeListItemView.downloadedStatusView = null;
        episodeListItemView.titleView = null;
        episodeListItemView.scoreInfoGroup = null;
        episodeListItemView.scoreBar = null;
        episodeListItemView.scoreTextView = null;
        episodeListItemView.progressArea = null;
        episodeListItemView.watchProgressView = null;
        episodeListItemView.teacherNameView = null;
        episodeListItemView.timeView = null;
        episodeListItemView.maskView = null;
        episodeListItemView.commentTab = null;
        episodeListItemView.commentNumView = null;
        episodeListItemView.commentMaskView = null;
        episodeListItemView.materialTab = null;
        episodeListItemView.materialStatusIcon = null;
        episodeListItemView.materialStatusView = null;
        episodeListItemView.materialMaskView = null;
        episodeListItemView.dividerView = null;
        episodeListItemView.tagXianXia = null;
    }
}
