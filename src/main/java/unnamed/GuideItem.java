/*
 * A plain holder read by GuideController: its views are added to the guide container, and MaskView
 * draws the mask if one is set, otherwise the inverted highlight.
 */
package unnamed;

import android.graphics.Path;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a guide: the views laid over the screen, and the dimmed area (mask) with an
 * optional undimmed highlight cut out of it.
 */
public class GuideItem {
    public final List<View> views = new ArrayList<>();
    public Path highlight;
    public Path mask;

    public void addView(View view) {
        views.add(view);
    }

    public void setHighlight(Path highlight) {
        this.highlight = highlight;
    }

    public void setMask(Path mask) {
        this.mask = mask;
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter the page.
     */
    public List<View> getViews() {
        return views;
    }

    public Path getHighlight() {
        return highlight;
    }

    public Path getMask() {
        return mask;
    }
}
