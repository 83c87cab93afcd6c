/*
 * Shows a banner row whose text has one highlighted range and which opens a link when tapped. bind
 * takes the first highlight range from the banner and passes it with the content to
 * highlightContent, which builds the styled text through appendStyled. bind also sets a click
 * listener that hands the banner's jump URL to openLink. openLink sends http-style links to a
 * browser route and any other string straight to the router.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.zhaokao.data.ZhaokaoAddCounselorBanner;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.StringUtils;
import unnamed.CollectionUtils2;
import unnamed.DensityUtils;
import unnamed.HighlightSpan;
import unnamed.RouteRequest;
import unnamed.Router;

public class ZhaokaoAddCounselorBannerViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.content)
    public TextView content;

    /**
     * Both constructors bind the fields. The ViewGroup constructor inflates the banner layout
     * first and then delegates here.
     */
    public ZhaokaoAddCounselorBannerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public ZhaokaoAddCounselorBannerViewHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.moment_zhaokao_add_counselor_banner, parent, false));
    }

    public static void appendStyled( SpannableStringBuilder sb, String text, Object... styles) {
        // A null text becomes one space, so the styles still cover a non-empty range.
        if (text == null) {
            text = " ";
        }

        // Spans cover exactly the appended text: if sb is 5 long and text is "abc", each style
        // spans 5 to 8. The exclusive bounds keep text appended later out of the span.
        int begin = sb.length();
        int end = begin + text.length();

        sb.append(text);

        for (int i = 0; styles != null && i < styles.length; i++) {
            sb.setSpan(styles[i], begin, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public static boolean openLink(Context context, String link) {
        if (StringUtils.isEmpty(link)) {
            return false;
        }

        // Any link starting with http, https included, opens in the browser route with the link as
        // its url parameter. Other links are used as router paths, and the router's result is
        // returned.
        if (link.startsWith("http")) {
            Router router = Router.getInstance();
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.path("/browser");
            builder.param("url", link);
            return router.open(context, builder.build());
        } else {
            return Router.getInstance().open(context, link);
        }
    }

    public void bind(ZhaokaoAddCounselorBanner banner) {
        // Only the first highlight list is used; with no lists the content is shown as plain text.
        List<Integer> highlight = CollectionUtils2.isNotEmpty(banner.getContentHighlights()) ?
                banner.getContentHighlights().get(0) : null;

        highlightContent(banner.getContent(), highlight);

        itemView.setOnClickListener(v -> {
            openLink(v.getContext(), banner.getJumpUrl());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    // highlight holds the start index first and the highlighted length last
    public final void highlightContent(String text, List<Integer> highlight) {
        if (CollectionUtils2.isEmpty(text)) {
            return;
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (CollectionUtils2.isEmpty(highlight)) {
            content.setText(text);
            return;
        }
        // The start is clamped to 0 through length-1. For "abcdef" with [2, 3], start is 2 and end
        // is min(5, 6) = 5, so "ab" is normal, "cde" is highlighted and "f" is normal. With [10,
        // 3] the start becomes 5 and only "f" is highlighted. A one-element list such as [2] uses
        // 2 as both the start and the length.
        int startIndex = highlight.get(0);
        if (startIndex >= text.length()) {
            startIndex = text.length() - 1;
        }
        if (startIndex < 0) {
            startIndex = 0;
        }

        // The end is the start plus the last list element, clamped to the text length.
        int endIndex = Math.min(highlight.get(highlight.size() - 1) + startIndex, text.length());
        int normalSpanColor = 0xfffff1a8;
        appendStyled(sb, text.substring(0, startIndex),
                new ForegroundColorSpan(normalSpanColor));
        String highlightContent = text.substring(startIndex, endIndex);
        appendStyled(sb, "" + highlightContent + "",
                new HighlightSpan(DensityUtils.dp(14.0f), Color.WHITE, true));
        appendStyled(sb, text.substring(endIndex),
                new ForegroundColorSpan(normalSpanColor));

        content.setText(sb);
    }

}
