/*
 * Draws an indeterminate indicator by splitting the work between two collaborators. The drawing
 * delegate paints the track and the segments, and the animator delegate supplies, per segment, an
 * index plus a pair of float positions. Both are wired through setters that give each delegate a
 * back-reference to this drawable, so they should be replaced only through those setters.
 * setVisible ties the animator to visibility: it cancels when not running and starts when shown.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;

import androidx.annotation.NonNull;

import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;
import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

/**
 * Drawable for an indeterminate progress indicator. Drawing is handed to a drawing delegate and
 * the segment positions come from an animator delegate.
 */
public final class IndeterminateDrawable<S extends ProgressIndicatorSpec>
    extends BaseProgressIndicatorDrawable {

  /**
   * Must be assigned through setDrawingDelegate so that its value controller points at this
   * drawable.
   */
  public IndicatorDrawer<S> drawingDelegate;
  /**
   * Exposes parallel arrays: indices, and values holding two entries per index.
   */
  public AnimatorDelegate<ObjectAnimator> animatorDelegate;

  /**
   * The setters are used instead of plain assignment so that each delegate receives its back-link
   * to this drawable.
   */
  public IndeterminateDrawable(
      @NonNull Context context,
      @NonNull ProgressIndicatorSpec spec,
      @NonNull IndicatorDrawer<S> drawingDelegate,
      @NonNull AnimatorDelegate<ObjectAnimator> animatorDelegate) {
    super(context, spec);
    setDrawingDelegate(drawingDelegate);
    setAnimatorDelegate(animatorDelegate);
  }

  /** Creates a {@link IndeterminateDrawable} with {@link CircularDrawingDelegate}. */
  @NonNull
  public static IndeterminateDrawable<CircularProgressIndicatorSpec> createCircularDrawable(
      @NonNull Context context, @NonNull CircularProgressIndicatorSpec spec) {
    return new IndeterminateDrawable<>(
        context,
        spec,
        new CircularDrawingDelegate(spec),
        new CircularIndeterminateAnimatorDelegate(spec));
  }

  /** Creates a {@link IndeterminateDrawable} with {@link LinearDrawingDelegate}. */
  @NonNull
  public static IndeterminateDrawable<LinearProgressIndicatorSpec> createLinearDrawable(
      @NonNull Context context, @NonNull LinearProgressIndicatorSpec spec) {
    // When spec.g is 0, the plain linear animator is chosen. Any other value selects the
    // contiguous variant, which also takes the context.
    return new IndeterminateDrawable<>(
        context,
        spec,
        new LinearDrawingDelegate(spec),
        spec.g == 0
            ? new LinearIndeterminateAnimatorDelegate(spec)
            : new LinearIndeterminateContiguousAnimatorDelegate(context, spec));
  }

  @Override
  public void draw(@NonNull Canvas canvas) {
    Rect rect = new Rect();
    // Nothing is drawn for empty bounds or an invisible drawable. It also returns early when
    // getClipBounds reports an empty clip.
    if (getBounds().isEmpty() || !isVisible() || !canvas.getClipBounds(rect)) {
      return;
    }

    // Saving and restoring around the delegate calls keeps any canvas state they change from
    // outliving this draw.
    canvas.save();
    drawingDelegate.drawIndicator(canvas, getGrowFraction());
    drawingDelegate.drawUnselected(canvas, paint);

    // Segment i reads values[2i] and values[2i+1]. With 2 indices, values 0 through 3 are used, so
    // values must be at least twice as long as indices.
    for (int i = 0; i < animatorDelegate.indices.length; ++i) {
      this.drawingDelegate.drawSelected(
          canvas,
          paint,
          animatorDelegate.values[i * 2],
          animatorDelegate.values[i * 2 + 1],
          animatorDelegate.indices[i]);
    }
    canvas.restore();
  }

  @Override
  public int getIntrinsicHeight() {
    // Height comes from the selected width, and width comes from the unselected width.
    return drawingDelegate.getSelectedWidth();
  }

  @Override
  public int getIntrinsicWidth() {
    return drawingDelegate.getUnselectedWidth();
  }

  // Cancels the animator when the drawable is not running and starts it when shown.
  @Override
  public boolean setVisible(boolean visible, boolean restart, boolean animate) {
    // The superclass updates visibility first, so the isRunning check below sees the new state.
    boolean changed = super.setVisible(visible, restart, animate);

    if (!isRunning()) {
      animatorDelegate.cancel();
    }
    float animationScale =
        AnimatorDurationScales.getAnimatorDurationScale(this.context.getContentResolver());
    // Because && binds tighter than ||, this is visible && (animate || (SDK ≤ 21 && scale > 0)).
    if (visible && (animate || Build.VERSION.SDK_INT <= 21 && animationScale > 0.0f)) {
      animatorDelegate.start();
    }
    return changed;
  }

  @NonNull
  public AnimatorDelegate<ObjectAnimator> getAnimatorDelegate() {
    return animatorDelegate;
  }

  @NonNull
  public IndicatorDrawer<S> getDrawingDelegate() {
    return drawingDelegate;
  }

  public void setAnimatorDelegate(@NonNull AnimatorDelegate<ObjectAnimator> animatorDelegate) {
    this.animatorDelegate = animatorDelegate;
    // The animator needs this back-reference to reach the drawable.
    this.animatorDelegate.setDrawable(this);
  }

  public void setDrawingDelegate(@NonNull IndicatorDrawer<S> drawingDelegate) {
    this.drawingDelegate = drawingDelegate;
    // Registers this drawable as the delegate's value controller.
    this.drawingDelegate.setValueController(this);
  }
}
