/*
 * Stores the characters in the text field inherited from UbbNode.
 */
package unnamed;

/**
 * A run of plain characters inside a latex formula.
 */
public class TextElement extends UbbNode {
    public TextElement(String text) {
        this.text = text;
    }
}
