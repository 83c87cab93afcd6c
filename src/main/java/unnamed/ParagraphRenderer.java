/*
 * Renders a paragraph node of a UbbView by passing both to LayoutRenderer and adding nothing of
 * its own.
 */
package unnamed;

import com.vallenix.android.ubb.UbbView;

/**
 * A paragraph: its children flow one after another.
 */
public class ParagraphRenderer extends LayoutRenderer {
    public ParagraphRenderer(UbbView ubbView, UbbNode node) {
        super(ubbView, node);
    }
}
