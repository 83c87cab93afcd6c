/*
 * Turns the web links in a TextView's spanned text into clickable spans. Each click opens its URL
 * through the app router, falling back to the in-app browser page. The text is copied into a
 * builder, a UrlClickSpan is laid over each http or https URLSpan range, and the builder is set
 * back on the view.
 */
package unnamed;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UrlLinkifier {
    public static void linkify(TextView textView) {
        // The movement method is set before any early return, so existing links still respond to
        // touches.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = textView.getText();

        // Plain strings carry no spans, so there is nothing to convert.
        if (!(text instanceof Spannable)) {
            return;
        }

        int end = text.length();
        Spannable spannable = (Spannable) textView.getText();
        URLSpan[] urlSpans = spannable.getSpans(0, end, URLSpan.class);

        if (urlSpans.length == 0) {
            return;
        }

        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(text);

        for (URLSpan urlSpan : urlSpans) {
            String url = urlSpan.getURL();
            if (url.indexOf("http://") != 0 && url.indexOf("https://") != 0) {
                continue;
            }

            UrlClickSpan urlClick = new UrlClickSpan(url);
            // The builder copies the original spans, so the new span sits over the same range as
            // the URLSpan without replacing it.
            spanBuilder.setSpan(urlClick, spannable.getSpanStart(urlSpan), spannable.getSpanEnd(urlSpan), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        textView.setText(spanBuilder);
    }


    public static class UrlClickSpan extends ClickableSpan {
        public final String url;

        public UrlClickSpan(String url) {
            this.url = url;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(@NonNull View view) {
            Activity activity = ActivityUtils.getActivityFromView(view);

            // Without a hosting activity no route can be opened, and only the click is recorded.
            if (CollectionUtils2.isNull(activity)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            // Fall back to the in-app browser when no route handles the url.
            if (!Router.getInstance().route(activity, url)) {
                // The browser page receives the link as its "url" parameter.
                Router.getInstance().navigate(activity,
                        new RouteRequest.RouteRequestBuilder()
                                .path("/browser").addParam("url", url)
                                .build());
            }

            // The click is recorded on both the routed path and the fallback path.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
