/*
 * Holds the style for a run of text as raw key-value entries, plus the color entry parsed into an
 * int and a paragraph type. clone copies the entries map, so the copy can take new entries without
 * changing the original.
 */
package unnamed;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

/**
 * Style in effect for a run of ubb text: the entries of the style tags around it ("color:#FF430F").
 */
public class StyleState implements Cloneable {

    /**
     * 0 equals Color.TRANSPARENT in Android's ARGB ints.
     */
    public static final int DEFAULT_COLOR = 0;

    public int color = DEFAULT_COLOR;
    public Map<String, String> entries = new HashMap<>();

    public static StyleState defaultStyle() {
        return new StyleState();
    }

    /** The kind of paragraph the style belongs to; 0 for plain text. */
    public int type;

    public void setType(int type) {
        this.type = type;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void put(String key, String value) {
        entries.put(key, value);
        if ("color".equals(key) && value != null) {
            try {
                // Color.parseColor takes forms such as "#FF430F" or a color name. The raw value is
                // stored in entries even when parsing fails.
                color = Color.parseColor(value.trim());
            } catch (IllegalArgumentException ignored) {
                // an unknown color keeps the one in effect
            }
        }
    }

    public String get(String key) {
        return entries.get(key);
    }

    @Override
    public StyleState clone() {
        try {
            StyleState state = (StyleState) super.clone();
            // super.clone copies fields shallowly, so the map must be replaced with its own copy.
            // The color and type ints copy as they are.
            state.entries = new HashMap<>(entries);
            return state;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
