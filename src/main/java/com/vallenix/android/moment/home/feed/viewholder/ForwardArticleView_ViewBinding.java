/*
 * Binds the forwarded card's content field and clears it again on unbind.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import butterknife.internal.Utils;

public class ForwardArticleView_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the field; it becomes null after the first unbind.
     */
    public ForwardArticleView target;

    @UiThread
    public ForwardArticleView_ViewBinding(ForwardArticleView target, View source) {
        this.target = target;

        // The typed lookup throws if the id is missing or the view is not the forwarded content
        // view class.
        target.forwardArticleContentView = Utils.findRequiredViewAsType(source, R.id.forward_article_content_view, "field 'forwardArticleContentView'", ForwardArticleContentView.class);
    }

    @Override
    public void unbind() {
        ForwardArticleView target = this.target;
        // A second unbind throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the card no longer holds the content view.
        target.forwardArticleContentView = null;
    }
}
