/*
 * Wires ExamArticleView's three view fields and keeps the view as target so unbind can null them
 * later.
 */
package com.vallenix.android.moment.home.feed.examexperience;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.ArticleUserInfoView;

import butterknife.internal.Utils;

public class ExamArticleView_ViewBinding implements Unbinder {
    public ExamArticleView target;

    @UiThread
    public ExamArticleView_ViewBinding(ExamArticleView examArticleView, View view) {
        this.target = examArticleView;
        // container is looked up as a plain View with no type check, while the other two are cast
        // to their classes.
        examArticleView.container = Utils.findRequiredView(view, R.id.container, "field 'container'");
        examArticleView.articleUserinfoView = Utils.findRequiredViewAsType(view, R.id.article_userinfo_view, "field 'articleUserinfoView'", ArticleUserInfoView.class);
        examArticleView.articleContentView = Utils.findRequiredViewAsType(view, R.id.article_content_view, "field 'articleContentView'", ExamArticleContentView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ExamArticleView examArticleView = this.target;
        // The first unbind clears target and all three fields; a second call finds target null and
        // throws IllegalStateException.
        if (examArticleView != null) {
            this.target = null;
            examArticleView.container = null;
            examArticleView.articleUserinfoView = null;
            examArticleView.articleContentView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
