/*
 * Sets the divider drawable on a container's LinearLayout when decorating it, so dividers appear
 * only between children.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

/**
 * A container render that draws divider between its items.
 */
public class DividerContainerRender extends ContainerRender {

    public final Drawable divider;

    public DividerContainerRender(Context context, Drawable divider) {
        super(context);
        this.divider = divider;
    }

    @Override
    public void decorate(LinearLayout layout) {
        // A null divider leaves the layout untouched; SHOW_DIVIDER_MIDDLE puts one between each
        // pair of children, none before the first or after the last.
        if (divider != null) {
            layout.setDividerDrawable(divider);
            layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        }
    }
}
