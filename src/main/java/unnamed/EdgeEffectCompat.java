package unnamed;

import android.os.Build;
import android.widget.EdgeEffect;

import androidx.annotation.NonNull;

public final class EdgeEffectCompat {
  /**
   * Pulls the edge effect; the displacement is only passed on API 21 and above.
   */
  public static void pullEdgeEffect(
      @NonNull EdgeEffect edgeEffect, float deltaDistance, float displacement) {
    // Below API 21 only deltaDistance is used, and displacement is ignored.
    if (Build.VERSION.SDK_INT >= 21) {
      edgeEffect.onPull(deltaDistance, displacement);
    } else {
      edgeEffect.onPull(deltaDistance);
    }
  }
}
