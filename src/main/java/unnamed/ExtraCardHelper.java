/*
 * Binds the optional "extra" card of a moment post and colors highlight ranges in post text. A
 * post's extra info is parsed into a ClientExtra whose type string chooses one card layout: a
 * jingpinban card with title, rating, tags and an optional description, or a generic payload card
 * (studyRoom, checkIn, shuatiban) with icon, title, subtitle and action text. bindExtraCard tries
 * the layouts in a fixed order and stops at the first that binds. Card content lives in ViewStubs
 * that are inflated on first use. Clicks route to the extra's jump URL and log statistics events.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.post.data.ClientExtra;
import com.vallenix.android.ui.FbFlowLayout;
import com.vallenix.android.ui.RatingBar;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ExtraCardHelper {
    /**
     * Appends text, then colors each highlight pair {start, length} shifted by offset; with offset
     * 10 and pair {2, 3} the span covers 12 up to 15 of the builder.
     */
    public static void appendHighlights(Context context, Post post, SpannableStringBuilder spannableStringBuilder, int offset, CharSequence text) {
        spannableStringBuilder.append(text);
        if (!CollectionUtils.isEmpty(post.getHighlights())) {
            int color = context.getResources().getColor(R.color.yellow_default);
            for (int[] range : post.getHighlights()) {
                // Pairs with fewer than two entries are skipped.
                if (!CollectionUtils.isEmpty(range) && range.length >= 2) {
                    int start = range[0] + offset;
                    int end = offset + range[0] + range[1];
                    // Ranges are checked against the whole builder, not only the appended text; a
                    // range reaching past its end is dropped rather than clipped.
                    if (start < spannableStringBuilder.length() && end <= spannableStringBuilder.length()) {
                        // 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(color), start, end, 17);
                    }
                }
            }
        }
    }

    /**
     * Returns null when the extra info cannot be parsed into a ClientExtra.
     */
    public static String getExtraType(Post post) {
        ClientExtra extra = ClientExtra.from(post.getExtraInfo());
        if (extra == null) {
            return null;
        }
        return extra.getType();
    }

    public static int getIconForType(String type) {
        switch (type) {
            case "studyRoom":
                return R.drawable.moment_zixi_vod_icon;
            case "shuatiban":
                return R.drawable.moment_shuatiban_icon;
            // checkIn and any unrecognised type share the placeholder icon.
            case "checkIn":
            default:
                return R.drawable.moment_place_holder;
        }
    }

    /**
     * Both a null array and null elements are skipped.
     */
    public static void hideViews(View... viewArr) {
        if (viewArr == null) {
            return;
        }
        for (View view : viewArr) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Order matters: jingpinban is tried first and hides both card views, then studyRoom, checkIn
     * and shuatiban are tried in turn; the first true result wins. Only the shuatiban branch logs
     * an extra event after a successful bind.
     */
    public static boolean bindExtraCard(Post post, View extraView, View jingpinbanView, View descView) {
        if (bindJingpinbanCard(post, extraView, jingpinbanView, descView) || bindPayloadCard(post, extraView, ClientExtra.StudyRoomPayload.class, "studyRoom") || bindPayloadCard(post, extraView, ClientExtra.CampCheckInPayload.class, "checkIn")) {
            return true;
        }
        if (bindPayloadCard(post, extraView, ClientExtra.CampShuatibanPayload.class, "shuatiban")) {
            StatisticsLogger.trackWithId(40011731L);
            return true;
        }
        return false;
    }

    /**
     * Returns false without touching visibility when the extra's type differs from type, so a card
     * hidden earlier stays hidden; missing extra info, an unparsable extra or a missing payload
     * hide the view. On success the view is shown and filled.
     */
    public static <T extends ClientExtra.BasePayload> boolean bindPayloadCard(Post post, View view, Class<T> payloadClass, final String type) {
        if (view == null) {
            return false;
        }
        if (TextUtils.isEmpty(post.getExtraInfo())) {
            view.setVisibility(View.GONE);
            return false;
        }
        final ClientExtra extra = ClientExtra.from(post.getExtraInfo());
        if (extra == null) {
            view.setVisibility(View.GONE);
            return false;
        } else if (!TextUtils.equals(extra.getType(), type)) {
            return false;
        } else {
            T payload = extra.getPayload(payloadClass);
            if (payload == null) {
                view.setVisibility(View.GONE);
                return false;
            }
            view.setVisibility(View.VISIBLE);
            View content = view.findViewById(R.id.extra_content);
            // The first bind inflates the stub and uses the inflated view as content.
            if (content instanceof ViewStub) {
                content = ((ViewStub) content).inflate();
            }
            if (content == null) {
                return false;
            }
            ViewBinder binder = new ViewBinder(content);
            binder.setImage(R.id.icon, payload.getIcon(), getIconForType(type));
            binder.setText(R.id.extra_title, payload.getTitle());
            binder.setText(R.id.extra_subtitle, payload.getDesc());
            // An empty action title falls back to "GO".
            binder.setText(R.id.extra_go, TextUtils.isEmpty(payload.getActionTitle()) ? "GO" : payload.getActionTitle());
            binder.setOnClickListener(R.id.extra_content, new View.OnClickListener() {
                public void onClick(View clicked) {
                    // extra is final and captured, so the click uses the jump URL of the post
                    // bound when the listener was created.
                    Router.getInstance().navigateByPath(clicked.getContext(), extra.getJumpUrl());
                    if (TextUtils.equals("shuatiban", type)) {
                        StatisticsLogger.trackWithId(40011732L);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(clicked);
                }
            });
            return true;
        }
    }

    /**
     * Both views are hidden first, so every false return leaves them hidden. The extra must parse
     * and have type "jingpinban" with a JingpinbanPayload.
     */
    public static boolean bindJingpinbanCard(Post post, View extraView, View jingpinbanView, View descView) {
        final ClientExtra extra;
        hideViews(jingpinbanView, extraView);
        if (post == null || jingpinbanView == null || extraView == null || (extra = ClientExtra.from(post.getExtraInfo())) == null || !"jingpinban".equals(extra.getType())) {
            return false;
        }
        ClientExtra.JingpinbanPayload payload = extra.getPayload(ClientExtra.JingpinbanPayload.class);
        if (payload == null) {
            return false;
        }
        jingpinbanView.setVisibility(View.VISIBLE);
        View content = jingpinbanView.findViewById(R.id.jpb_extra_content);
        if (content instanceof ViewStub) {
            content = ((ViewStub) content).inflate();
        }
        if (content == null) {
            return false;
        }
        TextView textView = (TextView) content.findViewById(R.id.jpb_extra_title);
        RatingBar ratingBar = (RatingBar) content.findViewById(R.id.jpb_extra_rating);
        FbFlowLayout fbFlowLayout = (FbFlowLayout) content.findViewById(R.id.jpb_extra_tags);
        textView.setText(payload.getClassTitle());
        ratingBar.setScore(payload.getScore());
        if (!CollectionUtils.isEmpty(payload.getTags())) {
            fbFlowLayout.setVisibility(View.VISIBLE);
            // Old tags are removed before adding new ones so rebinding the same view does not pile
            // up tags.
            fbFlowLayout.removeAllViews();
            for (String tag : payload.getTags()) {
                RoundCornerButton roundCornerButton = new RoundCornerButton(fbFlowLayout.getContext());
                roundCornerButton.withBackgroundColor(-657414);
                roundCornerButton.withRadius(DensityUtils.dpToPx(12.5f));
                roundCornerButton.setPadding(DensityUtils.dpToPx(11.0f), 0, DensityUtils.dpToPx(11.0f), 0);
                roundCornerButton.setTextSize(12.0f);
                roundCornerButton.setGravity(Gravity.CENTER);
                roundCornerButton.setTextColor(-6314316);
                roundCornerButton.setText(tag);
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for width; the height is a fixed 25dp.
                fbFlowLayout.addView(roundCornerButton, new ViewGroup.LayoutParams(-2, DensityUtils.dpToPx(25.0f)));
            }
        } else {
            fbFlowLayout.setVisibility(View.GONE);
        }
        // The description is bound only when descView is a TextView; it logs an exposure event on
        // bind and a click event before routing to the jump URL.
        if (descView instanceof TextView) {
            StatisticsLogger.trackWithId(10012737L);
            descView.setVisibility(View.VISIBLE);
            ((TextView) descView).setText(payload.getDesc());
            descView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View clicked) {
                    StatisticsLogger.trackWithId(10012736L);
                    Router.getInstance().navigateByPath(clicked.getContext(), extra.getJumpUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(clicked);
                }
            });
        }
        return true;
    }
}
