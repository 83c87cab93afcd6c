/*
 * Computes the four colours of one link-up item from its index and the current active and touched
 * indices. It stores them in public fields, which the getters then read. A caller runs update for
 * an item and reads its colours before going on to the next item, because every call overwrites
 * the fields. Simple reuses the same logic but never marks an item active or touched.
 */
package unnamed;

import android.content.res.Resources;

import com.vallenix.android.question.common.R;

/**
 * Colours of one link-up item for its current state: the item held or tapped (active), the item
 * under the finger while a line is dragged, an item that has links, and a plain one. update must be
 * called for an item before its colours are read.
 */
public class LinkUpStyle {
    public final int leftCount;
    public final ClickLogFunction<Integer, Integer> linkedCount;
    public int fillColor;
    public int borderColor;
    public int shadowColor;
    public int textColor;

    public LinkUpStyle(int leftCount, ClickLogFunction<Integer, Integer> linkedCount) {
        this.leftCount = leftCount;
        this.linkedCount = linkedCount;
    }

    /**
     * The checks run in priority order: active, then touched, then linked, then plain. Example:
     * index 2 with activeIndex 2 and touchIndex 2 takes the active colours. A linked item that is
     * also touched takes the touched colours.
     */
    public void update(Resources resources, int index, int activeIndex, int touchIndex) {
        int blue = resources.getColor(R.color.fb_blue);
        // With no linkedCount every item counts as unlinked. Otherwise an item is linked when the
        // function returns more than zero for its index.
        boolean linked = linkedCount != null && linkedCount.apply(index) > 0;
        if (index == activeIndex) {
            fillColor = blue;
            borderColor = blue;
            shadowColor = 0x331F7BEA;
            textColor = 0xFFFFFFFF;
        } else if (index == touchIndex) {
            fillColor = 0xFFFFFFFF;
            borderColor = blue;
            shadowColor = 0x331F7BEA;
            textColor = blue;
        } else if (linked) {
            fillColor = 0xFFEDF4FE;
            borderColor = 0xFFB9D0FF;
            shadowColor = 0x00000000;
            textColor = blue;
        } else {
            fillColor = 0xFFFFFFFF;
            borderColor = 0xFFE4E8EF;
            shadowColor = 0x0F000000;
            textColor = 0xFF3C464F;
        }
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public int getTextColor() {
        return textColor;
    }

    /** For a view that only shows answers: every item keeps the plain colours. */
    public static class Simple extends LinkUpStyle {
        public Simple(int leftCount) {
            super(leftCount, null);
        }

        @Override
        public void update(Resources resources, int index, int activeIndex, int touchIndex) {
            // Passing -1 for both indices means no item with a real index matches. Each item then
            // falls to the linked check, which is false here because linkedCount is null, and so
            // gets the plain colours.
            super.update(resources, index, -1, -1);
        }
    }
}
