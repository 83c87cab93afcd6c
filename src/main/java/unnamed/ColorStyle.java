/*
 * Reads CSS-like "color" and "background-color" attributes into int colors and hands every
 * attribute to the parent parser first; a stored background of 0 reads back as white.
 */
package unnamed;

import android.graphics.Color;

public class ColorStyle extends AttributeParser {

    public int textColor;  // 文本颜色
    public int backgroundColor; // 背景颜色

    @Override
    public void parseAttribute(String key, String value) {
        // The parent sees each key before the switch, so keys handled here reach both; any other
        // key falls through to the empty default.
        super.parseAttribute(key, value);
        switch (key) {
            case "color":
                setTextColor(ColorUtils.parseColorSafely(value));
                break;
            case "background-color":
                setBackgroundColor(ColorUtils.parseColorSafely(value));
                break;
            default:
        }

    }

    public int getBackgroundColor() {
        // Zero stands for unset, so a parsed value of 0 (fully transparent black) also reads back
        // as white.
        return backgroundColor == 0 ? Color.WHITE : backgroundColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }


    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
