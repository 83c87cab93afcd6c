/*
 * Holds a rounded tag's corner radius, colours and text sizes, fixed at construction, plus a
 * padding and left margin that stay zero until set.
 */
package unnamed;

/**
 * Look of a rounded tag drawn by RoundTagSpan.
 */
public class RoundTagStyle {
    public final int cornerRadius;
    public final int backgroundColor;
    public final int textColor;
    public final int textSize;
    public final int lineTextSize;
    /**
     * Mutable, unlike the fields above, so a style can be adjusted after it is created.
     */
    public int horizontalPadding;
    public int leftMargin;

    public RoundTagStyle(int cornerRadius, int backgroundColor, int textColor, int textSize, int lineTextSize) {
        this.cornerRadius = cornerRadius;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.textSize = textSize;
        this.lineTextSize = lineTextSize;
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }
}
