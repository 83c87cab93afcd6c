/*
 * Compound view that shows a forwarded article as a clickable card. The constructor chain ends in
 * the three-argument form, which inflates the layout into this view and binds the content field.
 * bind then fills the content and makes the whole card open the article detail page through the
 * router.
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

public class ForwardArticleView extends LinearLayout {

    @BindView(R.id.forward_article_content_view)
    public ForwardArticleContentView forwardArticleContentView;

    public ForwardArticleView(Context context) {
        this(context, null);
    }

    public ForwardArticleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForwardArticleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the children directly, so ButterKnife.bind(this)
        // can find the content view right after.
        LayoutInflater.from(context).inflate(R.layout.moment_forward_article_view, this);
        ButterKnife.bind(this);
    }

    public void bind(Article article) {
        this.forwardArticleContentView.showContent(article);
        // Each bind replaces the earlier listener, so a recycled card always opens the article it
        // was bound to last.
        this.setOnClickListener(v -> {
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            // For an id of 42 the path becomes /moment/article/detail/42; the extend info travels
            // separately as a route parameter.
            builder.path(String.format(("/moment/article/detail/%s"), article.getId()));
            builder.addParam("articleExtendInfo", article.getExtendInfo());
            RouteRequest request = builder.build();
            Router.getInstance().open(getContext(), request);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
