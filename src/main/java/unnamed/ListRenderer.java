/*
 * Adds nothing to LayoutRenderer and only passes the view and node on to it.
 */
package unnamed;

import com.vallenix.android.ubb.UbbView;

/**
 * An inline container ([u], [ud]): its children flow with the text around it.
 */
public class ListRenderer extends LayoutRenderer {
    public ListRenderer(UbbView ubbView, UbbNode node) {
        super(ubbView, node);
    }
}
