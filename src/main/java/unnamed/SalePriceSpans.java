/*
 * Builds styled CharSequences for course listings with the blankj SpanUtils builder. These cover
 * prices, struck-through original prices, price ranges, discount lines, sale-status and countdown
 * text, and titles with identity icons and keyword highlights. The build methods pick a layout
 * from the item's sale status and price fields, then chain the append helpers onto one SpanUtils,
 * so the order of appends and of the style setters after them fixes the output. getSaleStatus
 * turns a raw status plus times into the value that both the price and sale-info builders branch
 * on. addIdentityClickSpans works on text laid out by buildTitleWithPrefix and matches its icon
 * images by position.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.ke.data.GrouponRule;
import com.vallenix.android.business.ke.data.Highlight;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.ke.data.LectureHighlight;
import com.vallenix.android.business.salecenter.data.SaleCenterSummary;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.data.Goods;
import com.vallenix.android.ke.data.GuideContentSummary;
import com.vallenix.android.ke.data.LectureSPUSummary;
import com.vallenix.android.ke.data.LectureSet;
import com.vallenix.android.ke.data.SpecialIdentity;
import com.vallenix.android.ui.FbFlowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SalePriceSpans {
    /**
     * Draws its text itself, with its own color and weight, so smaller discount text sits centered
     * in a line of larger price text instead of resting on the shared baseline.
     */
    public static class CenterTextSpan extends ReplacementSpan {
        public final int color;
        public final boolean bold;

        public CenterTextSpan(int color, boolean isBold) {
            this.color = color;
            this.bold = isBold;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            if (canvas == null) {
                throw new NullPointerException("Argument 'canvas' of type Canvas (#0 out of 9, zero-based) is marked by @android.support.annotation.NonNull but got null for it");
            }
            if (paint == null) {
                throw new NullPointerException("Argument 'paint' of type Paint (#8 out of 9, zero-based) is marked by @android.support.annotation.NonNull but got null for it");
            }
            CharSequence subTxt = text.subSequence(start, end);
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            // shift the baseline so the text is vertically centered in the line
            int centerY = (((metrics.descent + y) + y) + metrics.ascent) / 2;
            // centerY is the middle of the glyphs (baseline plus half of ascent plus descent), and
            // expectedCenterY is the middle of the line. Example: top 0, bottom 40, y 30, ascent
            // -20 and descent 5 give centerY 22 and expected 20, so the text is drawn at baseline
            // 28.
            int expectedCenterY = (bottom + top) / 2;
            paint.setColor(this.color);
            Typeface tf = paint.getTypeface();
            boolean isCurrBold = tf != null && tf.isBold();
            boolean isNewBold = this.bold;
            // The typeface is swapped only when the weight differs, and the original is put back
            // after drawing when there was one, because the paint is shared with the rest of the
            // layout's text.
            if (isCurrBold != isNewBold) {
                paint.setTypeface(isNewBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            }
            canvas.drawText(subTxt.toString(), x, y - (centerY - expectedCenterY), paint);
            if (tf != null) {
                paint.setTypeface(tf);
            }
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            if (paint == null) {
                throw new NullPointerException("Argument 'paint' of type Paint (#0 out of 5, zero-based) is marked by @android.support.annotation.NonNull but got null for it");
            }
            CharSequence subTxt = text.subSequence(start, end);
            return (int) paint.measureText(subTxt.toString());
        }
    }

    /**
     * Makes identity icons inside a title tappable by laying a ClickableSpan over each icon's
     * range. It returns sb unchanged when there are no identities or no replacement spans;
     * otherwise it edits sb in place and returns it.
     */
    public static CharSequence addIdentityClickSpans(TextView textView, List<SpecialIdentity> specialIdentities, SpannableStringBuilder sb, long sourceId) {
        if (CollectionUtils.isEmpty(specialIdentities)) {
            return sb;
        }
        ReplacementSpan[] spans = sb.getSpans(0, sb.length(), ReplacementSpan.class);
        if (CollectionUtils.isEmptyArray(spans)) {
            return sb;
        }
        // Without this movement method the TextView would not pass touches on to the
        // ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // image spans before the identity images belong to the prefix drawable, and identities
        // without a drawable have no image span
        int drawnCount = 0;
        for (SpecialIdentity item : specialIdentities) {
            if (IconDrawableHelper.getIdentityDrawable(item) != null) {
                drawnCount++;
            }
        }
        // Example: a prefix image and three identities, two of which have drawables, give three
        // spans and drawnCount 2, so matching starts at span index 1.
        int spanIndex = Math.max(0, spans.length - drawnCount);
        // Identities are walked in list order and paired with the next span only when they have a
        // drawable, the same rule buildTitleWithPrefix uses when appending them. The loop also
        // stops when the spans run out.
        for (int i = 0; spanIndex < spans.length && i < specialIdentities.size(); i++) {
            SpecialIdentity identity = specialIdentities.get(i);
            if (IconDrawableHelper.getIdentityDrawable(identity) == null) {
                continue;
            }
            ReplacementSpan span = spans[spanIndex++];
            // Identities with a blank jump path keep their icon but get no click handler.
            if (!StringUtils2.isBlank(identity.getJumpPath())) {
                sb.setSpan(new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View widget) {
                        String jumpPath = identity.getJumpPath();
                        // The route gets a source parameter built from sourceId, and one extra
                        // statistics event is logged for paths under the rights section.
                        Router.getInstance().open(widget.getContext(), UrlUtils.appendParam(jumpPath, "fb_source", "systemdetail_" + sourceId));
                        if (!TextUtils.isEmpty(jumpPath) && jumpPath.startsWith("/systemClass/rights/")) {
                            StatisticsLogger.trackWithId(20012012L);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }
                }, sb.getSpanStart(span), sb.getSpanEnd(span), 33);
            }
        }
        return sb;
    }

    /**
     * Adds one line per discount that has a tag or, failing that, a sale slogan; discounts with
     * neither are skipped. Each line is an optional icon, the label, then the discounted price in
     * bold, with both label and price drawn by CenterTextSpan.
     */
    public static void appendDiscounts(SpanUtils sp, List<Lecture.Discount> discounts) {
        if (CollectionUtils.isNotEmpty(discounts)) {
            for (Lecture.Discount discount : discounts) {
                String tag = TextUtils.isEmpty(discount.getTag()) ? discount.getSaleSlogan() : discount.getTag();
                if (!TextUtils.isEmpty(tag)) {
                    sp.appendLine();
                    Drawable drawable = IconDrawableHelper.getDiscountDrawable(discount);
                    if (drawable != null) {
                        sp.appendImage(drawable, 2);
                        sp.appendSpace(4);
                    }
                    sp.append(tag);
                    // SpanUtils style setters apply to the segment appended just before them, so
                    // each setter has to follow its own append.
                    sp.setFontProportion(0.6111111f);
                    sp.setSpans(new CenterTextSpan(-3633856, false));
                    sp.append(" ");
                    sp.append(String.format("￥%s", PayDisplayUtils.formatPrice(discount.getDiscountedPrice())));
                    sp.setFontProportion(0.6111111f);
                    sp.setSpans(new CenterTextSpan(-3633856, true));
                }
            }
        }
    }

    /**
     * Uses the same line selection as appendDiscounts but without icons or CenterTextSpan. The
     * label with a currency sign and the price both get the same color and bold.
     */
    public static void appendSimpleDiscounts(SpanUtils sp, List<Lecture.Discount> discounts) {
        if (CollectionUtils.isNotEmpty(discounts)) {
            for (Lecture.Discount discount : discounts) {
                String tag = TextUtils.isEmpty(discount.getTag()) ? discount.getSaleSlogan() : discount.getTag();
                if (!TextUtils.isEmpty(tag)) {
                    sp.appendLine();
                    sp.append(tag + "￥");
                    sp.setFontProportion(0.6111111f);
                    sp.setForegroundColor(-37595);
                    sp.setBold();
                    sp.append(PayDisplayUtils.formatPrice(discount.getDiscountedPrice()));
                    sp.setForegroundColor(-37595);
                    sp.setBold();
                }
            }
        }
    }

    /**
     * Shows only the price when nothing cheaper exists; otherwise it strikes the price through and
     * follows it with the lower of the promotion and group prices. A groupPrice of Float.MAX_VALUE
     * means there is no group price, so the promotion price is the one compared and shown.
     * Example: price 99, promotion 79 and group 69 give a gray struck ￥99 followed by 最低￥69.
     */
    public static void appendPrice(SpanUtils sp, float price, float promotionPrice, float groupPrice) {
        if (price <= Math.min(promotionPrice, groupPrice)) {
            sp.append("￥");
            sp.setFontProportion(0.6666667f);
            sp.append(PayDisplayUtils.formatPrice(price));
            sp.setForegroundColor(AppContext.getApp().getResources().getColor(R.color.orange_default));
            return;
        }
        sp.append(String.format("￥%s", PayDisplayUtils.formatPrice(price)));
        sp.setFontProportion(0.6666667f);
        sp.setTypeface(Typeface.DEFAULT);
        sp.setForegroundColor(AppContext.getApp().getResources().getColor(R.color.fb_gray));
        // The 最低 prefix appears only when the group price is the cheaper one; with promotion 69
        // and group 79 the prefix is just ￥.
        if (groupPrice < promotionPrice) {
            sp.setStrikethrough();
            sp.append(" ");
            sp.append("最低￥");
        } else {
            sp.setStrikethrough();
            sp.append(" ");
            sp.append("￥");
        }
        sp.setFontProportion(0.6666667f);
        sp.append(PayDisplayUtils.formatPrice(Math.min(promotionPrice, groupPrice)));
    }

    /**
     * Shows the original price alone, in smoke color and struck through, for the case where
     * discount lines carry the payable price.
     */
    public static void appendStrikePrice(SpanUtils sp, float price) {
        sp.append(String.format("￥%s", PayDisplayUtils.formatPrice(price)));
        sp.setFontProportion(0.6666667f);
        sp.setTypeface(Typeface.DEFAULT);
        sp.setForegroundColor(AppContext.getApp().getResources().getColor(R.color.fb_smoke));
        sp.setStrikethrough();
    }

    /**
     * An equal floor and top show one price; otherwise the floor, a dash and the top follow the ￥
     * sign.
     */
    public static void appendPriceRange(SpanUtils sp, float floor, float top) {
        sp.append("￥");
        sp.setFontProportion(0.6666667f);
        sp.setForegroundColor(AppContext.getApp().getResources().getColor(R.color.orange_default));
        if (top == floor) {
            sp.append(PayDisplayUtils.formatPrice(top));
            return;
        }
        sp.append(PayDisplayUtils.formatPrice(floor));
        sp.append("-");
        sp.append(PayDisplayUtils.formatPrice(top));
    }

    /**
     * Uses two spaces as the divider between the seat count and the time text.
     */
    public static CharSequence buildSaleInfo(int status, int limitCount, int salesCount, long now, long startSaleTime, long stopSaleTime) {
        return buildSaleInfoWithDivider(status, limitCount, salesCount, now, startSaleTime, stopSaleTime, "  ");
    }

    /**
     * Builds the seat or buyer count and the start or stop time text for the status returned by
     * getSaleStatus.
     */
    public static CharSequence buildSaleInfoWithDivider(int status, int limitCount, int salesCount, long now, long startSaleTime, long stopSaleTime, String divider) {
        SpanUtils sp = new SpanUtils();
        switch (getSaleStatus(status, now, startSaleTime, stopSaleTime)) {
            case 0:
                // Status 0 before the start time is handled like an upcoming sale: seats left,
                // clamped at zero, then the start countdown. Example: a limit of 50 with 60 sold
                // shows 限售0人.
                if (now < startSaleTime) {
                    if (limitCount > 0) {
                        sp.append(String.format("限售%s人", limitCount >= salesCount ? limitCount - salesCount : 0));
                    }
                    sp.append(divider);
                    appendStartSaleTime(sp, startSaleTime, now);
                    break;
                } else {
                    // Once selling, a positive limit shows seats left or sold out, and no limit
                    // shows the buyer count; the stop countdown is appended after either.
                    if (limitCount > 0) {
                        int stock = limitCount - salesCount;
                        if (stock <= 0) {
                            sp.append("已售罄");
                        } else {
                            sp.append(String.format(Locale.CHINA, "剩余%d席位", stock));
                        }
                    } else {
                        sp.append(String.format("%s人购买", salesCount));
                    }
                    appendStopSaleTime(sp, stopSaleTime, now, divider);
                    break;
                }
            case 2:
                if (limitCount > 0) {
                    int stock2 = limitCount >= salesCount ? limitCount - salesCount : 0;
                    sp.append(String.format("限售%s人", stock2));
                }
                sp.append(divider);
                appendStartSaleTime(sp, startSaleTime, now);
                break;
            // Expired, ended and any other status show only a positive buyer count, and nothing
            // otherwise.
            default:
                if (salesCount > 0) {
                    sp.append(String.format("%s人购买", salesCount));
                    break;
                }
                break;
        }
        return sp.create();
    }

    /**
     * A display type of 1 shows the floor-to-top range; other types show the list price against
     * the pay price with no group price. The promotion label goes on a second line, with its price
     * only when that price is above zero.
     */
    public static CharSequence buildSaleCenterPrice(SaleCenterSummary summary) {
        SpanUtils sp = new SpanUtils();
        float floor = summary.getFloorPrice();
        float top = summary.getTopPrice();
        if (summary.getPriceDisplayType() == 1) {
            appendPriceRange(sp, floor, top);
        } else {
            appendPrice(sp, summary.getPrice(), summary.getPayPrice(), Float.MAX_VALUE);
        }
        sp.appendLine();
        sp.append(summary.getPricePromotionLabel());
        sp.setFontProportion(0.6111111f);
        sp.setSpans(new CenterTextSpan(-3633856, false));
        if (summary.getPricePromotionLabelPrice() > 0) {
            sp.append(" ");
            sp.append(String.format("￥%s", PayDisplayUtils.formatPrice(summary.getPricePromotionLabelPrice())));
            sp.setFontProportion(0.6111111f);
            sp.setSpans(new CenterTextSpan(-3633856, true));
        }
        return sp.create();
    }

    public static CharSequence buildLecturePrice(Goods.ContentLecture lec) {
        return buildLecturePriceWithStyle(lec, false);
    }

    /**
     * Paid, expired (-1) and ended (1) lectures show a single disabled-color label and return
     * early; any other status shows price and discount lines.
     */
    public static CharSequence buildLecturePriceWithStyle(Goods.ContentLecture lec, boolean simpleDiscountTag) {
        int disableColor = AppContext.getApp().getResources().getColor(R.color.ke_disable);
        SpanUtils sp = new SpanUtils();
        if (lec.isPaid()) {
            sp.append(AppContext.getApp().getString(R.string.lecture_paid));
            sp.setFontProportion(0.8888889f);
            sp.setForegroundColor(disableColor);
            return sp.create();
        }
        int saleStatus = getSaleStatus(lec.getSaleStatus(), System.currentTimeMillis(), lec.getStartSaleTime(), lec.getStopSaleTime());
        if (saleStatus == -1) {
            sp.append(AppContext.getApp().getString(R.string.sale_status_expired));
            sp.setFontProportion(0.8888889f);
            sp.setForegroundColor(disableColor);
            return sp.create();
        } else if (saleStatus == 1) {
            sp.append(AppContext.getApp().getString(R.string.sale_status_end));
            sp.setFontProportion(0.8888889f);
            sp.setForegroundColor(disableColor);
            return sp.create();
        } else {
            float originPrice = lec.getOriginPrice();
            float promotionPrice = lec.getPromotionPrice();
            GrouponRule grouponRule = lec.getGrouponRule();
            // A missing groupon rule becomes status 3, which is neither 1 nor 2, so no group price
            // applies; status 1 or 2 uses the rule's minimum group fee. Float.MAX_VALUE keeps the
            // group price out of appendPrice's minimum.
            int status = grouponRule == null ? 3 : grouponRule.getStatus();
            boolean isGroupActive = status != 2 ? status == 1 : true;
            float lastGroupPrice = isGroupActive ? grouponRule.getMinGroupPayFee() : Float.MAX_VALUE;
            if (lec.getPriceDisplayType() == 1) {
                appendPriceRange(sp, lec.getFloorPrice(), lec.getTopPrice());
            } else if (!simpleDiscountTag || !hasDiscountTag(lec.getDiscounts())) {
                appendPrice(sp, originPrice, promotionPrice, lastGroupPrice);
            } else {
                appendStrikePrice(sp, originPrice);
            }
            if (simpleDiscountTag) {
                appendSimpleDiscounts(sp, lec.getDiscounts());
            } else {
                appendDiscounts(sp, lec.getDiscounts());
            }
            return sp.create();
        }
    }

    /**
     * An equal floor and top mean a single price, shown against the pay price with no group price;
     * otherwise the range is shown.
     */
    public static CharSequence buildGuideContentPrice(GuideContentSummary summary) {
        SpanUtils sp = new SpanUtils();
        float floor = summary.getFloorPrice();
        float top = summary.getTopPrice();
        if (floor == top) {
            appendPrice(sp, summary.getPrice(), summary.getPayPrice(), Float.MAX_VALUE);
        } else {
            appendPriceRange(sp, floor, top);
        }
        appendDiscounts(sp, summary.getDiscounts());
        return sp.create();
    }

    /**
     * Shows the price range, which collapses to one price when floor equals top, followed by
     * discount lines.
     */
    public static CharSequence buildSpuPrice(LectureSPUSummary summary) {
        float floor = summary.getFloorPrice();
        float top = summary.getTopPrice();
        List<Lecture.Discount> fs = summary.getDiscounts();
        SpanUtils sp = new SpanUtils();
        appendPriceRange(sp, floor, top);
        appendDiscounts(sp, fs);
        return sp.create();
    }

    /**
     * Uses the same layout as buildSpuPrice, for a lecture set.
     */
    public static CharSequence buildLectureSetPrice(LectureSet summary) {
        float floor = summary.getFloorPrice();
        float top = summary.getTopPrice();
        List<Lecture.Discount> fs = summary.getDiscounts();
        SpanUtils sp = new SpanUtils();
        appendPriceRange(sp, floor, top);
        appendDiscounts(sp, fs);
        return sp.create();
    }

    /**
     * Joins the formatted time range and the view-count text with a middle dot, or returns the
     * time range alone when there is no view-count text.
     */
    public static CharSequence buildTimeInfo(long startTime, long stopTime, String viewCountInfo) {
        if (TextUtils.isEmpty(viewCountInfo)) {
            return DateUtils.formatTimeRange(startTime, stopTime);
        }
        return String.format("%s · %s", DateUtils.formatTimeRange(startTime, stopTime), viewCountInfo);
    }

    /**
     * Puts the optional prefix image first, then each identity that has a drawable as an image
     * followed by a space. addIdentityClickSpans relies on that layout to find the icons.
     */
    public static CharSequence buildTitleWithPrefix(String title, Drawable specialPrefixDrawable, List<SpecialIdentity> specialIdentities, LectureHighlight highlight) {
        SpanBuilder spanBuilder = new SpanBuilder();
        if (specialPrefixDrawable != null) {
            spanBuilder.appendDrawable(specialPrefixDrawable);
        }
        if (CollectionUtils.isNotEmpty(specialIdentities)) {
            for (SpecialIdentity specialIdentity : specialIdentities) {
                Drawable drawable = IconDrawableHelper.getIdentityDrawable(specialIdentity);
                if (drawable != null) {
                    spanBuilder.appendDrawable(drawable);
                    spanBuilder.append(" ");
                }
            }
        }
        SpannableStringBuilder sb = spanBuilder.build();
        if (highlight == null || CollectionUtils.isEmptyArray(highlight.getTitle())) {
            spanBuilder.append(title);
            return sb;
        }
        // highlight ranges are relative to the title, which follows the prefix images
        int specialPrefixSize = sb.length();
        sb.append(title);
        // Each highlight range is shifted by the prefix length. Example: a 4-character prefix and
        // a highlight from 2 to 5 color characters 6 to 9 of sb.
        for (LectureHighlight.Highlight item : highlight.getTitle()) {
            sb.setSpan(new ForegroundColorSpan(AppContext.getApp().getResources().getColor(R.color.new_text_yellow)), specialPrefixSize + item.getStart(), specialPrefixSize + item.getEnd(), 33);
        }
        return sb;
    }

    public static CharSequence buildTitle(String title, List<SpecialIdentity> specialIdentities, LectureHighlight highlight) {
        return buildTitleWithPrefix(title, null, specialIdentities, highlight);
    }

    /**
     * Returns true when appendDiscounts would add at least one line, using the same tag-or-slogan
     * rule; an empty list gives false.
     */
    public static boolean hasDiscountTag(List<Lecture.Discount> discounts) {
        if (CollectionUtils.isNotEmpty(discounts)) {
            for (Lecture.Discount discount : discounts) {
                String tag = TextUtils.isEmpty(discount.getTag()) ? discount.getSaleSlogan() : discount.getTag();
                if (!TextUtils.isEmpty(tag)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks that goods and its guide content summary are non-null and that the summary has target
     * type 1.
     */
    public static boolean isGuideTargeted(Goods goods) {
        return goods != null && goods.getGuideContentSummary() != null && goods.getGuideContentSummary().getTargetType() == 1;
    }

    /**
     * Clears old tags first so repeated calls do not stack them, hides the layout for an empty
     * list, and skips highlights with empty text.
     */
    public static void fillHighlightTags(FbFlowLayout flowLayout, List<Highlight> highlights) {
        flowLayout.removeAllViews();
        if (CollectionUtils.isEmpty(highlights)) {
            flowLayout.setVisibility(View.GONE);
            return;
        }
        flowLayout.setVisibility(View.VISIBLE);
        for (Highlight highlight : highlights) {
            if (!TextUtils.isEmpty(highlight.getText())) {
                flowLayout.addView(createHighlightTag(flowLayout, highlight));
            }
        }
    }

    @NonNull
    public static TextView createHighlightTag(ViewGroup parent, Highlight highlight) {
        // Inflated with the parent for its layout params but not attached; the caller adds it.
        TextView tag = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.ke_goods_tag_item, parent, false);
        tag.setText(highlight.getText());
        GradientDrawable tagDrawable = new GradientDrawable();
        tagDrawable.setCornerRadius(DensityUtils.dp2px(2.0f));
        // Color type 2 gets its own background and the ke_color text; every other type uses the
        // default pair.
        if (highlight.getColorType() == 2) {
            tagDrawable.setColor(-3348);
            tag.setTextColor(AppContext.getApp().getResources().getColor(R.color.ke_color));
        } else {
            tagDrawable.setColor(-854017);
            tag.setTextColor(-10382862);
        }
        tag.setBackground(tagDrawable);
        return tag;
    }

    /**
     * Status 0 becomes -1 once now passes stopSaleTime, status 2 becomes 0 once now reaches
     * startSaleTime, and every other status is returned as is. Example: status 2 with now one
     * minute before the start stays 2.
     */
    public static int getSaleStatus(int status, long now, long startSaleTime, long stopSaleTime) {
        if (status == 0) {
            return now > stopSaleTime ? -1 : 0;
        } else if (status != 2) {
            return status;
        } else {
            return now >= startSaleTime ? 0 : 2;
        }
    }

    /**
     * Picks the coarsest readable form: seconds under a minute, minutes under an hour, an hour
     * today or tomorrow in UTC+8, and otherwise a full date. Nothing is added once the start time
     * has passed.
     */
    public static void appendStartSaleTime(SpanUtils sp, long startSaleTime, long now) {
        long timeDiff = startSaleTime - now;
        if (timeDiff < 0) {
            return;
        }
        long DAY_LENGTH = TimeUnit.DAYS.toMillis(1L);
        long TIME_ZONE_CORRECTION = TimeUnit.HOURS.toMillis(8L);
        // start of the current day in UTC+8
        long saleStartDay = TIME_ZONE_CORRECTION + now;
        // Example: now at 02:00 UTC is 10:00 in UTC+8, the remainder is 10 hours, so
        // todayStartMillis is 16:00 UTC of the previous day, which is midnight in UTC+8.
        long todayStartMillis = now - (saleStartDay % DAY_LENGTH);
        if (timeDiff < TimeUnit.MINUTES.toMillis(1L)) {
            sp.append("距离开售");
            sp.append(String.format(Locale.getDefault(), "%d秒", TimeUnit.MILLISECONDS.toSeconds(timeDiff)));
            sp.setForegroundColor(AppContext.getApp().getResources().getColor(R.color.ke_color));
        } else if (timeDiff < TimeUnit.HOURS.toMillis(1L)) {
            sp.append("距离开售");
            sp.append(String.format(Locale.getDefault(), "%d分钟", TimeUnit.MILLISECONDS.toMinutes(timeDiff)));
            sp.setForegroundColor(AppContext.getApp().getResources().getColor(R.color.ke_color));
        } else if (startSaleTime > todayStartMillis && startSaleTime < DAY_LENGTH + todayStartMillis) {
            sp.append("开售时间");
            // Hours are truncated, so a start at 15:40 local time shows 今天15点.
            sp.append(String.format(Locale.getDefault(), "今天%d点", TimeUnit.MILLISECONDS.toHours(startSaleTime - todayStartMillis)));
            sp.setForegroundColor(AppContext.getApp().getResources().getColor(R.color.ke_color));
        } else if (startSaleTime >= DAY_LENGTH + todayStartMillis && startSaleTime < (2 * DAY_LENGTH) + todayStartMillis) {
            sp.append("开售时间");
            // Subtracting one day gives the hour within tomorrow, so a start 33 hours after
            // today's midnight shows 明天9点.
            sp.append(String.format(Locale.getDefault(), "明天%d点", TimeUnit.MILLISECONDS.toHours((startSaleTime - todayStartMillis) - DAY_LENGTH)));
            sp.setForegroundColor(AppContext.getApp().getResources().getColor(R.color.ke_color));
        } else {
            Calendar cal = Calendar.getInstance(Locale.getDefault());
            cal.setTimeInMillis(startSaleTime);
            sp.append("开售时间");
            sp.append(DateUtils.formatDateTime(startSaleTime));
            sp.setForegroundColor(AppContext.getApp().getResources().getColor(R.color.ke_color));
        }
    }

    public static void appendStopSaleTime(SpanUtils sp, long stopSaleTime, long now, String divider) {
        long timeDiff = stopSaleTime - now;
        long stopHourDeltaTime = stopSaleTime - TimeUnit.HOURS.toMillis(1L);
        long stopDayDeltaTime = stopSaleTime - TimeUnit.DAYS.toMillis(1L);
        int color = AppContext.getApp().getResources().getColor(R.color.ke_color);
        // only shown during the last week before sale stops
        if (now >= stopSaleTime - TimeUnit.DAYS.toMillis(7L) && now < stopSaleTime) {
            sp.append(divider);
            sp.append("距离停售");
            if (now < stopDayDeltaTime) {
                // Example: 3 days and 5 hours left gives about 3.2 after dividing by the
                // milliseconds in a day, which is truncated to 3.
                sp.append(String.format("%s天", (int) (Math.ceil(timeDiff) / 8.64E7d)));
                sp.setForegroundColor(color);
            } else if (now < stopHourDeltaTime) {
                // The division is on longs, so 5.5 hours left shows 5.
                sp.append(String.format("%s小时", (int) Math.ceil(timeDiff / 3600000L)));
                sp.setForegroundColor(color);
            } else {
                int stopMin = (int) Math.ceil(timeDiff / 60000L);
                // Under a minute left, the integer division gives 0, which is shown as 1 minute.
                sp.append(String.format("%s分钟", stopMin > 0 ? stopMin : 1));
                sp.setForegroundColor(color);
            }
        }
    }
}
