/*
 * Mutable holder for a horizontal and vertical offset pair, with plain getters and setters and no
 * validation; both start at zero.
 */
package unnamed;

public class ScrollOffset extends AttributeParser {

    public int offsetX;
    public int offsetY;

    public int getOffsetY() {
        return offsetY;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }
}
