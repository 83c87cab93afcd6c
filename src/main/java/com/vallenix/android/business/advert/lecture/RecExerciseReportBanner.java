/*
 * Renders one RecLecture as a banner whose title is shortened so that a trailing arrow image still
 * fits, and handles navigation and analytics on click. bindLecture fills the title, description
 * and corner label when each is non-empty, paints two left-to-right gradients with 12dp corners,
 * and at once sends an exposure event through trackFunc. A click opens the lecture URL, fires its
 * log request and sends a click event. bindLectureWithDefaultTrack supplies a trackFunc that fills
 * each event with fixed page and source labels plus the lecture's title, id and URL. Color strings
 * get a '#' prefix before Color.parseColor, which throws on malformed values.
 */
package com.vallenix.android.business.advert.lecture;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.advert.R;
import com.vallenix.android.business.advert.RecLecture;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BlockingApiClient;
import unnamed.CenteredImageSpan2;
import unnamed.ClickLogFunction;
import unnamed.DensityUtils2;
import com.bumptech.glide.request.target.SimpleTarget;
import unnamed.EventBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.RouteRequest;
import unnamed.Router;
import io.reactivex.schedulers.Schedulers;
import unnamed.StringUtils;
import unnamed.StringUtils2;
import androidx.core.widget.TextViewCompat;
import com.bumptech.glide.request.transition.Transition;

public class RecExerciseReportBanner extends FbLinearLayout {

    @BindView(R.id.root_container)
    public ViewGroup rootContainer;

    @BindView(R.id.title_view)
    public TextView titleView;

    @BindView(R.id.desc_view)
    public TextView descView;

    @BindView(R.id.corner_view)
    public TextView cornerView;

    public RecExerciseReportBanner(Context context) {
        super(context);
    }

    public RecExerciseReportBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecExerciseReportBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);

        inflater.inflate(R.layout.rec_exercise_report_banner, this);
        ButterKnife.bind(this);
    }

    /**
     * Cuts text with a trailing ellipsis so it fits tv's max lines, minus reserved pixels. Text
     * that fits on one line is cut to the view width minus reserved. Wider text gets the width
     * times the line count, minus reserved and one wide character per extra line. Example: width
     * 300, maxLines 2, reserved 40, character width 20 and text 500 wide give a budget of 600 − 60
     * = 540. Text comes back unchanged when it is empty or maxLines is 0 or unbounded. tv must
     * already be laid out for getWidth to return its real width.
     */
    public final String ellipsize(TextView tv, String text, int reserved) {
        if (TextUtils.isEmpty(text)) return text;
        int lines = TextViewCompat.getMaxLines(tv);
        if (lines == 0 || lines == Integer.MAX_VALUE) return text;
        TextPaint textPaint = tv.getPaint();
        int maxWidth = tv.getWidth();
        int strWidth = (int) textPaint.measureText(text);
        if (strWidth > maxWidth) { // already exceeds single line
            // spread over all lines, reserving one character width per extra line
            reserved += textPaint.measureText("汉") * (lines - 1);
            maxWidth = maxWidth * lines; // increase ellipsize width
        }
        return TextUtils.ellipsize(text, textPaint, maxWidth - reserved, TextUtils.TruncateAt.END).toString();
    }

    public void bindLectureWithDefaultTrack(RecLecture lecture) {
        // Each apply call obtains a new EventBuilder, so the exposure event and every click event
        // get their own builder.
        bindLecture(lecture, recLecture -> {
            EventBuilder eventBuilder = EventBuilder.obtain();
            eventBuilder.putString("current_page", "练习结果页");
            eventBuilder.putString("banner_source", "系统推荐");
            eventBuilder.putString("banner_name", recLecture.getTitle());
            eventBuilder.putString("banner_id", String.valueOf(recLecture.getId()));
            eventBuilder.putString("jump_url", recLecture.getUrl());
            eventBuilder.putCourseInfo();
            return eventBuilder;
        });
    }

    public void bindLecture(RecLecture lecture, ClickLogFunction<RecLecture, EventBuilder> trackFunc) {
        if (lecture == null) {
            return;
        }
        if (!StringUtils.isEmpty(lecture.getTitle())) {
            titleView.setTextColor(Color.parseColor("#" + lecture.getTitleTextColor()));
            titleView.setVisibility(View.VISIBLE);

            // On the arrow path the title text is set only once the image is ready; until then, or
            // if it never loads, titleView keeps its earlier text.
            if (!StringUtils.isEmpty(lecture.getArrowImg()) && getContext() != null
                    && !(getContext() instanceof Activity && ((Activity) getContext()).isFinishing())) {
                // The arrow is requested at 13dp square, matching the 13dp reserved beside the
                // four spaces below.
                Glide.with(getContext()).asDrawable()
                        .load(lecture.getArrowImg())
                        .apply(new RequestOptions().override(DensityUtils2.dp2px(13f), DensityUtils2.dp2px(13f)))
                        .into(new SimpleTarget<Drawable>() {

                            @Override
                            public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                                // Runs 100 ms after the image arrives, on titleView's message
                                // queue, so ellipsize reads the view's width at that moment.
                                titleView.postDelayed(() -> {
                                    // Room is kept for the four spaces appended below plus the
                                    // 13dp arrow.
                                    int reserved = (int) titleView.getPaint().measureText("    ") + DensityUtils2.dp2px(13f);
                                    String title = ellipsize(titleView, lecture.getTitle(), reserved);
                                    SpannableStringBuilder style = new SpannableStringBuilder(title);
                                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                    CenteredImageSpan2 span = new CenteredImageSpan2(drawable);
                                    style.append("    ");
                                    // The span covers only the last of the four appended spaces,
                                    // so the arrow follows the title after three plain spaces.
                                    style.setSpan(span, style.length() - 1, style.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    titleView.setText(style);
                                }, 100);
                            }
                        });
            } else {
                titleView.setText(lecture.getTitle());
            }
        }
        if (!StringUtils.isEmpty(lecture.getDesc())) {
            descView.setText(lecture.getDesc());
            descView.setTextColor(Color.parseColor("#" + lecture.getDescTextColor()));
            descView.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(lecture.getCorner())) {
            cornerView.setText(lecture.getCorner());
            cornerView.setTextColor(Color.parseColor("#" + lecture.getCornerTextColor()));
            cornerView.setVisibility(View.VISIBLE);
        }
        int[] colors = {
                Color.parseColor("#" + lecture.getBgColor().getStartColor()),
                Color.parseColor("#" + lecture.getBgColor().getEndColor()),
        };
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        // One radius serves both the background and the corner label, so their rounding matches.
        float radius = DensityUtils2.dp2px(12f);
        drawable.setCornerRadius(radius);
        rootContainer.setBackground(drawable);

        int[] linearColors = {
                Color.parseColor("#" + lecture.getCornerBgColor().getStartColor()),
                Color.parseColor("#" + lecture.getCornerBgColor().getEndColor()),
        };
        GradientDrawable cornerDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, linearColors);
        // Pairs are x/y per corner in the listed order, so only the top-right and bottom-left
        // corners get the 12dp radius.
        cornerDrawable.setCornerRadii(new float[]{0, 0, radius, radius, 0, 0, radius, radius});
        //  top-left, top-right, bottom-right, bottom-left
        cornerView.setBackground(cornerDrawable);

        rootContainer.setOnClickListener(v -> {
            // With no URL, a click only reports to Sensors: there is no routing, no log request
            // and no click event.
            if (StringUtils.isEmpty(lecture.getUrl())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Request code 210 is used for both the direct open and the fallback; when open
            // returns false, the URL is passed as the url parameter of the /browser route.
            if (!Router.getInstance().open(getContext(), lecture.getUrl(), 210)) {
                // fall back to the in-app browser
                Router router = Router.getInstance();
                Context context = getContext();
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.setPath("/browser");
                builder.addParam("url", lecture.getUrl());
                builder.setRequestCode(210);
                router.route(context, builder.build());
            }
            if (!StringUtils2.isEmpty(lecture.getLogUrl())) {
                // The log request runs on the io scheduler, and its result and any error are
                // dropped; navigation has already been started by this point.
                Observable.fromCallable(() ->
                        (java.lang.Void) BlockingApiClient.request(lecture.getLogUrl(), null, java.lang.Void.class, false)
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ignored -> {}, error -> {});
            }
            if (trackFunc != null) {
                // The click event goes out after routing and the log request have been started.
                trackFunc.apply(lecture).sendAndRecycle("fb_banner_click");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // An exposure event is sent on every bindLecture call with a non-null lecture, so binding
        // twice reports twice.
        if (trackFunc != null) {
            trackFunc.apply(lecture).sendAndRecycle("fb_banner_exposure");
        }
    }
}
