/*
 * Adapts AutoScrollHelper to a ListView. Only vertical scrolling is allowed, and each scroll step
 * moves the list by the vertical delta through ListViewCompat.scrollListBy.
 */
package unnamed;

import androidx.core.widget.ListViewCompat;

import androidx.core.widget.AutoScrollHelper;

import android.widget.ListView;

import androidx.annotation.NonNull;

public class ListViewScrollDelegate extends AutoScrollHelper {

    public final ListView listView;

    public ListViewScrollDelegate(@NonNull ListView listView) {
        super(listView);
        this.listView = listView;
    }

    @Override
    public boolean canTargetScrollVertically(int direction) {
        int itemCount = listView.getCount();
        // An empty list can scroll in neither direction.
        if (itemCount == 0) {
            return false;
        }
        int listBottom = listView.getHeight();
        int count = listView.getChildCount();
        int first = listView.getFirstVisiblePosition();
        // last is one past the last visible adapter position.
        int last = first + count;
        if (direction > 0) {
            // scrollDown
            if (last < itemCount) {
                // not at end
                return true;
            }
            // The last item is on screen, so the list can only scroll further down if it extends
            // past the bottom edge, e.g. bottom 1020 in a 1000 px list gives true.
            int bottom = listView.getChildAt(count - 1).getBottom();
            return bottom > listBottom;
        }
        if (direction < 0) {
            // scrollUp
            if (first > 0) {
                // not first
                return true;
            }
            // The first item is visible, so upward scrolling remains only while its top sits above
            // the list's top edge.
            int top = listView.getChildAt(0).getTop();
            return top < 0;
        }
        return false;
    }

    @Override
    public void scrollTargetBy(int x, int y) {
        ListViewCompat.scrollListBy(listView, y);
    }

    @Override
    public boolean canTargetScrollHorizontally(int direction) {
        return false;
    }
}
