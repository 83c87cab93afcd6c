/*
 * Holds one article card in a RecyclerView, made of a header row, a body and an actions row. bind
 * passes the same article and actions to each part, then makes the whole card forward taps to the
 * item click callback. recycle resets the follow button, so a reused card starts with it hidden.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.moment.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ArticleActions;

public class ArticleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.article_userinfo_view)
    public ArticleUserInfoView articleUserinfoView;

    @BindView(R.id.article_content_view)
    public ArticleContentView articleContentView;

    @BindView(R.id.article_actions_view)
    public ArticleActionsView articleActionsView;

    public ArticleViewHolder(ViewGroup parent) {
        // Inflating against the parent with attachToRoot false gives the layout parent-based
        // layout params, while leaving RecyclerView to add the view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_article_item_view, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * A null article returns before any part is touched, so the card keeps showing its previous
     * content. actions must not be null, since its callback is read without a check.
     */
    public void bind(final Article article, final ArticleActions actions) {
        if (article == null) {
            return;
        }

        articleUserinfoView.bind(article, actions);
        articleContentView.showContent(article);
        articleActionsView.bind(article, actions);

        itemView.setOnClickListener(view -> {
            if (actions.itemClickCallback != null) {
                actions.itemClickCallback.apply(article);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    public void recycle() {
        articleUserinfoView.hideFollowButton();
    }
}
