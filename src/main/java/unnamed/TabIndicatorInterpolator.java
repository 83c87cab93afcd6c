/*
 * Moves a tab indicator between two tabs with each edge on a different easing curve. The indicator
 * stretches toward the target and then catches up, keeping the drawable's top and bottom.
 */
package unnamed;

import com.google.android.material.animation.AnimationUtils;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

public class TabIndicatorInterpolator extends TabIndicatorHelper {
    public static float easeOutInterpolation(@FloatRange(from = 0, to = 1) float fraction) {
        return (float) (1 - Math.cos(fraction * Math.PI / 2));
    }

    public static float easeInInterpolation(@FloatRange(from = 0, to = 1) float fraction) {
        return (float) Math.sin(fraction * Math.PI / 2);
    }

    @Override
    public void setIndicatorBounds(TabLayout tabView, View selectedTitle, View nextTitle, float positionOffset, @NonNull Drawable indicator) {
        final RectF currentRect = getTabRect(tabView, selectedTitle);
        final RectF nextRect = getTabRect(tabView, nextTitle);
        // Moving right, the left edge follows 1 − cos (slow start) and the right edge follows sin
        // (fast start). Moving left swaps them, so the leading edge leads. At offset 0.5 from
        // 0–100 to 200–300, left = 0 + round(0.293×200) = 59 and right = 100 + round(0.707×200) =
        // 241.
        final boolean isMovingRight = currentRect.left < nextRect.left;

        float selectedTabSpringOffset = isMovingRight
                ? easeOutInterpolation(positionOffset)
                : easeInInterpolation(positionOffset);
        float nextTabSpringOffset = isMovingRight
                ? easeInInterpolation(positionOffset)
                : easeOutInterpolation(positionOffset);

        final int left = AnimationUtils.lerp((int) (currentRect.left), (int) nextRect.left, selectedTabSpringOffset);
        final int right = AnimationUtils.lerp((int) currentRect.right, (int) nextRect.right, nextTabSpringOffset);

        indicator.setBounds(left, indicator.getBounds().top, right, indicator.getBounds().bottom);
    }

}
