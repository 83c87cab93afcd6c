/*
 * Shows one article as a self-contained layout. It inflates the exam article item layout into
 * itself and binds the user info and content child views through ButterKnife. bindArticle fills
 * both children and installs a click handler, and the setters forward styling to the inner
 * container and the user info view.
 */
package com.vallenix.android.moment.home.feed.examexperience;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.ArticleUserInfoView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ArticleActions;

public class ExamArticleView extends FbLinearLayout {

    @BindView(R.id.container)
    public View container;
    @BindView(R.id.article_userinfo_view)
    public ArticleUserInfoView articleUserinfoView;
    @BindView(R.id.article_content_view)
    public ExamArticleContentView articleContentView;


    public ExamArticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExamArticleView(Context context) {
        super(context);
    }

    public ExamArticleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        // Inflates into this layout itself. ButterKnife.bind must run afterwards so the three
        // @BindView fields find their views; otherwise they stay null.
        inflater.inflate(R.layout.moment_exam_article_item_view, this);
        ButterKnife.bind(this);
    }

    public void bindArticle(final Article article, final ArticleActions actions) {
        // A null article returns before anything is touched, so the view keeps its previous
        // content and click listener.
        if (article == null) {
            return;
        }
        articleUserinfoView.bind(article, actions);
        articleContentView.showContent(article);
        // Each call replaces the listener. The click callback runs only when both actions and its
        // itemClickCallback are set, while the analytics tracking call runs on every click.
        setOnClickListener(view -> {
            if (actions != null && actions.itemClickCallback != null) {
                actions.itemClickCallback.apply(article);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Sets the background on the inner container view, not on this layout.
     */
    public void setContainerBackground(Drawable background) {
        container.setBackground(background);
    }

    public void setFollowBackgroundResource(int backgroundResId) {
        articleUserinfoView.setFollowBackgroundResource(backgroundResId);
    }

}
