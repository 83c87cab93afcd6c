/*
 * Static helpers for feed banner items: opening a banner's link with tracking, filling the stats
 * text views, and sending a click event.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.moment.home.feed.data.HotSearchBanner;

public class HotSearchBannerHelper {
    public static void openBannerUrl(Context context, String jumpUrl) {
        // Links containing "moment/topic" get "fromType=1&source=banner" appended, after '&' when
        // the link already has a query and after '?' otherwise.
        boolean flg = jumpUrl.contains("moment/topic");
        if (flg) {
            String str = String.format("fromType=%d&source=%s", 1, "banner");
            if (jumpUrl.contains("?")) {
                jumpUrl = jumpUrl + "&" + str;
            } else {
                jumpUrl = jumpUrl + "?" + str;
            }
        }
        Router.getInstance().navigateByPath(context, jumpUrl);
        // One event id is logged for both kinds of link, with the type label "热搜" (hot search) for
        // topic links and "banner" for the rest.
        if (flg) {
            StatisticsLogger.trackWithId(30030023L, "type", "热搜");
        } else {
            StatisticsLogger.trackWithId(30030023L, "type", "banner");
        }
    }

    public static void bindBannerStats(HotSearchBanner.InnerBanner innerBanner, TextView forumPostNumTextView, TextView readNumTextView, TextView subDescTextView) {
        // A non-empty sub-description hides both count views and is shown alone.
        if (!TextUtils.isEmpty(innerBanner.subDesc)) {
            forumPostNumTextView.setVisibility(View.GONE);
            readNumTextView.setVisibility(View.GONE);
            subDescTextView.setVisibility(View.VISIBLE);
            subDescTextView.setText(innerBanner.subDesc);
            return;
        }
        forumPostNumTextView.setVisibility(View.VISIBLE);
        readNumTextView.setVisibility(View.VISIBLE);
        subDescTextView.setVisibility(View.GONE);
        if (innerBanner.topicInfoRet != null) {
            // Each count line is the formatted number in #333333 followed by a suffix ("people
            // discussing", then "people reading") in #A36D62; each colour call styles the text
            // appended just before it.
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append(FollowAdapter.formatCount(innerBanner.topicInfoRet.postNum));
            spanUtils.setForegroundColor(Color.parseColor("#333333"));
            spanUtils.append("人讨论");
            spanUtils.setForegroundColor(Color.parseColor("#A36D62"));
            forumPostNumTextView.setText(spanUtils.create());

            SpanUtils spanUtils2 = new SpanUtils();
            spanUtils2.append(FollowAdapter.formatCount(innerBanner.topicInfoRet.readNum));
            spanUtils2.setForegroundColor(Color.parseColor("#333333"));
            spanUtils2.append("人阅读");
            spanUtils2.setForegroundColor(Color.parseColor("#A36D62"));
            readNumTextView.setText(spanUtils2.create());
        } else {
            // Without topic info both count views stay visible but are emptied, so earlier text
            // does not remain.
            forumPostNumTextView.setText("");
            readNumTextView.setText("");
        }
    }


    public static void trackBannerClick(String source, HotSearchBanner.InnerBanner banner) {
        // Page, area and source are fixed labels; only the name, id and link come from the banner.
        EventBuilder event = EventBuilder.obtain();
        event.putString("current_page", "推荐");
        event.putString("banner_belong_area", "发现banner");
        event.putString("banner_source", "人工配置");
        event.putString("banner_name", banner.desc);
        event.putString("banner_id", String.valueOf(banner.bannerId));
        event.putString("jump_url", banner.jumpUrl);
        event.sendAndRecycleLocal(source);
    }

}
