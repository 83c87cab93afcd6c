package unnamed;

import android.view.animation.Interpolator;

/**
 * An interpolator where the rate of change starts out quickly and then decays exponentially,
 * normalized so that it ends at 1.
 */
public class ExponentialOvershootInterpolator implements Interpolator {
  public static final float scale;
  public static final float offset;

  static {
    // curve(1) is about 0.9994, so scale is about 1.0006 and the result reaches exactly 1 at input
    // 1.
    scale = 1.0f / curve(1.0f);
    offset = 1.0f - scale * curve(1.0f);
  }

  public static float curve(float t) {
    t *= 8.0f;
    // Both branches give about 0.3679 at t = 1, so the curve is continuous where they meet.
    return t < 1.0f ? t - (1.0f - (float) Math.exp(-t)) : (1.0f - (float) Math.exp(1.0f - t)) * 0.63212055f + 0.36787945f;
  }

  @Override
  public float getInterpolation(float input) {
    final float val = scale * curve(input);
    return val > 0 ? val + offset : val;
  }
}
