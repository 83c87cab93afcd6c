/*
 * Fills ExamArticleViewHolder's two view fields from the item view by id.
 */
package com.vallenix.android.moment.home.feed.examexperience;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.ArticleUserInfoView;

import butterknife.internal.Utils;

public class ExamArticleViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public ExamArticleViewHolder_ViewBinding(ExamArticleViewHolder examArticleViewHolder, View view) {
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, so the layout must hold both views.
        examArticleViewHolder.articleUserinfoView = Utils.findRequiredViewAsType(view, R.id.article_userinfo_view, "field 'articleUserinfoView'", ArticleUserInfoView.class);
        examArticleViewHolder.articleContentView = Utils.findRequiredViewAsType(view, R.id.article_content_view, "field 'articleContentView'", ExamArticleContentView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
