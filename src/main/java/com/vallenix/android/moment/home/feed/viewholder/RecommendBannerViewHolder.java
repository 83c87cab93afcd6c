/*
 * Feed row showing a banner's text. A tap routes by the jump url and banner type and then logs
 * statistics, and each bind logs an exposure event. http and https links open the in-app browser
 * path, with a fixed title added for type 2, and any other url goes to Router.openUrl.
 * trackBannerEvent sends a named event carrying the banner's fields, while recordBannerBehavior
 * logs a numeric id chosen by banner type.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.data.RecommendBanner;

import unnamed.EventBuilder;
import unnamed.PageNameUtils;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;

public class RecommendBannerViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.content)
    public TextView contentView;

    public RecommendBannerViewHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_feed_recommend_banner, parent, false));
    }

    public RecommendBannerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(final RecommendBanner banner, int position) {
        contentView.setText(banner.getContent());
        // The url is read at tap time from the banner captured by this listener, not when the row
        // is bound.
        itemView.setOnClickListener(v -> {
            String jumpUrl = banner.getJumpUrl();
            // For example, type 2 with an https url gets the browser plus the title, while type 2
            // with a non-http url falls to the else branch and is opened through openUrl.
            if (banner.getBannerType() == 2
                    && (jumpUrl.startsWith("http://") || jumpUrl.startsWith("https://"))) {
                Router router = Router.getInstance();
                Context context = itemView.getContext();
                RouteRequest.Builder builder = new RouteRequest.Builder();
                builder.setPath("/browser");
                builder.put("title", "问答规则说明");
                builder.put("url", jumpUrl);
                router.navigate(context, builder.build());
            } else {
                if (jumpUrl.startsWith("http://") || jumpUrl.startsWith("https://")) {
                    Router router = Router.getInstance();
                    Context context = itemView.getContext();
                    RouteRequest.Builder builder = new RouteRequest.Builder();
                    builder.setPath("/browser");
                    builder.put("url", jumpUrl);
                    router.navigate(context, builder.build());
                } else {
                    Router.getInstance().openUrl(itemView.getContext(), jumpUrl);
                }
            }
            recordBannerBehavior(banner);
            trackBannerEvent("fb_banner_click", banner, position);
        });
        // Exposure is logged on each bind, so a row rebound after scrolling logs again.
        trackBannerEvent("fb_banner_exposure", banner, position);
    }

    public final void trackBannerEvent(String event, RecommendBanner banner, int position) {
        // The page name is derived from the adapter position passed to bind.
        String pageName = PageNameUtils.getPageName(position);
        EventBuilder builder = EventBuilder.obtain();
        builder.putString("current_page", pageName);
        builder.putString("banner_belong_area", "公告栏");
        builder.putString("banner_source", "人工配置");
        builder.putString("banner_name", banner.getContent());
        builder.putString("banner_id", String.valueOf(banner.getId()));
        builder.putString("jump_url", banner.getJumpUrl());
        builder.sendAndRecycleLocal(event);
    }

    public final void recordBannerBehavior(RecommendBanner banner) {
        // Type 1, type 2 and every other type each map to their own statistics id.
        if (banner.getBannerType() == 1) {
            StatisticsLogger.trackWithId(30060004L);
        } else if (banner.getBannerType() == 2) {
            StatisticsLogger.trackWithId(30060002L);
        } else {
            StatisticsLogger.trackWithId(30050017L);
        }
    }
}
