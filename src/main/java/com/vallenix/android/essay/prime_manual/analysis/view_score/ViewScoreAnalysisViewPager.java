/*
 * ViewPager whose height follows the page that is currently shown. onMeasure asks the adapter,
 * which it casts to ScoreAnalysisAdapter, for the current page view, measures that view's natural
 * height, raises it to the minimum height, and then either measures at that height exactly or
 * animates the layout height toward it. The animating flag is shared by animateHeight and its
 * listener, so only one height animation runs at a time and the measure passes that the animation
 * causes do not start new ones.
 */
package com.vallenix.android.essay.prime_manual.analysis.view_score;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import unnamed.ScoreAnalysisAdapter;

public class ViewScoreAnalysisViewPager extends ViewPager {

    /**
     * True from the start to the end of a height animation; while it is true, animateHeight
     * ignores new requests.
     */
    public Boolean animating = false;

    public ViewScoreAnalysisViewPager(@NonNull Context context) {
        super(context);
    }

    public ViewScoreAnalysisViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Grows or shrinks the layout height from start to end over 300 ms.
     */
    public final void animateHeight(final int start, final int end) {
        if (animating) {
            return;
        }
        // For start 200 and end 350 the delta is 150, so halfway through, at 0.5, the height is
        // 275.
        final int delta = end - start;
        Animation animation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame sets end exactly, so the int truncation of intermediate steps
                // cannot leave the height a pixel short.
                if (interpolatedTime >= 1) {
                    getLayoutParams().height = end;
                } else {
                    getLayoutParams().height = start + (int) (delta * interpolatedTime);
                }
                // Each frame requests a layout so the changed layout height is applied.
                requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        animation.setDuration(300);
        startAnimation(animation);
    }

    // Sizes the pager to the height of the current page, animating height changes.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With no adapter the default ViewPager measurement stands.
        if (getAdapter() == null) {
            return;
        }

        int height = 0;
        View view = ((ScoreAnalysisAdapter) getAdapter()).getViewAt(getCurrentItem());
        if (view != null) {
            // An unspecified height lets the page report its full natural height.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = view.getMeasuredHeight();
            if (height < getMinimumHeight()) {
                height = getMinimumHeight();
            }
        }
        int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        // When the layout height is still 0 or the spec already matches, it measures at the new
        // height directly; otherwise it starts an animation and keeps the incoming spec for this
        // pass.
        if (getLayoutParams().height != 0 && heightMeasureSpec != newHeightMeasureSpec) {
            animateHeight(getLayoutParams().height, height);
        } else {
            heightMeasureSpec = newHeightMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
