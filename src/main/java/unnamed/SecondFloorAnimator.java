/*
 * Animates an AppBarLayout's top to a target offset by nudging its behavior's offset on every
 * frame. The running animator of each bar is kept in a weak map, so a new request or
 * cancelAnimation stops the old animation first.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Moves an app bar to a top offset with an animation; one animation per bar at a time.
 */
public final class SecondFloorAnimator {

    public static final long DEFAULT_DURATION = 300;
    /**
     * Weak keys let a bar that is gone drop out of the map without being cancelled.
     */
    private static final Map<AppBarLayout, ValueAnimator> RUNNING = new WeakHashMap<>();

    private SecondFloorAnimator() {
    }

    public static void animateTo(AppBarLayout.Behavior behavior, int offset, AppBarLayout layout, Runnable onFinish) {
        animateOffset(behavior, offset, layout, DEFAULT_DURATION, onFinish);
    }

    public static void animateOffset(final AppBarLayout.Behavior behavior, int offset, final AppBarLayout layout,
                                     long duration, final Runnable onFinish) {
        // Cancelling first means two animations never drive the same bar at once.
        cancelAnimation(layout);
        int from = layout.getTop();
        // Already at the target: onFinish runs at once and no animator is created.
        if (from == offset) {
            if (onFinish != null) {
                onFinish.run();
            }
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofInt(from, offset);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            int top = (int) animation.getAnimatedValue();
            // Adds only the gap between the animated value and the bar's current top, so the
            // offset tracks the animation even if something else moved the bar. For example, when
            // the animated value is 30 and the top is 40, the offset changes by -10.
            behavior.setTopAndBottomOffset(behavior.getTopAndBottomOffset() + top - layout.getTop());
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also fires after a cancel, so the map entry is cleared either
                // way. onFinish runs only when the animation completes on its own.
                RUNNING.remove(layout);
                if (!canceled && onFinish != null) {
                    onFinish.run();
                }
            }
        });
        // Recorded before start, so a cancelAnimation made at any point during the run can find
        // it.
        RUNNING.put(layout, animator);
        animator.start();
    }

    public static void cancelAnimation(AppBarLayout layout) {
        ValueAnimator animator = RUNNING.remove(layout);
        if (animator != null) {
            animator.cancel();
        }
    }
}
