package unnamed;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.RestrictTo;

/**
 * Utility methods for animations.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AnimationUtils2 {

    public static final TimeInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final TimeInterpolator EASE_IN_OUT_INTERPOLATOR = new AnimationInterpolator();
    public static final TimeInterpolator EASE_IN_INTERPOLATOR = new FastOutLinearInInterpolator();
    public static final TimeInterpolator EASE_OUT_INTERPOLATOR = new LinearOutSlowInInterpolator();
    public static final TimeInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();

    /**
     * inputValues 位于 [input1, input2] 内时, 在 output1 与 output2 之间线性插值;
     * 小于 input1 时返回 output1, 大于 input2 时返回 output2.
     *
     * @param output1     下限对应的输出值
     * @param output2     上限对应的输出值
     * @param input1      输入下限
     * @param input2      输入上限
     * @param inputValues 输入值
     * @return 插值结果
     */
    public static float interpolateClamped(
            float output1,
            float output2,
            @FloatRange(from = 0.0, to = 1.0) float input1,
            @FloatRange(from = 0.0, to = 1.0) float input2,
            @FloatRange(from = 0.0, to = 1.0) float inputValues) {
        // Example: outputs 0 to 100, inputs 0.2 to 0.6 and value 0.4 give fraction 0.5, which
        // returns 50. Values below 0.2 return 0 and values above 0.6 return 100.
        if (inputValues < input1) {
            return output1;
        }
        if (inputValues > input2) {
            return output2;
        }
        return lerp(
                output1,
                output2,
                (inputValues - input1) / (input2 - input1)
        );
    }

    /**
     * 两个整数之间的线性内插
     *
     * @param start    区间起点的值
     * @param end      区间终点的值
     * @param fraction 权重
     * @return 插值结果
     */
    public static int lerpInt(int start, int end, float fraction) {
        // Math.round rounds half up. Example: start 10, end 20 and fraction 0.25 give 10 +
        // round(2.5), which is 13.
        return start + Math.round(fraction * (end - start));
    }

    /**
     * 两个float值之间的线性内插
     *
     * @param start    区间起点的值
     * @param end      区间终点的值
     * @param fraction 权重
     * @return 插值结果
     */
    public static float lerp(float start, float end, float fraction) {
        // There is no clamping, so a fraction outside 0 to 1 extrapolates. Example: lerp(0, 10,
        // 1.5) is 15.
        return start + (fraction * (end - start));
    }

}
