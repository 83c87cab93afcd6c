/*
 * Reads underline color and style from key–value attributes on top of what AttributeParser
 * handles.
 */
package unnamed;

public class UnderlineAttributes extends AttributeParser {

    public int underlineColor;
    public String underlineStyle;
    
    @Override
    public void parseAttribute(String key, String value) {
        // The parent parses its own keys first; keys other than these two are left to it and
        // change nothing here.
        super.parseAttribute(key, value);
        switch (key) {
            case "underline-color":
                // The color string is turned into an int through ColorUtils before it is stored.
                setUnderlineColor(ColorUtils.parseColor(value));
                break;
            case "underline-style":
                setUnderlineStyle(value);
                break;
        }
    }

    public int getUnderlineColor() {
        return underlineColor;
    }

    public String getUnderlineStyle() {
        return underlineStyle;
    }

    public void setUnderlineColor(int underlineColor) {
        this.underlineColor = underlineColor;
    }

    public void setUnderlineStyle(String underlineStyle) {
        this.underlineStyle = underlineStyle;
    }

}
