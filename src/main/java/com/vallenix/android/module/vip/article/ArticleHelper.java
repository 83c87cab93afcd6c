/*
 * Static helpers for morning read articles: routing to an article's detail page, telling whether
 * an article is old enough, and choosing between playing audio and offering a membership.
 * AudioHolderForMemberCenter is the view holder that shows one article's title.
 */
package com.vallenix.android.module.vip.article;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.module.vip.R;
import com.vallenix.android.module.vip.article.data.ArticleListBean;
import com.vallenix.android.module.vip.rights.adapter.Rights;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.vip.rights.adapter.RightsUtils;

import unnamed.AudioPlayItem;
import unnamed.AudioPlayerManager;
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
        // Without a summary there is no id to route to, so the call does nothing.
        if (article == null || article.getArticleSummary() == null) {
            return;
        }
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        // The id is formatted into the path with %s; for example, id 42 opens
        // /moment/article/detail/42.
        builder.setPath(String.format("/moment/article/detail/%s", article.getArticleSummary().getId()));
        if (rights != null) {
            // Added only when rights is given. openArticle passes null, so its route carries no
            // memberTypeName.
            builder.addParam("memberTypeName", rights.getMemberTypeName());
        }
        Router.getInstance().open(context, builder.build());
    }

    public static void openArticle(FbActivity activity, ArticleListBean article) {
        openArticleWithRights(activity, article, null);
    }

    /**
     * Articles issued at least seven days ago; non-members may listen to these.
     */
    public static boolean isIssuedSevenDaysAgo(ArticleListBean article) {
        if (article == null || article.getArticleSummary() == null) {
            return false;
        }
        // 7 * 24 * 60 * 60 * 1000 is 604,800,000 ms, and the issue time is subtracted from
        // currentTimeMillis as milliseconds. So an article issued exactly seven days ago counts,
        // and one with an issue time in the future never does.
        return System.currentTimeMillis() - article.getArticleSummary().getIssueTime() >= 7 * 24 * 60 * 60 * 1000L;
    }

    /**
     * Members and articles open for audition are played; anyone else is asked to become a member
     * of the article's member type.
     */
    public static void playOrPromptMember(FbActivity activity, AudioPlayItem audio, boolean hasAudition, boolean isMember,
                                          int memberType, long articleId) {
        // Either flag is enough; playback then starts and no dialog is shown.
        if (isMember || hasAudition) {
            AudioPlayerManager.getInstance().play(activity, audio, 0);
            return;
        }
        new AlertDialog.AlertBuilder(activity)
                .setManager(activity.getDialogManager())
                .setMessage("开通会员即可收听全部音频")
                .setPositiveText("开通会员")
                .setNegativeText("取消")
                .setCallback(new AlertDialog.AlertButtonCallback() {
                    @Override
                    public void onPositiveClick() {
                        // The pay source names the article; for example, articleId 42 gives
                        // morning_read_42.
                        RightsUtils.openMemberPay(activity, memberType, "morning_read_" + articleId);
                    }
                })
                .build()
                .show();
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
            // titleView is null when the item layout has no view with R.id.title, and binding then
            // does nothing. A null article or summary shows an empty title.
            if (titleView != null) {
                titleView.setText(summary != null ? summary.getTitle() : "");
            }
        }
    }
}
