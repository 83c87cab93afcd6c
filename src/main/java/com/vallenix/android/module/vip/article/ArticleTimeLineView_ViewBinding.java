/*
 * Looks up the recycler_view child of source and stores it in the target's recyclerView, throwing
 * if it is missing or not a RecyclerView. No reference to the target is kept, and unbind does
 * nothing.
 */
package com.vallenix.android.module.vip.article;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.vip.R;

import butterknife.internal.Utils;

public class ArticleTimeLineView_ViewBinding implements Unbinder {
    @UiThread
    public ArticleTimeLineView_ViewBinding(ArticleTimeLineView target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
