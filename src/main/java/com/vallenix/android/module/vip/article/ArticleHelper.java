package com.vallenix.android.module.vip.article;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.module.vip.R;
import com.vallenix.android.module.vip.article.data.ArticleListBean;
import com.vallenix.android.module.vip.rights.adapter.Rights;

import unnamed.RouteRequest;
import unnamed.Router;

public final class ArticleHelper {

    private ArticleHelper() {
    }

    /**
     * Opens the article; the rights' member type name goes along so the page can tell where it
     * was opened from.
     */
    public static void openArticleWithRights(Context context, ArticleListBean article, Rights rights) {
        if (article == null || article.getArticleSummary() == null) {
            return;
        }
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath(String.format("/moment/article/detail/%s", article.getArticleSummary().getId()));
        if (rights != null) {
            builder.addParam("memberTypeName", rights.getMemberTypeName());
        }
        Router.getInstance().open(context, builder.build());
    }

    /**
     * The morning read card of the member center: the article's title and a play button.
     */
    public static class AudioHolderForMemberCenter extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public AudioHolderForMemberCenter(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
        }

        public void bindData(ArticleListBean article) {
            Article summary = article != null ? article.getArticleSummary() : null;
            if (titleView != null) {
                titleView.setText(summary != null ? summary.getTitle() : "");
            }
        }
    }
}
