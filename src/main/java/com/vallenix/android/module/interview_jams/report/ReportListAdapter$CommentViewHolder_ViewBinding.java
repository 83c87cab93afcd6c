/*
 * Binds the thirteen views CommentViewHolder uses from its comment row into the holder's public
 * fields. These are the factor list, the comment text and image grid, advice, cover, tag, detail
 * label, recommended-image grid, hint and content group. The holder's constructor calls
 * ButterKnife.bind, which finds this class by name. The holder then sets up its recyclers,
 * decorations and listeners on these fields, so all of them must be assigned by then.
 */
package com.vallenix.android.module.interview_jams.report;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_jams.R;
import com.joooonho.SelectableRoundedImageView;

import butterknife.internal.Utils;

public class ReportListAdapter$CommentViewHolder_ViewBinding implements Unbinder {
    /**
     * Every lookup runs before the holder touches its recyclers. A missing ID makes the required
     * lookup throw instead of leaving a null field that the holder's constructor would hit later.
     */
    @UiThread
    public ReportListAdapter$CommentViewHolder_ViewBinding(ReportListAdapter.CommentViewHolder commentViewHolder, View view) {
        commentViewHolder.title = Utils.findRequiredViewAsType(view, R.id.block_title, "field 'title'", TextView.class);
        commentViewHolder.avatar = Utils.findRequiredViewAsType(view, R.id.avatar, "field 'avatar'", SelectableRoundedImageView.class);
        commentViewHolder.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        commentViewHolder.commentRecycler = Utils.findRequiredViewAsType(view, R.id.content_type_list, "field 'commentRecycler'", RecyclerView.class);
        commentViewHolder.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", TextView.class);
        commentViewHolder.commentImageRecycler = Utils.findRequiredViewAsType(view, R.id.content_image_list, "field 'commentImageRecycler'", RecyclerView.class);
        commentViewHolder.advice = Utils.findRequiredViewAsType(view, R.id.advice, "field 'advice'", TextView.class);
        // cover and tag are kept as plain Views because the holder only changes their visibility.
        commentViewHolder.contentCover = Utils.findRequiredView(view, R.id.cover, "field 'contentCover'");
        commentViewHolder.tag = Utils.findRequiredView(view, R.id.tag, "field 'tag'");
        commentViewHolder.viewDetail = Utils.findRequiredViewAsType(view, R.id.view_detail, "field 'viewDetail'", TextView.class);
        commentViewHolder.imageRecycler = Utils.findRequiredViewAsType(view, R.id.image_list, "field 'imageRecycler'", RecyclerView.class);
        commentViewHolder.hint = Utils.findRequiredViewAsType(view, R.id.hint, "field 'hint'", TextView.class);
        commentViewHolder.contentViews = Utils.findRequiredViewAsType(view, R.id.content_views, "field 'contentViews'", Group.class);
    }

    @Override
    public void unbind() {
    }
}
