/*
 * Attribute parser that, beyond the base parsing, keeps a parsed colour for the color_ key and a
 * style string for style_, which starts as "default".
 */
package unnamed;

public class TrackLogger extends AttributeParser {
    public int colorValue;

    public String styleValue = "default";

    @Override
    public void parseAttribute(String key, String value) {
        super.parseAttribute(key, value);
        int match = 65535;
        // The cases are string hash codes; equals confirms the key, since different strings can
        // share a hash, and 65535 stands for no match.
        switch (key.hashCode()) {
            case -1354842788:
                if (key.equals("color_")) {
                    match = 0;
                    break;
                }
                break;
            case -891774770:
                if (key.equals("style_")) {
                    match = 1;
                    break;
                }
                break;
        }
        // Example: ("style_", "bold") sets styleValue to "bold"; any other key leaves both fields
        // unchanged.
        switch (match) {
            case 0:
                setColorValue(ColorUtils.parseColorSafely(value));
                break;
            case 1:
                setStyleValue(value);
                break;
        }
    }

    public int getColorValue() {
        return colorValue;
    }

    public String getStyleValue() {
        return styleValue;
    }

    public void setColorValue(int colorValue) {
        this.colorValue = colorValue;
    }

    public void setStyleValue(String styleValue) {
        this.styleValue = styleValue;
    }

    /** The tag's id attribute ("id", or "id_" like the other keys of this tag), or null. */
    public String getId() {
        String id = getAttribute("id");
        return id != null ? id : getAttribute("id_");
    }
}
