/*
 * Builds the visual pieces of coupon rows: per-type gradient colors, a rounded gradient tag bitmap
 * drawn with the type name, a spannable label that puts that tag before the content text, and
 * amount strings without needless decimals. buildTypeLabel looks up the type name and asks
 * createTagDrawable for the tag. createTagDrawable caches drawables in a caller-supplied map, so
 * repeated rows reuse one bitmap. formatCouponAmount converts a coupon's cents to yuan before
 * formatAmount trims it, and convertToExchangeCoupon copies an owned coupon into the
 * ExchangeCoupon shape.
 */
package com.vallenix.android.setting.wallet.coupon;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import androidx.annotation.NonNull;

import com.vallenix.android.setting.wallet.coupon.data.ExchangeCoupon;
import com.vallenix.android.setting.wallet.coupon.data.UserCoupon;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppContext;
import unnamed.CenteredImageSpan2;
import unnamed.DensityUtils;
import unnamed.MoneyUtils;
import android.util.Pair;

public class CouponUtils {

    /**
     * Content types 1 to 3 map to a (start, end) ARGB pair for the tag gradient; getGradientColors
     * falls back to a default for any other type.
     */
    public static final Map<Integer, Pair<Integer, Integer>> colorsByType = new HashMap<Integer, Pair<Integer, Integer>>() {{
        put(1, new Pair<>(0xFFD960C2, 0xFFC756E6));
        put(2, new Pair<>(0xFFF75B5C, 0xFFFC9564));
        put(3, new Pair<>(0xFF5EA1FF, 0xFF626FF7));
    }};


    /**
     * gradient needs at least two entries: index 0 is the start color and index 1 the end. The
     * image span covers the first space, so the tag takes its place; the second space separates
     * the tag from the content.
     */
    public static CharSequence buildTypeLabel(int contentType, String content, int tagHeight,
                                              int tagTextSize, int[] gradient, Map<String, Drawable> tagDrawableMap) {
        String typeName = ExchangeCoupon.getTypeName(contentType);
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        Drawable tagDrawable = createTagDrawable(typeName, tagHeight, tagTextSize, gradient[0], gradient[1], tagDrawableMap);
        spannableBuilder.append(" ");
        spannableBuilder.setSpan(new CenteredImageSpan2(tagDrawable), 0, spannableBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableBuilder.append(" ");
        spannableBuilder.append(content);
        return spannableBuilder;
    }

    @NonNull
    public static Drawable createTagDrawable(String tagContent, int tagHeight, int tagTextSize, int gradientStart, int gradientEnd, Map<String, Drawable> tagDrawableMap) {
        // The key combines the content, the height and both colors; a cache hit skips all the
        // drawing below.
        String key = String.format("%s-%d-%d-%d", tagContent, tagHeight, gradientStart, gradientEnd);
        Drawable drawable = tagDrawableMap.get(key);
        if (drawable == null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(1);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(tagTextSize);
            float contentTextWidth = paint.measureText(tagContent);
            Rect bounds = new Rect();
            // The bounds of one reference character give the glyph height used to place the text
            // baseline further down.
            paint.getTextBounds("单", 0, 1, bounds);

            int horSpace = DensityUtils.dpToPx(3.0F);
            // Width is the measured text plus the same padding on each side; height is tagHeight
            // plus two pixels.
            Bitmap bg = Bitmap.createBitmap((int) (contentTextWidth + horSpace * 2), tagHeight + 2, Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(bg);
            // The shader runs left to right across the whole bitmap, so the rounded rect shades
            // from the start color at the left edge to the end color at the right.
            paint.setShader(new LinearGradient(0, 0, bg.getWidth(), 0f,
                    gradientStart, gradientEnd, Shader.TileMode.MIRROR));
            canvas.drawRoundRect(new RectF(0, 0, bg.getWidth(), bg.getHeight()), 4, 4, paint);

            // reset drops the gradient shader, so the text is drawn in plain white rather than
            // with the fill gradient.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setTextSize(tagTextSize);
            paint.setColor(Color.WHITE);
            // Centers the reference glyph vertically, then raises the baseline by two pixels. For
            // example, height 42 and glyph height 20 give (42 - 20) / 2 + 20 - 2 = 29. The x
            // offset matches the left padding.
            int ty = (bg.getHeight() - bounds.height()) / 2 + bounds.height() - 2;
            canvas.drawText(tagContent, DensityUtils.dpToPx(3.0F), ty, paint);

            drawable = new BitmapDrawable(AppContext.getInstance().getResources(), bg);
            // The image span needs explicit bounds to size the drawable; here they equal the
            // bitmap's intrinsic size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

            // The drawable is stored in the caller's map, so whoever owns that map controls how
            // long it is reused.
            tagDrawableMap.put(key, drawable);
        }
        return drawable;
    }

    /**
     * Only the first two decimals of the value scaled by 10000 choose the format. 12.25 gives
     * 122500, tenths 2 and hundredths 5, so "%.2f" yields "12.25". 12.5 gives tenths 5 and
     * hundredths 0, so the result is "12.5". 7.0 gives "7". Digits past the hundredths never pick
     * a format.
     */
    public static String formatAmount(float amountYuan) {
        int dataA1 = (int) (amountYuan * 10000);
        int dataA2 = dataA1 % 10000 / 1000;
        int dataA3 = dataA1 % 1000 / 100;
        if (dataA3 > 0) {
            return String.format("%.2f", amountYuan);
        } else if (dataA2 > 0) {
            return String.format("%.1f", amountYuan);
        } else {
            return String.format("%.0f", amountYuan);
        }
    }

    /**
     * Requires a non-null nested getUserCoupon(), which supplies the validity times, template and
     * discount. Converted coupons are marked not exchangeable, and the discount amount is
     * multiplied by ten.
     */
    public static ExchangeCoupon convertToExchangeCoupon(UserCoupon userCoupon) {
        ExchangeCoupon coupon = new ExchangeCoupon();
        coupon.setId(userCoupon.getId());
        coupon.setAmountCent(userCoupon.getAmountCent());
        coupon.setCanExchanged(false);
        coupon.setContentType(userCoupon.getContentType());
        coupon.setStartTime(userCoupon.getUserCoupon().getValidStartTime());
        coupon.setEndTime(userCoupon.getUserCoupon().getValidEndTime());
        coupon.setUserCouponTemplate(userCoupon.getUserCoupon().getCouponTemplate());
        coupon.setDiscountAmount(userCoupon.getUserCoupon().getDiscountAmount() * 10.0);
        return coupon;
    }

    /**
     * Return [startColor, endColor]
     */
    public static int[] getGradientColors(int contentType) {
        // The default equals type 1's pair. A new array is built on each call, so callers may
        // change it freely.
        int[] colors = {0xFFD960C2, 0xFFC756E6};
        Pair<Integer, Integer> pair = colorsByType.get(contentType);
        if (pair != null) {
            colors[0] = pair.first;
            colors[1] = pair.second;
        }
        return colors;
    }

    public static String formatCouponAmount(ExchangeCoupon coupon) {
        // Cents pass through MoneyUtils.centToYuan and are narrowed to float before formatAmount
        // trims them.
        return CouponUtils.formatAmount((float) MoneyUtils.centToYuan(coupon.getAmountCent()));
    }

}
