/*
 * An immutable set of nine int values; the getters only return them. Because all fields are final
 * and set once, a single style can be shared by many badges.
 */
package unnamed;

/**
 * Look of a badge drawn by BadgeSpan; sizes in px, colors as ARGB ints.
 */
public class BadgeStyle {
    public final int backgroundColor;
    public final int cornerRadius;
    public final int textColor;
    public final int textSize;
    public final int lineHeight;
    public final int verticalPadding;
    public final int horizontalPadding;
    public final int marginStart;
    public final int marginEnd;

    /**
     * The argument order matches the field order. All nine arguments are int, so two swapped
     * arguments still compile and go unnoticed.
     */
    public BadgeStyle(int backgroundColor, int cornerRadius, int textColor, int textSize, int lineHeight,
                      int verticalPadding, int horizontalPadding, int marginStart, int marginEnd) {
        this.backgroundColor = backgroundColor;
        this.cornerRadius = cornerRadius;
        this.textColor = textColor;
        this.textSize = textSize;
        this.lineHeight = lineHeight;
        this.verticalPadding = verticalPadding;
        this.horizontalPadding = horizontalPadding;
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public int getVerticalPadding() {
        return verticalPadding;
    }

    public int getHorizontalPadding() {
        return horizontalPadding;
    }

    public int getMarginStart() {
        return marginStart;
    }

    public int getMarginEnd() {
        return marginEnd;
    }
}
