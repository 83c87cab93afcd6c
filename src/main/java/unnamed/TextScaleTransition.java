/*
 * Transition that animates a TextView's scale between the scaleX values captured at the start and
 * end of a scene change. Both capture hooks store scaleX under one key, and createAnimator reads
 * the pair back to drive a ValueAnimator that writes the same value to scaleX and scaleY.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class TextScaleTransition extends Transition {
    private static final String PROPERTY_TEXT_SCALE = "android:textscale:scale";

    @Override
    public void captureStartValues(@NonNull TransitionValues transitionValues) {
        captureTextScale(transitionValues);
    }

    @Override
    public void captureEndValues(@NonNull TransitionValues transitionValues) {
        captureTextScale(transitionValues);
    }

    @Override
    public Animator createAnimator(@NonNull ViewGroup sceneRoot,
            @Nullable TransitionValues startValues, @Nullable TransitionValues endValues) {
        // No animator is made unless both scenes captured a TextView.
        if (startValues == null || endValues == null ||
                !(startValues.view instanceof TextView) ||
                !(endValues.view instanceof TextView)) {
            return null;
        }

        final TextView textView = (TextView) endValues.view;
        Map<String, Object> startVals = startValues.values;
        Map<String, Object> endVals = endValues.values;
        // A missing value counts as scale 1, so a view captured without one animates to or from
        // normal size.
        float startScale = (startVals.get(PROPERTY_TEXT_SCALE) != null) ?
                (float) startVals.get(PROPERTY_TEXT_SCALE) : 1f;
        float endScale = (endVals.get(PROPERTY_TEXT_SCALE) != null) ?
                (float) endVals.get(PROPERTY_TEXT_SCALE) : 1f;
        // Equal scales need no animation, so null is returned; start 1.0 and end 1.5 instead yield
        // an animator from 1.0 to 1.5.
        if (startScale == endScale) {
            return null;
        }
        ValueAnimator anim = ValueAnimator.ofFloat(startScale, endScale);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
                final float scale = (float) valueAnimator.getAnimatedValue();
                // Both axes get the animated value, so scaleY follows scaleX even if the two
                // differed before.
                textView.setScaleX(scale);
                textView.setScaleY(scale);
            }
        });
        return anim;
    }

    /**
     * Records only scaleX, and views that are not TextViews get no entry.
     */
    public final void captureTextScale(@NonNull TransitionValues transitionValues) {
        View view = transitionValues.view;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            transitionValues.values.put(PROPERTY_TEXT_SCALE, textView.getScaleX());
        }
    }
}
