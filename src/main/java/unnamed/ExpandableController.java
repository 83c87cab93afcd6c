/*
 * Keeps the text view's max lines and the toggle's rotation in step with one expanded flag, which
 * a click on the toggle flips.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.ui.expandabletextview.ExpandableTextView;

/**
 * Collapses a text view to a few lines and lets a toggle view (an arrow) expand and collapse it.
 */
public class ExpandableController {
    public final ExpandableTextView textView;
    public final View toggleView;
    public int collapsedMaxLines = 1;
    public boolean expanded;

    public ExpandableController(ExpandableTextView textView, View toggleView) {
        this.textView = textView;
        this.toggleView = toggleView;
        // The constructor sets no max lines; the text keeps the view's own setting until
        // setExpanded or setCollapsedMaxLines runs.
        toggleView.setOnClickListener(v -> setExpanded(!expanded));
    }

    public void setCollapsedMaxLines(int lines) {
        this.collapsedMaxLines = lines;
        // While expanded the new count is only stored, and is applied when the text collapses.
        if (!expanded) {
            textView.setMaxLines(lines);
        }
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        textView.setMaxLines(expanded ? Integer.MAX_VALUE : collapsedMaxLines);
        // The arrow is turned 180 degrees while expanded and back to 0 when collapsed.
        toggleView.setRotation(expanded ? 180 : 0);
    }

    /** Told after layout whether the text is longer than the collapsed lines, and whether it is expanded. */
    public void setOnExpandedListener(ExpandableTextView.OnExpandedListener listener) {
        textView.setOnExpandedListener(listener);
    }
}
