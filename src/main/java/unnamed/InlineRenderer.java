/*
 * Adds no behaviour to BlockRenderer; the constructor only narrows the node type to InlineElement.
 */
package unnamed;

import com.vallenix.android.ubb.UbbView;

/**
 * Text of an inline tag ([num], [foption], ...), drawn like the text around it.
 */
public class InlineRenderer extends BlockRenderer {
    public InlineRenderer(UbbView ubbView, InlineElement node) {
        super(ubbView, node);
    }
}
