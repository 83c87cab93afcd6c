/*
 * RecyclerView holder form of the exam article item: it inflates the same item layout as
 * ExamArticleView, binds its user info and content views, and fills them in bindArticle.
 */
package com.vallenix.android.moment.home.feed.examexperience;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.ArticleUserInfoView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ArticleActions;

public class ExamArticleViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.article_userinfo_view)
    public ArticleUserInfoView articleUserinfoView;
    @BindView(R.id.article_content_view)
    public ExamArticleContentView articleContentView;

    public ExamArticleViewHolder(ViewGroup viewGroup) {
        // Inflates against the parent without attaching, since RecyclerView attaches the item view
        // itself; binding to itemView then fills the two fields.
        super(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.moment_exam_article_item_view, viewGroup, false));
        ButterKnife.bind(this, itemView);
    }

    public void bindArticle(final Article article, final ArticleActions actions) {
        if (article == null) {
            return;
        }
        articleUserinfoView.bind(article, actions);
        articleContentView.showContent(article);
        // The listener goes on itemView and is replaced on each bind. A null article returns
        // earlier and leaves the old listener in place.
        itemView.setOnClickListener(view -> {
            if (actions != null && actions.itemClickCallback != null) {
                actions.itemClickCallback.apply(article);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

}
