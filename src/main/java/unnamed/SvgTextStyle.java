/*
 * Does not change once built; SvgDocumentRender reads both fields for every text node it draws.
 */
package unnamed;

/**
 * How a document render writes text nodes: the text size in px and, when set, the function that
 * gives each text node the label to show instead of its own text.
 */
public class SvgTextStyle {
    public final int textSize;
    /**
     * Null keeps each node's own text.
     */
    public final ClickLogFunction<PositionedText, String> labelFunction;

    public SvgTextStyle(int textSize, ClickLogFunction<PositionedText, String> labelFunction) {
        this.textSize = textSize;
        this.labelFunction = labelFunction;
    }
}
