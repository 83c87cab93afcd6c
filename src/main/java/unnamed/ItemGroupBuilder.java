/*
 * Stacks the views of its child renderers in one vertical LinearLayout, with the divider drawn
 * between them. It returns null when there is nothing to show.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

public class ItemGroupBuilder extends ItemGroup {

    public final Context context;
    public final Drawable divider;

    public ItemGroupBuilder(Context context, Drawable divider) {
        this.context = context;
        this.divider = divider;
    }

    @Override
    public View createView() {
        // No items means no view at all, rather than an empty layout.
        if (CollectionUtils2.isEmpty(items)) {
            return null;
        }
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setDividerDrawable(divider);
        container.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        for (ContentRender item : items) {
            View view = item.createView();
            if (view == null) {
                continue;
            }
            // A view that already has a parent is skipped, because adding it to a second parent
            // would throw.
            if (view.getParent() != null) {
                continue;
            }
            container.addView(view);
            if (item.getCallback() != null) {
                // The item's callback runs only after its view is in the container.
                item.getCallback().onViewCreated(view);
            }
        }
        // If every item returned null or an already-attached view, the result is null rather than
        // an empty layout.
        if (container.getChildCount() == 0) {
            return null;
        }
        return container;
    }
}
