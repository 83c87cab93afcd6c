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
    public int extraHeight;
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
            breaks.add((int) (view.getY() + view.getHeight() / 2f));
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
     * Top of page level (0 is the first page, at the bottom of the path).
     */
    public int getLevelOffset(int level) {
        List<Integer> breaks = getBreaks();
        int index = breaks.size() - 1 - level;
        return index >= 0 && index < breaks.size() ? breaks.get(index) : 0;
    }

    /**
     * The page holding y: (top, bottom).
     */
    public Pair<Integer, Integer> getLevelPosition(int y) {
        int top = 0;
        int bottom = contentHeight;
        for (int b : getBreaks()) {
            if (b <= y) {
                top = b;
            } else {
                bottom = b;
                break;
            }
        }
        return new Pair<>(top, bottom);
    }

    public Pair<Integer, Integer> getPositionWithOffset(int pathIndex, boolean isExpanded) {
        View child = container != null && pathIndex >= 0 && pathIndex < container.getChildCount() ? container.getChildAt(pathIndex) : null;
        int y = child != null ? (int) child.getY() : 0;
        if (isExpanded && child != null) {
            y += child.getHeight() / 2;
        }
        return getLevelPosition(y);
    }
}
