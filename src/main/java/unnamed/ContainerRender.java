/*
 * A ContentRender that stacks child renders vertically in one LinearLayout. addItem collects
 * non-null children in order. createView builds each child's view, adds it at full width, then
 * tells the child's callback that the view exists. Subclasses style the layout in decorate, before
 * any child is added.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows several renders one under another as one block. Subclasses may decorate the layout.
 */
public class ContainerRender extends ContentRender {

    public final Context context;
    public final List<ContentRender> items = new ArrayList<>();

    public ContainerRender(Context context) {
        this.context = context;
    }

    public void addItem(ContentRender item) {
        if (item != null) {
            items.add(item);
        }
    }

    public void decorate(LinearLayout layout) {
    }

    /** An empty container shows nothing. */
    @Override
    public View createView() {
        if (items.isEmpty()) {
            return null;
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        decorate(layout);
        for (ContentRender item : items) {
            View view = item.createView();
            // A child that produces no view is left out, and its callback is not told.
            if (view == null) {
                continue;
            }
            ViewUtils.addMatchWidthWrapHeightView(layout, view);
            if (item.getCallback() != null) {
                item.getCallback().onViewCreated(view);
            }
        }
        return layout;
    }
}
