/*
 * Builds one browse-history row for an article. The constructor inflates the row layout and binds
 * its two child views by id. bind then fills those views from an Article and wires the row's tap.
 * A tap goes to the optional item callback in ArticleActions and is then reported to the Sensors
 * analytics click tracker.
 */
package com.vallenix.android.moment.post.homepage.browsehistory.article;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.ArticleContentView;
import com.vallenix.android.moment.home.feed.viewholder.ArticleUserInfoView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ArticleActions;

public class BrowseArticleViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.article_userinfo_view)
    public ArticleUserInfoView articleUserinfoView;
    @BindView(R.id.article_content_view)
    public ArticleContentView articleContentView;

    public BrowseArticleViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_browse_article_item_view, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * A null article returns before any child view is touched. Otherwise the user-info view also
     * gets the actions, while the content view receives only the article.
     */
    public void bind(Article article, ArticleActions articleActions) {
        if (article == null) {
            return;
        }
        articleUserinfoView.bind(article, articleActions);
        articleContentView.showContent(article);
        itemView.setOnClickListener(view -> {
            if (articleActions.itemClickCallback != null) {
                articleActions.itemClickCallback.apply(article);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
}
