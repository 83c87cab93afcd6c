/*
 * Wraps a UbbViewFactory.Holder and passes its root view and content layout straight through, so
 * callers use only these two accessors rather than the holder type.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Hands a page holder's views to SolutionViewFactory.
 */
public class HolderAdapter {

    public final UbbViewFactory.Holder holder;

    public HolderAdapter(UbbViewFactory.Holder holder) {
        this.holder = holder;
    }

    public View getRootView() {
        return holder.getRootView();
    }

    public LinearLayout getContentLayout() {
        return holder.getContentLayout();
    }
}
