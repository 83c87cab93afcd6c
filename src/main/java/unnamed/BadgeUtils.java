/*
 * Attaches, positions, detaches and saves badge drawables for views. Bounds are taken from the
 * anchor's drawing rect before the drawable computes its coordinates. The drawable is then hosted
 * either as the foreground of a custom parent frame or in the anchor's overlay, and the overlay
 * path needs API 18 or later. restoreBadges and saveBadges convert between a sparse array of
 * drawables and a parcelable sparse array of their saved states, keeping each badge id as the key.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.internal.ParcelableSparseArray;

/**
 * Utils class for BadgeDrawable within Badging.
 */
public class BadgeUtils {
  /**
   * True below API 18, where attachBadge has no overlay path and a custom parent is required.
   */
  public static final boolean IS_LEGACY = Build.VERSION.SDK_INT < 18;

  /**
   * The casts truncate toward zero. For example, center (10.6, 5) with half sizes (3, 2) gives
   * left 7, top 3, right 13 and bottom 7.
   */
  public static void setRectFromCenter(
      @NonNull Rect rect, float centerX, float centerY, float halfWidth, float halfHeight) {
    rect.set(
        (int) (centerX - halfWidth),
        (int) (centerY - halfHeight),
        (int) (centerX + halfWidth),
        (int) (centerY + halfHeight));
  }

  /** Attach {@code badgeDrawable} to {@code anchorView}. */
  public static void attachBadge(
      @NonNull BadgeDrawable badgeDrawable,
      @NonNull View anchorView,
      @Nullable FrameLayout customBadgeParent) {
    // Bounds and coordinates are set before the drawable is added to either host.
    updateBadgeBounds(badgeDrawable, anchorView, customBadgeParent);
    if (badgeDrawable.getCustomBadgeParent() != null) {
      badgeDrawable.getCustomBadgeParent().setForeground(badgeDrawable);
    } else if (IS_LEGACY) {
      // Below API 18 there is no overlay to fall back on, so a missing custom parent is rejected.
      throw new IllegalArgumentException("Trying to reference null customBadgeParent");
    } else {
      anchorView.getOverlay().add(badgeDrawable);
    }
  }

  /**
   * Update the BadgeDrawable bounds.
   */
  public static void updateBadgeBounds(
      @NonNull BadgeDrawable badgeDrawable,
      @NonNull View anchorView,
      @Nullable FrameLayout customBadgeParent) {
    // The anchor's drawing rect, in its own coordinates including scroll, gives the starting
    // bounds. updateBadgeCoordinates then refines placement from the anchor and the optional
    // parent.
    Rect anchorRect = new Rect();
    anchorView.getDrawingRect(anchorRect);
    badgeDrawable.setBounds(anchorRect);
    badgeDrawable.updateBadgeCoordinates(anchorView, customBadgeParent);
  }

  /**
   * Detach {@code badgeDrawable} from {@code anchorView}. It does not clean up the BadgeDrawable
   * instance.
   */
  public static void detachBadge(
      @Nullable BadgeDrawable badgeDrawable, @NonNull View anchorView) {
    // A null badge is ignored, so callers may detach without checking first.
    if (badgeDrawable == null) {
      return;
    }
    if (IS_LEGACY || badgeDrawable.getCustomBadgeParent() != null) {
      badgeDrawable.getCustomBadgeParent().setForeground(null);
    } else {
      anchorView.getOverlay().remove(badgeDrawable);
    }
  }

  /** Generate BadgeDrawable from savedState and configure the badge. */
  @NonNull
  public static SparseArray<BadgeDrawable> restoreBadges(
      Context context, @NonNull ParcelableSparseArray badgeSavedStates) {
    SparseArray<BadgeDrawable> restoredBadges = new SparseArray<>(badgeSavedStates.size());
    // Iterates by index, not by key. Because keyAt and valueAt share the index, each restored
    // badge keeps its original id.
    for (int key = 0; key < badgeSavedStates.size(); key++) {
      int badgeId = badgeSavedStates.keyAt(key);
      BadgeDrawable.SavedState savedState = (BadgeDrawable.SavedState) badgeSavedStates.valueAt(key);
      // A null entry aborts the whole restore with an exception instead of skipping that id.
      if (savedState == null) {
        throw new IllegalArgumentException("BadgeDrawable's savedState cannot be null");
      }
      BadgeDrawable badge = BadgeDrawable.createFromSavedState(context, savedState);
      restoredBadges.put(badgeId, badge);
    }
    return restoredBadges;
  }

  /** Generate savedStates from BadgeDrawables. */
  @NonNull
  public static ParcelableSparseArray saveBadges(@NonNull SparseArray<BadgeDrawable> badges) {
    ParcelableSparseArray savedBadgeStates = new ParcelableSparseArray();
    for (int key = 0; key < badges.size(); key++) {
      int badgeId = badges.keyAt(key);
      BadgeDrawable drawable = badges.valueAt(key);
      // As in restoreBadges, a single null drawable fails the whole save.
      if (drawable == null) {
        throw new IllegalArgumentException("badgeDrawable cannot be null");
      }
      savedBadgeStates.put(badgeId, drawable.getSavedState());
    }
    return savedBadgeStates;
  }
}
