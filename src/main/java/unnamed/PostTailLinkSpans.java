/*
 * Adds a clickable tail link to a post's text when the post carries both link text and a URL. The
 * link is a small icon and the link text, separated by spaces; a click routes to the URL and
 * records the click along with the caller's from value.
 */
package unnamed;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PostTailLinkSpans {
    public static SpannableStringBuilder appendTailLink(Post post,
                                                        SpannableStringBuilder stringBuilder, String from) {
        // Returns the given builder unchanged when there is no tail info or when its text or URL
        // is empty.
        if (post.getTailInfo() == null
                || TextUtils.isEmpty(post.getTailInfo().getText())
                || TextUtils.isEmpty(post.getTailInfo().getUrl())) {
            return stringBuilder;
        }

        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(stringBuilder);
        // 2.5dp spaces on both sides of the icon, converted to pixels.
        spanUtils.appendSpace(DensityUtils.dp2px(2.5f));
        Resources resources = AppContext.get().getResources();

        spanUtils.appendImage(R.drawable.moment_link_icon, 2);
        spanUtils.appendSpace(DensityUtils.dp2px(2.5f));
        spanUtils.append(post.getTailInfo().getText());
        spanUtils.setClickSpan(resources.getColor(R.color.fb_blue), false, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(final View v) {
                // The URL is read from the post at click time, not when the span is built.
                String url = post.getTailInfo().getUrl();
                RouteDispatcher.dispatchRoute(v.getContext(), url);
                TailLinkTracker.trackClick(url, from);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // create returns a builder holding the original content followed by the link.
        return spanUtils.create();
    }
}
