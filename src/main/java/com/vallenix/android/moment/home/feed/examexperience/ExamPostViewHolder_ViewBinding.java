/*
 * Fills ExamPostViewHolder's user info and content fields from the item view; unbind keeps no
 * target and clears nothing.
 */
package com.vallenix.android.moment.home.feed.examexperience;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.PostUserInfoView;

import butterknife.internal.Utils;

public class ExamPostViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public ExamPostViewHolder_ViewBinding(ExamPostViewHolder examPostViewHolder, View view) {
        // Each lookup throws if its id is absent or the view has another class, so the layout must
        // contain both views.
        examPostViewHolder.postUserInfoView = Utils.findRequiredViewAsType(view, R.id.post_userinfo_view, "field 'postUserInfoView'", PostUserInfoView.class);
        examPostViewHolder.postContentView = Utils.findRequiredViewAsType(view, R.id.post_content_view, "field 'postContentView'", ExamPostContentView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
