/*
 * Static helpers that step a page index by one and find the nearest enclosing fragment or activity
 * of a given type.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public final class FragmentUtils {

  /**
   * Moves the index exactly one step either way; delta is not used.
   */
  public static void shiftPage(PageIndexHolder pageHolder, boolean isNext, long delta ) {
    if (isNext) {
        pageHolder.setIndex(pageHolder.getIndex()+1);
    }else {
        pageHolder.setIndex(pageHolder.getIndex()-1);
    }
  }

  @SuppressWarnings("unchecked")
  public static <T extends Object> T findActivityOfType(
          Activity activity, Class<T> fragmentClass) {
    if (activity == null) {
      return null;
    }

    if (fragmentClass.isInstance(activity)) {
      return (T) activity;
    }
    return null;
  }

  @SuppressWarnings("unchecked")
  public static <T extends Object> T findFragmentOfType(Fragment fragment, Class<T> fragmentClass) {
    // The search starts at the parent, so the fragment itself never matches. The nearest matching
    // ancestor wins, and the activity is checked only after all parents.
    Fragment parentFragment = fragment.getParentFragment();
    while (parentFragment != null) {
      if (fragmentClass.isInstance(parentFragment)) {
        return (T) parentFragment;
      }
      parentFragment = parentFragment.getParentFragment();
    }
    return findActivityOfType(fragment.getActivity(), fragmentClass);
  }
}
