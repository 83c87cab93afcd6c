/*
 * Interpolates between two Matrix values for a property animation by blending each of the nine
 * entries in a straight line by the animation fraction.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

import androidx.annotation.NonNull;

/**
 * 用于 Matrix 属性动画，逐项插值矩阵的 9 个值
 */
public class MatrixEvaluator implements TypeEvaluator<Matrix> {

    public final float[] values = new float[9];
    public final float[] targetValues = new float[9];
    /**
     * Each call returns this same instance, so a matrix returned earlier changes when evaluate
     * runs again.
     */
    public final Matrix tempMatrix = new Matrix();

    @NonNull
    @Override
    public Matrix evaluate(float fraction, @NonNull Matrix startValue, @NonNull Matrix endValue) {
        startValue.getValues(values);
        endValue.getValues(targetValues);

        for (int i = 0; i < 9; ++i) {
            // The end values are overwritten in place with the blended result, e.g. start 2, end
            // 6, fraction 0.25 gives 3.
            targetValues[i] = values[i] + (targetValues[i] - values[i]) * fraction;
        }

        tempMatrix.setValues(targetValues);
        return tempMatrix;
    }
}
