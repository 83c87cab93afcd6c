/*
 * Computes horizontal bounds for a tab indicator drawable from TabLayout tab views. getTabRect
 * returns either a tab's full bounds or its content area widened to at least 24dp, and the two
 * instance methods move only the drawable's left and right edges, keeping its current top and
 * bottom. setIndicatorBounds interpolates between two tabs for a sliding indicator;
 * setIndicatorBoundsToView snaps to one.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Dimension;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

public class TabIndicatorHelper {
    public static RectF getTabRect(TabLayout tabLayout, @Nullable View tab) {
        // A null tab yields an empty rect at the origin, so interpolation from it starts at 0.
        if (tab == null) {
            return new RectF();
        }

        RectF targetBounds;
        // Full bounds are used when tabLayout.y() is true or the view is not a TabView; otherwise
        // the content area with a 24dp floor.
        if (tabLayout.y() || !(tab instanceof TabLayout.TabView)) {
            targetBounds = new RectF(tab.getLeft(),
                    tab.getTop(),
                    tab.getRight(),
                    tab.getBottom());
        } else {
            targetBounds = getTabContentRect((TabLayout.TabView) tab, 24);
        }

        return targetBounds;
    }

    // 获得tabview中内容部分的位置区域
    public static RectF getTabContentRect(@NonNull TabLayout.TabView tabView, @Dimension(unit = Dimension.DP) int minTabContentWidthDp) {
        int tabContentWidth = tabView.getContentWidth();
        int tabContentHeight = tabView.getContentHeight();
        int minTabContentWidth = (int) DimenUtils2.dpToPx(tabView.getContext(), minTabContentWidthDp);
        // Raises narrow content to the minimum width; the height is never adjusted.
        if (tabContentWidth < minTabContentWidth) {
            tabContentWidth = minTabContentWidth;
        }
        int tabViewCenterX = (tabView.getLeft() + tabView.getRight()) / 2;
        int tabViewCenterY = (tabView.getTop() + tabView.getBottom()) / 2;
        // Centres the content on the tab using integer halves; e.g. a tab spanning 100..300 with a
        // 48px width gives 176..224, and an odd width such as 49 loses one pixel.
        int tabContentLeft = tabViewCenterX - tabContentWidth / 2;
        int tabContentTop = tabViewCenterY - tabContentHeight / 2;
        int tabContentRight = tabViewCenterX + tabContentWidth / 2;
        int tabContentBottom = tabViewCenterY + tabContentHeight / 2;
        return new RectF(tabContentLeft, tabContentTop, tabContentRight, tabContentBottom);
    }

    public void setIndicatorBounds(
            TabLayout tabLayout,
            View startTabView,
            View endTabView,
            @FloatRange(from = 0, to = 1) float fraction,
            @NonNull Drawable indicatorDrawable) {

        RectF startTabBounds = getTabRect(tabLayout, startTabView);

        RectF endTabBounds = getTabRect(tabLayout, endTabView);

        // Left and right are interpolated independently by fraction, so the indicator can stretch
        // between tabs of different widths; top and bottom come from the drawable unchanged.
        RectF targetBounds = new RectF(
                AnimationUtils2.lerpInt((int) startTabBounds.left,
                        (int) endTabBounds.left,
                        fraction),
                indicatorDrawable.getBounds().top,
                AnimationUtils2.lerpInt((int) startTabBounds.right,
                        (int) endTabBounds.right,
                        fraction),
                indicatorDrawable.getBounds().bottom);
        indicatorDrawable.setBounds(
                (int) targetBounds.left,
                indicatorDrawable.getBounds().top,
                (int) targetBounds.right,
                indicatorDrawable.getBounds().bottom);
    }

    public void setIndicatorBoundsToView(
            TabLayout tabLayout,
            View tabView,
            @NonNull Drawable indicatorDrawable) {

        RectF targetBounds = getTabRect(tabLayout, tabView);

        indicatorDrawable.setBounds(
                (int) targetBounds.left,
                indicatorDrawable.getBounds().top,
                (int) targetBounds.right,
                indicatorDrawable.getBounds().bottom);
    }
}
