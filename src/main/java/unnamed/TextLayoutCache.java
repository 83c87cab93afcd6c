/*
 * Groups keyed caches of text-drawing pieces (layouts, paints, bitmaps, strings, flags, int
 * arrays, drawing callbacks and placeholders), each a HashMap keyed by String, plus a dirty flag.
 * The getters return the live maps, so callers add and remove entries directly. HashMap is not
 * synchronized, so all access must come from one thread at a time. The dirty flag is only stored
 * and returned here; its meaning is up to the callers.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.BoringLayout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.HashMap;

public final class TextLayoutCache {

    /**
     * Starts false and changes only through setDirty.
     */
    public boolean dirty;

    public HashMap<String, Boolean> booleans = new HashMap<String, Boolean>();

    public HashMap<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();

    public HashMap<String, String> strings = new HashMap<String, String>();

    public HashMap<String, TextPaint> paints = new HashMap<String, TextPaint>();

    public HashMap<String, StaticLayout> staticLayouts = new HashMap<String, StaticLayout>();

    public HashMap<String, BoringLayout> boringLayouts = new HashMap<String, BoringLayout>();

    /**
     * Drawing callbacks keyed by name that take a Canvas and an Integer and return a Boolean.
     */
    public HashMap<String, PropertyBinding<Canvas, Integer, Boolean>> drawers = new HashMap<String, PropertyBinding<Canvas, Integer, Boolean>>();

    public HashMap<String, int[]> intArrays = new HashMap<String, int[]>();

    public HashMap<String, ProgressListener2> placeholders = new HashMap<String, ProgressListener2>();

    /**
     * Same idea as drawers, but each callback takes a Canvas and three Integers.
     */
    public HashMap<String, QuadFunction<Canvas, Integer, Integer, Integer, Boolean>> drawersWithBounds = new HashMap<String, QuadFunction<Canvas, Integer, Integer, Integer, Boolean>>();

    /**
     * Returns the map itself, not a copy, so edits made through it change the cache.
     */
    public final HashMap<String, BoringLayout> getBoringLayouts() {
        return this.boringLayouts;
    }

    public final HashMap<String, PropertyBinding<Canvas, Integer, Boolean>> getDrawers() {
        return this.drawers;
    }

    public final HashMap<String, QuadFunction<Canvas, Integer, Integer, Integer, Boolean>> getBoundDrawers() {
        return this.drawersWithBounds;
    }

    public final HashMap<String, Boolean> getBooleans() {
        return this.booleans;
    }

    public final HashMap<String, ProgressListener2> getPlaceholders() {
        return this.placeholders;
    }

    public final HashMap<String, Bitmap> getBitmaps() {
        return this.bitmaps;
    }

    public final HashMap<String, StaticLayout> getStaticLayouts() {
        return this.staticLayouts;
    }

    public final HashMap<String, String> getStrings() {
        return this.strings;
    }

    public final HashMap<String, TextPaint> getPaints() {
        return this.paints;
    }

    public final HashMap<String, int[]> getIntArrays() {
        return this.intArrays;
    }

    public final boolean getDirty() {
        return this.dirty;
    }

    /**
     * Nothing here reads the flag; callers set and check it themselves.
     */
    public final void setDirty(boolean dirty) {
        this.dirty = dirty;
    }
}
