/*
 * Passes the view and the node to LayoutRenderer and adds no behaviour of its own.
 */
package unnamed;

import com.vallenix.android.ubb.UbbView;

/**
 * A heading; its children flow in order.
 */
public class HeadingRenderer extends LayoutRenderer {
    public HeadingRenderer(UbbView ubbView, UbbNode node) {
        super(ubbView, node);
    }
}
