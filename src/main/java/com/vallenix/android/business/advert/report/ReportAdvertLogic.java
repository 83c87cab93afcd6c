/*
 * Holds the data models, list item views and text helper behind an advert slot. A one-to-one
 * course advert arrives as a banner type plus a raw JSON payload. getAdvertInfo parses that
 * payload on demand into the coupon, score or image model the type selects, and caches the result.
 * Results are wrapped as AdvertInfo and published through ReportAdvertViewModel's live data. Three
 * LinearLayout views inflate their own layouts and send exposure statistics when refreshed, and
 * isSelectable reports whether each has been exposed yet. buildHighlightedText turns a template
 * with {n} placeholders into colored text.
 */
package com.vallenix.android.business.advert.report;

import androidx.lifecycle.ViewModel;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.advert.R;
import com.vallenix.android.business.pay.data.CouponTemplate;
import com.vallenix.android.common.data.BaseData;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.CollectionUtils2;
import unnamed.DensityUtils;
import unnamed.EventBuilder;
import unnamed.JsonUtils2;
import unnamed.ListItemView;
import androidx.lifecycle.MutableLiveData;
import unnamed.StatisticsLogger;
import com.opensource.svgaplayer.SVGADrawable;
import unnamed.ValueProvider;

public class ReportAdvertLogic {

    public enum AdvertType {
        LECTURE, // 专题课活动
        ONE2ONE_COUPON,    // 一对一优惠券
        ONE2ONE_COURSE_SCORE, // 一对一成绩提分
        ONE2ONE_IMAGE,   // 一对一图片广告
        ;

    }


    /**
     * Holds the current advert. The request observer fills the live data with setValue, so writers
     * must run on the main thread.
     */
    public static class ReportAdvertViewModel extends ViewModel {
        public MutableLiveData<AdvertInfo> advertInfoLiveData = new MutableLiveData<>();
    }


    /**
     * Pairs an advert kind with its parsed model. advertData is untyped, so readers must cast it
     * according to advertType.
     */
    public static class AdvertInfo extends BaseData {
        public AdvertType advertType;

        public Object advertData;

        public AdvertInfo(AdvertType advertType, Object advertData) {
            this.advertType = advertType;
            this.advertData = advertData;
        }
    }


    /**
     * Score-raise advert model, parsed from the payload when bannerType is 2. discountMoney reads
     * the JSON key bestPromotion instead of its own name.
     */
    public static class One2OneScoreAdvert extends BaseData {
        public String title;
        public String subTitle;
        public String[] titleArgs;
        public String[] subTitleArgs;

        @SerializedName(value = "bestPromotion")
        public float discountMoney;
        public String jumpPath;
        public ScoreInfo forecast;
    }


    public static class ScoreInfo extends BaseData {
        public double score;
        public double forecastScore;
        public boolean hasForecast;
    }


    /**
     * Image advert model, parsed from the payload when bannerType is 3.
     */
    public static class One2OneImageAdvert extends BaseData {

        public String imageUrl;
        public String jumpPath;
    }


    /**
     * Coupon advert model, parsed from the payload when bannerType is 1.
     */
    public static class One2OneDefaultAdvert extends BaseData {
        public CouponTemplate userCouponTemplate;
    }


    /**
     * Score advert row. Unlike the image row, every refresh replays the animation and sends the
     * exposure events again.
     */
    public static class One2OneScoreAdvertView extends LinearLayout implements ListItemView {
        public ValueProvider<EventBuilder> statLogger;
        /**
         * Counts refresh calls. isSelectable returns true only until the first refresh.
         */
        public int exposureCount = 0;

        public One2OneScoreAdvertView(Context context) {
            this(context, null);
        }

        public One2OneScoreAdvertView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public One2OneScoreAdvertView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            LayoutInflater.from(context)
                    .inflate(R.layout.onetoone_advert_score_view, this, true);
        }

        @Override
        public boolean isSelectable() {
            return exposureCount == 0;
        }

        @Override
        public int getPosition() {
            return DensityUtils.dpToPx(25.0F);
        }

        @Override
        public void refresh() {
            ++exposureCount;
            playScoreAnimation();
            // Copied to a local so the null check and the call use the same reference.
            ValueProvider<EventBuilder> builder = statLogger;
            if (builder != null) {
                builder.get().sendAndRecycleLocal("fb_banner_exposure");
            }
            StatisticsLogger.trackWithId(20018012L);
        }

        /**
         * Decodes the bundled SVGA asset asynchronously and plays it once on the view with id
         * onetoone_score_svga. On a decode error nothing happens, and the view keeps whatever it
         * showed before.
         */
        public final void playScoreAnimation() {
            SVGAParser parser = new SVGAParser(getContext());
            SVGAImageView svgaImageView = findViewById(R.id.onetoone_score_svga);
            parser.decodeFromAssets(
                    "onetoone_advert_score_increase.svga",
                    new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                            svgaImageView.setImageDrawable(drawable);
                            svgaImageView.setLoops(1);
                            // Stops the view from clearing its animation when it is detached.
                            svgaImageView.setClearsAfterDetached(false);
                            svgaImageView.startAnimation();
                        }

                        @Override
                        public void onError() {

                        }
                    }, null);
        }

        @Override
        public View getView() {
            return this;
        }
    }


    /**
     * Coupon advert row. Like the score row, it counts refreshes and sends the exposure events on
     * every refresh, but it plays no animation.
     */
    public static class One2OneDefaultAdvertView extends LinearLayout implements ListItemView {
        public ValueProvider<EventBuilder> statLogger;

        public int exposureCount = 0;

        public One2OneDefaultAdvertView(Context context) {
            this(context, null);
        }

        public One2OneDefaultAdvertView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public One2OneDefaultAdvertView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            LayoutInflater.from(context)
                    .inflate(R.layout.onetoone_advert_default_view, this, true);
        }

        @Override
        public boolean isSelectable() {
            return exposureCount == 0;
        }

        @Override
        public int getPosition() {
            return DensityUtils.dpToPx(25.0F);
        }

        @Override
        public void refresh() {
            ++exposureCount;
            StatisticsLogger.trackWithId(20018016L);
            ValueProvider<EventBuilder> builder = statLogger;
            if (builder != null) {
                builder.get().sendAndRecycleLocal("fb_banner_exposure");
            }

        }
        @Override
        public View getView() {
            return this;
        }
    }


    /**
     * Image advert row, which reports exposure only once. Only the first refresh logs; later
     * refreshes just leave exposed set to true.
     */
    public static class One2OneImageAdvertView extends LinearLayout implements ListItemView {
        public boolean exposed = false;

        public ValueProvider<EventBuilder> statLogger;

        public One2OneImageAdvertView(Context context) {
            this(context, null);
        }

        public One2OneImageAdvertView(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public One2OneImageAdvertView(Context context, @Nullable AttributeSet attrs,
                int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            LayoutInflater.from(context)
                    .inflate(R.layout.onetoone_advert_image, this, true);
        }

        @Override
        public boolean isSelectable() {
            return !exposed;
        }

        @Override
        public int getPosition() {
            return DensityUtils.dpToPx(35.0F);
        }

        @Override
        public void refresh() {
            if (!exposed) {
                StatisticsLogger.trackWithId(20017071L);
                ValueProvider<EventBuilder> builder = statLogger;
                if (builder != null) {
                    builder.get().sendAndRecycleLocal("fb_banner_exposure");
                }
            }
            exposed = true;
        }

        @Override
        public View getView() {
            return this;
        }
    }


    /**
     * Raw banner as received. Gson fills bannerType and payload, and getAdvertInfo turns payload
     * into the model that matches bannerType.
     */
    public static class OneToOneCourseAdvert extends BaseData {
        // 1 优惠券  2 提分广告   3 图片广告语
        public static final int ADVERT_TYPE_COUPON = 1;
        public static final int ADVERT_TYPE_SCORE = 2;
        public static final int ADVERT_TYPE_IMAGE = 3;

        /**
         * Cache for the parsed model. It is transient, so Gson neither reads nor writes it.
         */
        public transient Object advertInfo;

        public int bannerType;
        public JsonElement payload;

        /**
         * Parses lazily and caches. For bannerType 2, the first call turns the payload into a
         * One2OneScoreAdvert, and later calls return that same object. For any type other than 1,
         * 2 or 3, nothing is parsed and null is returned, and parsing is retried on every call.
         * payload must be non-null for the three known types, because toString is called on it.
         */
        public Object getAdvertInfo() {
            if (advertInfo != null) {
                return advertInfo;
            }

            switch (bannerType) {
                case ADVERT_TYPE_COUPON:
                    advertInfo = JsonUtils2.fromJson(payload.toString(), One2OneDefaultAdvert.class);
                    break;
                case ADVERT_TYPE_SCORE:
                    advertInfo = JsonUtils2.fromJson(payload.toString(), One2OneScoreAdvert.class);
                    break;
                case ADVERT_TYPE_IMAGE:
                    advertInfo = JsonUtils2.fromJson(payload.toString(), One2OneImageAdvert.class);
                    break;
            }

            return advertInfo;
        }
    }

    /**
     * Matches a single-digit placeholder, {0} through {9}. A two-digit form such as {10} does not
     * match and is left in the text.
     */
    public static Pattern placeholderPattern = Pattern.compile("\\{([0-9])\\}");

    /**
     * Replaces each {n} in content with args[n] and colors the inserted text. Example: content "Up
     * {0} points, save {1}" with args ["12", "30"] builds "Up 12 points, save 30" and colors
     * offsets 3 to 5 and 19 to 21. Every placeholder digit must be below args.length, or the array
     * access throws. When CollectionUtils2 reports args as empty, content is returned with its
     * placeholders unchanged.
     */
    public static SpannableStringBuilder buildHighlightedText(String content, String[] args,
            int highlightColor) {
        if (CollectionUtils2.isEmptyArray(args)) {
            return new SpannableStringBuilder(content);
        }
        int start = 0;

        Matcher matcher = placeholderPattern.matcher(content);
        StringBuffer sb = new StringBuffer();
        List<Integer> coloredPair = new ArrayList<>();
        // find(start) resumes after the previous match, and the text between matches is copied
        // before each substitution.
        while (matcher.find(start)) {
            sb.append(content.substring(start, matcher.start()));
            String match = matcher.group();
            int argPos = Integer.valueOf(match.substring(1, match.length() - 1));
            // Offsets are measured in the output buffer, not in content, because earlier
            // substitutions shift the text that follows.
            coloredPair.add(sb.length());
            coloredPair.add(sb.length() + args[argPos].length());
            sb.append(args[argPos]);
            start = matcher.end();
        }
        // Copies any text that follows the last placeholder.
        if (start < content.length()) {
            sb.append(content.substring(start, content.length()));
        }

        SpannableStringBuilder sps = new SpannableStringBuilder(sb);
        // No placeholders were found, so there are no spans to set.
        if (CollectionUtils2.isEmptyCollection(coloredPair)) {
            return sps;
        }
        // coloredPair holds start and end offsets in pairs. The exclusive flags keep text inserted
        // at either edge from taking the color.
        for (int i = 0; i < coloredPair.size(); i += 2) {
            sps.setSpan(new ForegroundColorSpan(highlightColor), coloredPair.get(i),
                    coloredPair.get(i + 1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sps;
    }

}
