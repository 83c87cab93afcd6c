/*
 * Wraps a ZhaokaoView as a RecyclerView item. The constructor inflates the holder layout and binds
 * the zhaokaoView field from it. bind and showLightDivider just pass through to that view.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.R;

import unnamed.ArticleActions;

/**
 * 招考文章列表 ViewHolder
 */
public class ZhaokaoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.zhaokao_view)
    public ZhaokaoView zhaokaoView;

    public ZhaokaoViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds item views itself. The parent is still
        // passed so the layout params are resolved against it.
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.moment_zhaokao_item_view_holder, parent, false));
        ButterKnife.bind(this, this.itemView);
    }

    public void bind(Article article, ArticleActions actions, boolean isLight) {
        zhaokaoView.bind(article, actions, isLight);
    }

    public void showLightDivider() {
        zhaokaoView.showLightDivider();
    }
}
