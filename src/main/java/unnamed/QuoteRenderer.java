/*
 * Renders a quote node with LayoutRenderer's behaviour unchanged.
 */
package unnamed;

import com.vallenix.android.ubb.UbbView;

/**
 * A quote; its children flow in order.
 */
public class QuoteRenderer extends LayoutRenderer {
    public QuoteRenderer(UbbView ubbView, UbbNode node) {
        super(ubbView, node);
    }
}
