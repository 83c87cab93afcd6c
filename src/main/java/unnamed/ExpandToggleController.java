/*
 * Connects an ExpandableTextView to a toggle view. Clicking the toggle switches the text between a
 * remembered collapsed line limit and no limit. The view's expand callbacks set the toggle's
 * visibility and selected state and are then forwarded to an optional listener.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.ui.expandabletextview.ExpandableTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ExpandToggleController implements ExpandableTextView.OnExpandedListener {
    public final ExpandableTextView textView;
    public ExpandableTextView.OnExpandedListener expandListener;
    public final View toggleView;
    public int collapsedMaxLines = 2;

    public ExpandToggleController(ExpandableTextView textView, View toggleView) {
        this.toggleView = toggleView;
        this.textView = textView;
        textView.setOnExpandedListener(this);
        toggleView.setOnClickListener(v -> {
            // Both Integer.MAX_VALUE and -1 count as unlimited. When collapsing from a limited
            // state, the current limit is saved first, so a limit set elsewhere is restored on the
            // next collapse.
            if (textView.getMaxLines() == Integer.MAX_VALUE || textView.getMaxLines() == -1) {
                textView.setMaxLines(collapsedMaxLines);
            } else {
                collapsedMaxLines = textView.getMaxLines();
                textView.setMaxLines(Integer.MAX_VALUE);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onExpanded(boolean expand, boolean overMaxLine) {
        // INVISIBLE rather than GONE keeps the toggle's space in the layout.
        toggleView.setVisibility(expand ? View.VISIBLE : View.INVISIBLE);
        toggleView.setSelected(overMaxLine);
        if (this.expandListener != null) {
            this.expandListener.onExpanded(expand, overMaxLine);
        }
    }

    public void setExpanded(boolean expanded) {
        if (expanded) {
            textView.setMaxLines(Integer.MAX_VALUE);
        } else {
            textView.setMaxLines(collapsedMaxLines);
        }
    }

    public void setCollapsedMaxLines(int maxLines) {
        collapsedMaxLines = maxLines;
    }

    public void setOnExpandedListener(ExpandableTextView.OnExpandedListener listener) {
        expandListener = listener;
    }
}
