/*
 * After each layout pass, works out from maxLines and the laid-out line count whether the text
 * overflows and whether it is unlimited. Changes are reported to the listener on a later
 * message-loop turn. The last reported pair is kept so that the listener hears only changes.
 * Setting a listener clears that pair and requests a layout, so the new listener gets the current
 * state after the next pass.
 */
package com.vallenix.android.ui.expandabletextview;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view limited by maxLines that, after each layout, tells its listener whether the text
 * is longer than the limit (expandable) and whether it is shown in full (expanded).
 */
public class ExpandableTextView extends AppCompatTextView {

    public interface OnExpandedListener {
        void onExpanded(boolean expandable, boolean expanded);
    }

    public OnExpandedListener onExpandedListener;
    /**
     * Boxed so that null can mean nothing has been reported yet.
     */
    public Boolean lastExpandable;
    public Boolean lastExpanded;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnExpandedListener(OnExpandedListener listener) {
        this.onExpandedListener = listener;
        lastExpandable = null;
        lastExpanded = null;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Layout layout = getLayout();
        if (layout == null || onExpandedListener == null) {
            return;
        }
        int maxLines = getMaxLines();
        // A negative maxLines or Integer.MAX_VALUE means no limit, which counts as expanded.
        // Example: maxLines 3 with 5 laid-out lines gives expanded false and expandable true; with
        // 2 lines both are false.
        boolean expanded = maxLines == Integer.MAX_VALUE || maxLines < 0;
        boolean expandable = expanded || layout.getLineCount() > maxLines;
        // lastExpanded is always assigned together with lastExpandable, so once the null test
        // fails it is non-null and unboxing it cannot throw.
        if (lastExpandable == null || lastExpandable != expandable || lastExpanded != expanded) {
            lastExpandable = expandable;
            lastExpanded = expanded;
            // Reported after the layout pass, so the listener may change views freely.
            post(() -> {
                // The field is read when the message runs, so a listener cleared or replaced in
                // the meantime gets no stale call.
                OnExpandedListener listener = onExpandedListener;
                if (listener != null) {
                    listener.onExpanded(expandable, expanded);
                }
            });
        }
    }
}
