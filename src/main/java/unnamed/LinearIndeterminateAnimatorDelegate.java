package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.util.Property;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

import java.util.Arrays;

/**
 * Drives the indeterminate animation of a linear progress indicator drawn with
 * {@link LinearProgressIndicatorSpec}.
 */
public final class LinearIndeterminateAnimatorDelegate
    extends AnimatorDelegate<ObjectAnimator> {

  /**
   * Three segments: points uses indices 0–5 as start/end pairs, and counts uses 0–2 as their
   * colors.
   */
  private static final int SEGMENT_NUMBER = 3;

  // Index of the spec color used for the next active segment.
  public int segmentIndex = 1;
  // This is the interpolator for each animation segment.
  public AnimationInterpolator interpolator;
  public final ProgressIndicatorSpec spec;
  public ObjectAnimator animator;
  // Fraction that ranges from 0 to 1, managed by ANIMATION_FRACTION property.
  public float fraction;
  // The flag indicates whether to add next new active color when the current active color
  // fill over the former active color.
  public boolean resetPending;

  /**
   * Lets ObjectAnimator drive setFraction, so every frame recomputes the bounds and colors.
   */
  public static final Property<LinearIndeterminateAnimatorDelegate, Float> ANIMATION_FRACTION =
      new Property<LinearIndeterminateAnimatorDelegate, Float>(Float.class, "animationFraction") {
        @Override
        public Float get(LinearIndeterminateAnimatorDelegate object) {
          return object.getFraction();
        }

        @Override
        public void set(LinearIndeterminateAnimatorDelegate object, Float value) {
          object.setFraction(value.floatValue());
        }
      };

  public LinearIndeterminateAnimatorDelegate(@NonNull LinearProgressIndicatorSpec spec) {
    super(SEGMENT_NUMBER);
    this.spec = spec;
    interpolator = new AnimationInterpolator();
  }

  @Override
  public void registerAnimatorsCompleteCallback(@Nullable AnimationCallback callback) {
    // Do nothing.
  }

  @Override
  public void prepare() {
    // Only cancels. reset() restarts the same animator.
    if (animator != null) {
      animator.cancel();
    }
  }

  @Override
  public void start() {
    // Only resets colors. The animator is started by reset().
    resetColors();
  }

  @Override
  public void unregisterAnimationCallback() {
    // Do nothing.
  }

  @Override
  public void invalidateSpecValues() {
    // Do nothing.
  }

  @Override
  public void reset() {
    ensureAnimator();
    resetColors();
    // ensureAnimator must run first so animator is non-null. resetColors runs before start so the
    // first frame uses the first color.
    animator.start();
  }

  public final float getFraction() {
    return fraction;
  }

  public final void ensureAnimator() {
    if (animator == null) {
      // One 333 ms pass from 0 to 1, repeated forever. Each repeat advances segmentIndex modulo
      // the color count, so with 3 colors it goes 1, 2, 0, 1.
      animator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0f, 1f);
      animator.setDuration(333L);
      // The interpolation is applied in the segment position calculation instead.
      animator.setInterpolator(null);
      animator.setRepeatCount(Animator.INFINITE);
      animator.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationRepeat(Animator animation) {
          super.onAnimationRepeat(animation);
          segmentIndex = (segmentIndex + 1)
              % spec.indicatorColors.length;
          // It needs update color in the next frame, so set as pending.
          resetPending = true;
        }
      });
    }
  }

  public final void updateColors() {
    // The shift waits until points[3] drops below 1. Clearing resetPending limits it to one push
    // per repeat.
    if (resetPending && points[3] < 1f) {
      // Pushes the current color, and inserts a new active color to the head.
      counts[2] = counts[1];
      counts[1] = counts[0];
      // Use a new active color
      counts[0] = ColorHelper.withAlpha(spec.indicatorColors[segmentIndex],
          callback.getAlpha());
      resetPending = false;
    }
  }

  @VisibleForTesting
  public void resetColors() {
    resetPending = true;
    // Starts at 1 because color 0 already fills all three slots.
    segmentIndex = 1;
    Arrays.fill(counts, ColorHelper.withAlpha(spec.indicatorColors[0],
        callback.getAlpha()));
  }

  @VisibleForTesting
  public void setFraction(float fraction) {
    this.fraction = fraction;
    // Maps fraction 0–1 to play time 0–333 ms; for example, 0.5 gives 166.
    updateSegmentBounds((int) (fraction * 333.0F));
    updateColors();
    callback.invalidateSelf();
  }

  public final void updateSegmentBounds(int playTime) {
    // Update first visible segment points.
    points[0] = 0;
    int amplitude = 667;
    float trackFraction = fraction(playTime, 0, amplitude);

    // Update the second visible segment points. The start of second point equals to counterpart
    // of first point.
    points[1] = points[2] = interpolator.getInterpolation(trackFraction);

    float amplitudeFraction = 0.49925038f;
    // points[1] equals points[2], and points[3] equals points[4], so adjacent segments touch with
    // no gap.
    points[3] = points[4] = interpolator.getInterpolation(trackFraction + amplitudeFraction);

    // The third segment always ends at the far edge.
    points[5] = 1;
  }
}
