/*
 * A TextElement that adds nothing beyond its distinct type.
 */
package unnamed;

public class SymbolElement extends TextElement {
    public SymbolElement(String text) {
        super(text);
    }
}
