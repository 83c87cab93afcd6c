/*
 * Clickable article card that behaves like the forwarded card but uses the plain article content
 * view, so the parent's audio background is kept. The constructor chain inflates the layout into
 * this view and binds the content field. bind fills the content and routes clicks to the article
 * detail page.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.moment.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.Router;
import unnamed.RouteRequest;

public class ForwardSecondArticleView extends LinearLayout {

    @BindView(R.id.article_content_view)
    public ArticleContentView articleContentView;

    public ForwardSecondArticleView(Context context) {
        this(context, null);
    }

    public ForwardSecondArticleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForwardSecondArticleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root lets ButterKnife.bind(this) find the content view among the
        // direct children.
        LayoutInflater.from(context).inflate(R.layout.moment_forward_second_article_view, this);
        ButterKnife.bind(this);
    }

    public void bind(Article article) {
        this.articleContentView.showContent(article);
        // Setting a new listener on every bind drops the old one, so a reused view opens the
        // article it currently shows.
        this.setOnClickListener(v -> {
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            // An article id of 7 yields the path /moment/article/detail/7, with the article's
            // extend info added as a route parameter.
            builder.path(String.format(("/moment/article/detail/%s"), article.getId()));
            builder.addParam("articleExtendInfo", article.getExtendInfo());
            RouteRequest request = builder.build();
            Router.getInstance().open(getContext(), request);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
