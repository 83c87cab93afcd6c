/*
 * Sets up elevation behaviour on views from API 21 in three ways: a generated state-list animator
 * that animates elevation, a state-list animator inflated from styled attributes, or an outline
 * taken from the view bounds.
 */
package unnamed;

import com.google.android.material.internal.ThemeEnforcement;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.google.android.material.R;
/**
 * Helper for elevation related {@link android.view.View} features available from API 21.
 */
@RequiresApi(21)
public class ElevationHelper {
  /** The attributes that we use from a theme. */
  public static final int[] STATE_LIST_ANIMATOR_ATTRS = {android.R.attr.stateListAnimator};

  public static void applyElevationAnimator(@NonNull View view, float value) {
    int duration = view.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);
    StateListAnimator stateListAnimator = new StateListAnimator();

    // State sets are matched in the order they are added and the first match wins. So an enabled
    // view that is liftable but not lifted animates to elevation 0 before the plain enabled state
    // can apply.
    stateListAnimator.addState(
        new int[] {android.R.attr.enabled, R.attr.state_liftable, -R.attr.state_lifted},
        ObjectAnimator.ofFloat(view, "elevation", 0).setDuration(duration));

    stateListAnimator.addState(
        new int[] {android.R.attr.enabled},
        ObjectAnimator.ofFloat(view, "elevation", value).setDuration(duration));

    // The empty state set matches every remaining case, such as a disabled view, and snaps
    // elevation to 0 with no animation.
    stateListAnimator.addState(
        new int[] {}, ObjectAnimator.ofFloat(view, "elevation", 0).setDuration(0));

    view.setStateListAnimator(stateListAnimator);
  }

  public static void applyStateListAnimator(
      @NonNull View view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    Context context = view.getContext();
    TypedArray a =
        ThemeEnforcement.obtainStyledAttributes(
            context, attrs, STATE_LIST_ANIMATOR_ATTRS, defStyleAttr, defStyleRes);
    try {
      // Index 0 is the only entry in STATE_LIST_ANIMATOR_ATTRS. When the attribute is absent, the
      // view's animator is left unchanged.
      if (a.hasValue(0)) {
        StateListAnimator stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, a.getResourceId(0, 0));
        view.setStateListAnimator(stateListAnimator);
      }
    } finally {
      // The array is recycled in finally so it is released even if inflating the animator throws.
      a.recycle();
    }
  }

  public static void applyBoundsOutline(@NonNull View view) {
    view.setOutlineProvider(ViewOutlineProvider.BOUNDS);
  }
}
