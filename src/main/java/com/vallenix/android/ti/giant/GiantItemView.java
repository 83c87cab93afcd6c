/*
 * Builds its row in code: a vertical layout holding a horizontal row (indicator, name, count) and
 * a divider below it. bind fills the row for one keypoint and stores that keypoint, and a click
 * reports it to the delegate. Expansion itself is left to the caller, which passes the level and
 * expanded state into bind.
 */
package com.vallenix.android.ti.giant;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.business.question.data.Keypoint;

/**
 * One row of the star-teacher keypoint tree: an expand indicator, the keypoint's name and its
 * question count, indented by level, with a divider below.
 */
public class GiantItemView extends LinearLayout {

    public interface ItemDelegate {
        void onKeypointClick(Keypoint keypoint);
    }

    public ItemDelegate delegate;
    public Keypoint keypoint;
    public final TextView indicator;
    public final TextView nameView;
    public final TextView countView;
    public final View divider;

    public GiantItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(15);
        row.setPadding(padding, padding, padding, padding);
        indicator = new TextView(context);
        indicator.setGravity(Gravity.CENTER);
        indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // A fixed 24 dp square, so names line up whether or not a mark is shown.
        row.addView(indicator, new LayoutParams(dp(24), dp(24)));
        nameView = new TextView(context);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        nameView.setTextColor(Color.parseColor("#3C464F"));
        // Width 0 with weight 1 gives the name all the space left over, which pushes the count to
        // the right edge.
        LayoutParams nameParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        nameParams.leftMargin = dp(8);
        row.addView(nameView, nameParams);
        countView = new TextView(context);
        countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        countView.setTextColor(Color.parseColor("#8A9095"));
        row.addView(countView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // A height of 1 means one pixel, not 1 dp.
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        setOnClickListener(v -> {
            // Clicks are dropped until both a delegate and a keypoint are set, and while the row
            // is disabled.
            if (delegate != null && keypoint != null && isEnabled()) {
                delegate.onKeypointClick(keypoint);
            }
        });
    }

    /**
     * Converts dp to pixels, truncating; for example, dp(15) is 30 px at density 2.0 and 22 px at
     * density 1.5.
     */
    public int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setDelegate(ItemDelegate delegate) {
        this.delegate = delegate;
    }

    /** The expand/collapse mark of the row. */
    public View getIndicator() {
        return indicator;
    }

    public void bind(Keypoint keypoint, int level, boolean expandable, boolean expanded, boolean hideDivider) {
        this.keypoint = keypoint;
        // The indent grows by 20 dp per level from the view's left edge: level 0 is flush and
        // level 2 is 40 dp. This call replaces all padding, so top, right and bottom are reset to
        // 0.
        setPadding(dp(20) * level, 0, 0, 0);
        // A row that cannot expand gets an empty mark.
        indicator.setText(expandable ? (expanded ? "−" : "+") : "");
        nameView.setText(keypoint == null ? "" : keypoint.getName());
        // For example, a count of 12 shows as "12题". A null keypoint blanks both texts.
        countView.setText(keypoint == null ? "" : String.format("%d题", keypoint.getCount()));
        // INVISIBLE keeps the divider's 1 px of height, so rows stay the same height either way.
        divider.setVisibility(hideDivider ? INVISIBLE : VISIBLE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        nameView.setEnabled(enabled);
        // Disabled rows are drawn at half opacity, and the name view takes on the disabled state
        // too.
        setAlpha(enabled ? 1f : 0.5f);
    }
}
