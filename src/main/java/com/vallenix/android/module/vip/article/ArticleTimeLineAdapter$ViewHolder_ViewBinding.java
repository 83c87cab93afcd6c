/*
 * Assigns the divider, title and selection-marker views of an ArticleTimeLineAdapter.ViewHolder
 * from its row view and nulls them on unbind. All three ids are required, and title must be a
 * TextView. After the first unbind, a second call throws.
 */
package com.vallenix.android.module.vip.article;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.vip.R;

import butterknife.internal.Utils;

public class ArticleTimeLineAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ArticleTimeLineAdapter.ViewHolder target;

    @UiThread
    public ArticleTimeLineAdapter$ViewHolder_ViewBinding(ArticleTimeLineAdapter.ViewHolder target, View source) {
        this.target = target;

        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.isSelect = Utils.findRequiredView(source, R.id.is_select, "field 'isSelect'");
    }

    @Override
    public void unbind() {
        ArticleTimeLineAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.divider = null;
        target.title = null;
        target.isSelect = null;
    }
}
