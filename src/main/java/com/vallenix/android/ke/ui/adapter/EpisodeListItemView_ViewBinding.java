/*
 * Fills the view fields of an EpisodeListItemView from an inflated item layout, and clears them
 * again on unbind. The constructor looks up twenty child views by resource id and writes each into
 * the matching field of the target, casting where a concrete type is needed. unbind then nulls
 * those same fields and drops the target. The binding keeps the target between the two calls, so
 * unbind works only once per construction.
 */
package com.vallenix.android.ke.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ke.R;
import com.vallenix.android.ui.RatingBar;

import butterknife.internal.Utils;

public class EpisodeListItemView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value is how unbind detects that the fields
     * were already cleared.
     */
    public EpisodeListItemView target;

    /**
     * Must run on the UI thread. Each lookup searches the given root view for an id and throws an
     * IllegalStateException naming the quoted field when the id is absent. The AsType lookups also
     * fail when the found view is not of the requested class. Views needed only as a plain View,
     * such as the mask and tab views, skip the cast.
     */
    @UiThread
    public EpisodeListItemView_ViewBinding(EpisodeListItemView episodeListItemView, View view) {
        this.target = episodeListItemView;
        episodeListItemView.avatarImageView = Utils.findRequiredViewAsType(view, R.id.episode_teacher_avatar, "field 'avatarImageView'", ImageView.class);
        episodeListItemView.downloadedStatusView = Utils.findRequiredView(view, R.id.episode_downloaded_status, "field 'downloadedStatusView'");
        episodeListItemView.titleView = Utils.findRequiredViewAsType(view, R.id.episode_title, "field 'titleView'", TextView.class);
        episodeListItemView.scoreInfoGroup = Utils.findRequiredViewAsType(view, R.id.score_info_group, "field 'scoreInfoGroup'", ViewGroup.class);
        episodeListItemView.scoreBar = Utils.findRequiredViewAsType(view, R.id.episode_score_bar, "field 'scoreBar'", RatingBar.class);
        episodeListItemView.scoreTextView = Utils.findRequiredViewAsType(view, R.id.episode_score_text, "field 'scoreTextView'", TextView.class);
        episodeListItemView.progressArea = Utils.findRequiredViewAsType(view, R.id.episode_item_progress_area, "field 'progressArea'", ViewGroup.class);
        episodeListItemView.watchProgressView = Utils.findRequiredViewAsType(view, R.id.watch_progress, "field 'watchProgressView'", TextView.class);
        episodeListItemView.teacherNameView = Utils.findRequiredViewAsType(view, R.id.episode_teacher_name, "field 'teacherNameView'", TextView.class);
        episodeListItemView.timeView = Utils.findRequiredViewAsType(view, R.id.episode_time, "field 'timeView'", TextView.class);
        episodeListItemView.maskView = Utils.findRequiredView(view, R.id.episode_mask, "field 'maskView'");
        episodeListItemView.commentTab = Utils.findRequiredView(view, R.id.episode_comment_tab, "field 'commentTab'");
        episodeListItemView.commentNumView = Utils.findRequiredViewAsType(view, R.id.episode_comment_tab_desc, "field 'commentNumView'", TextView.class);
        episodeListItemView.commentMaskView = Utils.findRequiredView(view, R.id.episode_comment_tab_mask, "field 'commentMaskView'");
        episodeListItemView.materialTab = Utils.findRequiredView(view, R.id.episode_material_tab, "field 'materialTab'");
        episodeListItemView.materialStatusIcon = Utils.findRequiredViewAsType(view, R.id.episode_material_tab_icon, "field 'materialStatusIcon'", ImageView.class);
        episodeListItemView.materialStatusView = Utils.findRequiredViewAsType(view, R.id.episode_material_tab_desc, "field 'materialStatusView'", TextView.class);
        episodeListItemView.materialMaskView = Utils.findRequiredView(view, R.id.episode_material_tab_mask, "field 'materialMaskView'");
        episodeListItemView.dividerView = Utils.findRequiredView(view, R.id.episode_item_divider, "field 'dividerView'");
        episodeListItemView.tagXianXia = Utils.findRequiredViewAsType(view, R.id.tag_xianxia, "field 'tagXianXia'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // The target reference is cleared before the fields, so a second call, even after this one
        // has finished, hits the check below and throws instead of nulling fields again.
        EpisodeListItemView episodeListItemView = this.target;
        if (episodeListItemView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulls the same twenty fields the constructor set, so the item view stops holding its
        // child views; using any of them afterwards needs a new binding.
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
