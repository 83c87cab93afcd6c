/*
 * Provides ListView checks for whether the list can still scroll and a way to scroll it by pixels.
 * On KitKat and above both use the framework calls, and on older releases they are worked out from
 * the geometry of the visible children.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;

/**
 * ListView scrolling helpers that also work on API levels prior to 19.
 */
public final class ListViewScrollUtils {

    /**
     * 判断ListView是否还能滚动
     * @param listView listView
     * @param direction 大于0判断向下，否则判断向上
     */
    public static boolean canScrollList(@NonNull ListView listView, int direction) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return listView.canScrollList(direction);
        } else {
            final int childCount = listView.getChildCount();
            if (childCount == 0) {
                // An empty list has no child to measure, so it reports no scrolling in either
                // direction.
                return false;
            }

            final int firstPosition = listView.getFirstVisiblePosition();
            if (direction > 0) {
                final int lastBottom = listView.getChildAt(childCount - 1).getBottom();
                // For example, first visible position 5 with 4 children gives 9; if the list holds
                // more than 9 items, more lie below, and otherwise the last child must extend past
                // the bottom padding edge.
                final int lastPosition = firstPosition + childCount;
                return lastPosition < listView.getCount() ||
                        lastBottom > listView.getHeight() - listView.getListPaddingBottom();
            } else {
                final int firstTop = listView.getChildAt(0).getTop();
                // Scrolling up is possible when rows above are off screen or the first child
                // starts above the top padding.
                return firstPosition > 0 || firstTop < listView.getListPaddingTop();
            }
        }
    }


    /**
     * 将ListView滚动dy像素
     * @param listView listView
     * @param dy 滚动距离
     */
    public static void scrollListBy(@NonNull ListView listView, int dy) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            listView.scrollListBy(dy);
        } else {
            final int firstPosition = listView.getFirstVisiblePosition();
            if (firstPosition == ListView.INVALID_POSITION) {
                // Can't scroll, no children
                return;
            }

            final View firstView = listView.getChildAt(0);
            if (firstView == null) {
                // Can't scroll, first child is gone
                return;
            }

            int newFirstPosition = firstPosition;
            int newFirstTop = firstView.getTop() - dy;
            // Keeps the same first row and moves it dy pixels up, so a top of 0 with dy 30 places
            // it at -30, and a negative dy scrolls back.
            listView.setSelectionFromTop(newFirstPosition, newFirstTop);
        }
    }
}
