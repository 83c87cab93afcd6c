/*
 * Adds handling of the "drawable-id" attribute to the base attribute parsing, storing its value as
 * an integer in drawableId.
 */
package unnamed;

public class DrawableIdAttribute extends AttributeParser {
    public int drawableId;

    @Override
    public void parseAttribute(String name, String value) {
        super.parseAttribute(name, value);
        if ("drawable-id".equals(name)) {
            try {
                // A non-numeric value such as "abc" only prints a stack trace and leaves
                // drawableId unchanged.
                setDrawableId(Integer.parseInt(value));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }
}
