/*
 * Small view helpers: a price label in two text sizes, a circular avatar loaded with Glide, and a
 * one-off scale animation that keeps its final size.
 */
package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.gwy.mkjxk.R;

public class ViewUtils4 {

    /**
     * Formats the price to two decimals. The integer digits get intSize dip, and the rest, dot and
     * unit included, gets decimalSize dip. For 12.5 with unit "u" the text is 12.50u: characters 0
     * to 2 get intSize and 2 to 6 get decimalSize.
     */
    public static SpannableString formatPrice(double price, int intSize, int decimalSize, String unit) {
        String priceStr = String.format("%.2f", price);
        String[] priceStrSplit = priceStr.split("\\.");
        SpannableString ss = new SpannableString(priceStr + unit);
        ss.setSpan(new AbsoluteSizeSpan(intSize, true), 0, priceStrSplit[0].length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(decimalSize, true), priceStrSplit[0].length(),
                ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public static void loadAvatar(ImageView ivAvatar, String avatar) {
        // The default teacher avatar shows while the image loads and when loading fails, and the
        // loaded image is cropped to a circle.
        Glide.with(ivAvatar).load(
                ImageUrlBuilder.buildImageUrl(avatar)
        ).apply((new RequestOptions())
                .circleCrop()
                .placeholder(R.drawable.icon_teacher_avatar_default)
                .error(R.drawable.icon_teacher_avatar_default)
        ).into(ivAvatar);
    }

    public static void animateScale(View view, float fromX, float toX, float fromY, float toY, int pivotXType,
                                    float pivotXValue, int pivotYType, float pivotYValue, int durationMillis) {
        // A set that shares one interpolator and holds just this scale animation, so the
        // fill-after setting applies to the whole set.
        AnimationSet animationSet = new AnimationSet(true);
        //设置缩放动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(fromX, toX, fromY, toY, pivotXType,
                pivotXValue, pivotYType, pivotYValue);
        //设置动画时间
        scaleAnimation.setDuration(durationMillis);
        //添加上动画
        animationSet.addAnimation(scaleAnimation);
        //设置动画执行后的状态，true为保持动画结束的状态，false为恢复到动画开始前的状态。 默认为false
        animationSet.setFillAfter(true);
        view.startAnimation(animationSet);
    }
}
