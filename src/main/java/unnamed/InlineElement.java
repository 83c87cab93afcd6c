/*
 * A block element whose value is its text, read through getValue.
 */
package unnamed;

public class InlineElement extends BlockElement {

    public String getValue() {
        return getText();
    }
}
