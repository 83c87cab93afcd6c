/*
 * Adapts a SectionItem to ContentRender by returning the item's own view, with no header added.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Puts a section item into a render list as it is, without a section head.
 */
public class WrappedRender extends ContentRender {

    public final Context context;
    public final SectionItem item;

    public WrappedRender(Context context, SectionItem item) {
        this.context = context;
        this.item = item;
    }

    @Override
    public View createView() {
        // Every createView call returns whatever getView gives.
        return item.getView();
    }
}
