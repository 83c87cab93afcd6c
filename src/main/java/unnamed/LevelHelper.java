/*
 * Splits the level path in the container into pages at each LevelSwitcherView and reports page
 * ranges for scrolling. While the path is laid out, adjustDistance adds a page gap before each
 * switcher and sums those gaps in extraHeight, which clear sets back to zero. The break positions
 * are collected again from the view tree on every query and sorted. They are then compared against
 * a y to find the page index, the page's top and bottom, or the page next to it. contentHeight
 * bounds the last page, so setContentHeight must be called before the position queries.
 */
package unnamed;

import android.graphics.PathMeasure;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.training_camp.home.path.LevelSwitcherView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pages (关卡页) of the level path: a level switcher ends a page, and is pushed a page gap further
 * along the path so the next page starts apart. Gives the y range of a page for scrolling.
 */
public class LevelHelper {
    public final ViewGroup container;
    public final PathMeasure pathMeasure;
    /**
     * Total of all gaps added by adjustDistance since the last clear.
     */
    public int extraHeight;
    /**
     * Bottom of the last page; it stays 0 until setContentHeight is called.
     */
    public int contentHeight;

    public LevelHelper(ViewGroup container, PathMeasure pathMeasure) {
        this.container = container;
        this.pathMeasure = pathMeasure;
    }

    public void clear() {
        extraHeight = 0;
    }

    public int getExtraHeight() {
        return extraHeight;
    }

    public void setContentHeight(int contentHeight) {
        this.contentHeight = contentHeight;
    }

    public int getPageGap() {
        int height = container != null ? container.getHeight() : 0;
        // Example: a container 900 px high gives a gap of 300. A container that is not laid out
        // yet (height 0) uses a third of the screen height instead.
        return height > 0 ? height / 3 : ScreenUtils.getScreenHeight() / 3;
    }

    /**
     * A switcher is put a page gap after the previous item.
     */
    public float adjustDistance(float distance, View previous) {
        int gap = getPageGap();
        extraHeight += gap;
        return distance + gap;
    }

    /**
     * The y of every switcher in the path, top to bottom.
     */
    public List<Integer> getBreaks() {
        List<Integer> breaks = new ArrayList<>();
        collectBreaks(container, breaks);
        Collections.sort(breaks);
        return breaks;
    }

    public static void collectBreaks(View view, List<Integer> breaks) {
        if (view instanceof LevelSwitcherView) {
            // The break is the switcher's getY plus half its height, so it is measured relative to
            // the switcher's own parent.
            breaks.add((int) (view.getY() + view.getHeight() / 2f));
            // The walk does not descend into a switcher's children.
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectBreaks(group.getChildAt(i), breaks);
            }
        }
    }

    /**
     * Index of the page holding y; 0 is the first page, at the bottom of the path.
     */
    public int getLevelOffset(int y) {
        int index = 0;
        for (int b : getBreaks()) {
            // Counts the breaks below y. With breaks [400, 900], y 500 gives 1 and y 1000 gives 0.
            if (b > y) {
                index++;
            }
        }
        return index;
    }

    /**
     * The page holding y: (top, bottom).
     */
    public Pair<Integer, Integer> getLevelPosition(int y) {
        int top = 0;
        int bottom = contentHeight;
        for (int b : getBreaks()) {
            // With breaks [400, 900], contentHeight 1200 and y 500, the top moves to 400 and the
            // loop stops at 900, giving (400, 900). A y equal to a break belongs to the page that
            // starts at it.
            if (b <= y) {
                top = b;
            } else {
                bottom = b;
                break;
            }
        }
        return new Pair<>(top, bottom);
    }

    /**
     * The page next to the one holding y, below it when scrolling down and above it otherwise:
     * (top, height).
     */
    public Pair<Integer, Integer> getPositionWithOffset(int y, boolean scrollDown) {
        Pair<Integer, Integer> current = getLevelPosition(y);
        // One pixel past the current bottom, or before the current top, lands in the neighbouring
        // page. Clamping to 0 and contentHeight keeps the first and last pages from stepping past
        // the ends.
        Pair<Integer, Integer> next = scrollDown
                ? getLevelPosition(Math.min(contentHeight, current.second + 1))
                : getLevelPosition(Math.max(0, current.first - 1));
        // Converts (top, bottom) to (top, height). With breaks [400, 900], contentHeight 1200 and
        // y 500, scrolling down gives (900, 300) and scrolling up gives (0, 400).
        return new Pair<>(next.first, next.second - next.first);
    }
}
