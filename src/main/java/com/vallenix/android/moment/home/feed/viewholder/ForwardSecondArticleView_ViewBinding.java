/*
 * Binds the content field of the second-level article card and clears it on unbind.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import butterknife.internal.Utils;

public class ForwardSecondArticleView_ViewBinding implements Unbinder {
    /**
     * Held only for unbind; it turns null once the bindings are cleared.
     */
    public ForwardSecondArticleView target;

    @UiThread
    public ForwardSecondArticleView_ViewBinding(ForwardSecondArticleView target, View source) {
        this.target = target;

        // Throws if the layout has no such id or the view there is not an ArticleContentView.
        target.articleContentView = Utils.findRequiredViewAsType(source, R.id.article_content_view, "field 'articleContentView'", ArticleContentView.class);
    }

    @Override
    public void unbind() {
        ForwardSecondArticleView target = this.target;
        // Calling unbind twice throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.articleContentView = null;
    }
}
