/*
 * Fades the left and right parts of children that contain R.id.right_teacher as a scroll view
 * moves. Each scroll change of at least 1dp finds a visible child by binary search, then walks
 * outward in both directions while children overlap the viewport, setting alpha by each child's
 * distance from the viewport center. Screen height fixes the fade thresholds at construction.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.ui.pathlayout.FlipPageScrollView;

public class TeacherFadeListener implements FlipPageScrollView.ScrollCallback {
    public final ViewGroup container;
    public final int viewportHeight = ScreenUtils.getScreenHeight();
    /**
     * Children stay opaque within a fifth of the screen height of the center, then fade linearly
     * to zero over another tenth; on a 2000 px screen that is 400 px and 200 px.
     */
    public final int fadeStart = viewportHeight / 5;
    public final int fadeRange = viewportHeight / 10;
    public int lastScrollY;

    public TeacherFadeListener(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void onScrollPositionChanged(int currentY, int maxTopY, int minBottomY) {
        // 滚动距离小于1dp时不处理
        if (Math.abs(currentY - lastScrollY) < DensityUtils.dp2px(1.0f)) {
            return;
        }
        lastScrollY = currentY;

        // 找到当前可见范围内的View
        int index = findVisibleIndex(container, currentY);
        // Adding this to currentY gives the viewport center in content coordinates, which each
        // child's center is compared against.
        int viewportCenter = viewportHeight / 2;

        // 处理 index 及之前的View
        for (int i = index; i >= 0; i--) {
            View view = container.getChildAt(i);
            if (view == null || view.getBottom() < currentY || view.getTop() > viewportHeight + currentY) {
                break;
            }
            applyFade(view, currentY + viewportCenter);
        }

        // 处理 index 之后的View
        for (int i = index + 1; i < container.getChildCount(); i++) {
            View view = container.getChildAt(i);
            if (view == null || view.getBottom() < currentY || view.getTop() > viewportHeight + currentY) {
                break;
            }
            applyFade(view, currentY + viewportCenter);
        }
    }

    @Override
    public boolean onScrollEdgeReached(int currentY, int maxTopY, int minBottomY) {
        return false;
    }

    public final void applyFade(View view, int position) {
        if (view != null && view.findViewById(R.id.right_teacher) != null) {
            int top = view.getTop();
            int bottom = view.getBottom();
            int center = (top + bottom) / 2;
            int distance = Math.abs(center - position);

            // 计算透明度
            float alpha = 1.0f;
            if (distance >= fadeStart) {
                // With fadeStart 400 and fadeRange 200, a distance of 500 gives alpha 0.5, and 600
                // or more gives 0.
                alpha = Math.max(0f, 1f - Math.abs(distance - fadeStart) * 1.f / fadeRange);
            }

            // 设置左右两侧的透明度
            view.findViewById(R.id.left_view).setAlpha(alpha);
            view.findViewById(R.id.right_view).setAlpha(alpha);
        }
    }

    /**
     * Binary search over children ordered bottom to top (the level path climbs) for one that
     * overlaps the viewport; when none matches, the last midpoint is returned.
     */
    public final int findVisibleIndex(ViewGroup container, int scrollY) {
        int start = 0;
        int end = container.getChildCount() - 1;

        while (start < end) {
            int mid = (start + end) / 2;
            View view = container.getChildAt(mid);
            if (view.getBottom() < scrollY) {
                // A child entirely above the viewport sends the search to lower indices. Setting
                // end to mid still narrows the range, because mid rounds down.
                end = mid;
            } else if (view.getTop() > scrollY + viewportHeight) {
                start = mid + 1;
            } else {
                return mid;
            }
        }
        // On exit start equals end, so this is that index. An empty container gives (0 + -1) / 2 =
        // 0, and getChildAt then returns null, which ends the caller's loops.
        return (start + end) / 2;
    }
}
