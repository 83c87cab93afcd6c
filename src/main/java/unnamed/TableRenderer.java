/*
 * Lays out a table node with LayoutRenderer, adding nothing of its own.
 */
package unnamed;

import com.vallenix.android.ubb.UbbView;

/**
 * A table node; its cells flow in order.
 */
public class TableRenderer extends LayoutRenderer {
    public TableRenderer(UbbView ubbView, UbbNode node) {
        super(ubbView, node);
    }
}
