/*
 * A centred grey text view that attaches itself to the given root when constructed and starts
 * hidden, so the page only has to make it visible.
 */
package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The "no results" text of a list page, added over the page's list and hidden until a load ends
 * empty.
 */
public class ListEmptyView extends TextView {

    public ListEmptyView(View root) {
        super(root.getContext());
        setText("暂无内容");
        setTextSize(14);
        setTextColor(Color.parseColor("#8A9095"));
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
        // A FrameLayout root gets the text over its full area. Any other ViewGroup gets it full
        // width and only as tall as the text. A root that is not a ViewGroup leaves the view
        // unattached.
        if (root instanceof FrameLayout) {
            ((ViewGroup) root).addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (root instanceof ViewGroup) {
            ((ViewGroup) root).addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
