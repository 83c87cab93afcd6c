/*
 * Builds a vertical card in code: a header row with a bold title stretched across the width and an
 * arrow icon, and below it a frame that holds one content view. Clicking the header flips expanded
 * and calls refresh. refresh hides the frame with GONE, so a collapsed card takes no space, and it
 * swaps the arrow image. The constructor never sets an arrow image, so the icon stays empty until
 * refresh or setExpanded runs once.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.question.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.DensityUtils;

/**
 * A card with a title row and a content that the title row folds away and shows again. It starts
 * expanded; refresh() applies the state after the content or title changed.
 */
public class ExpandableCardView extends LinearLayout {

    public final TextView titleView;
    public final ImageView arrowView;
    public final FrameLayout contentContainer;
    /**
     * Only refresh reads this field, so assigning it directly changes nothing on screen until
     * refresh is called; setExpanded does both steps.
     */
    public boolean expanded = true;

    public ExpandableCardView(Context context) {
        this(context, null);
    }

    public ExpandableCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = DensityUtils.dp2px(15.0F);
        setPadding(padding, padding, padding, padding);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        titleView.setTextSize(16);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(getResources().getColor(R.color.fb_black));
        // Width 0 with weight 1 gives the title all the width the arrow leaves, which keeps the
        // arrow at the right end of the row.
        header.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        arrowView = new ImageView(context);
        header.addView(arrowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        header.setOnClickListener(v -> {
            expanded = !expanded;
            refresh();
            // The click is passed to the analytics helper only after the new state has been
            // applied.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        contentContainer = new FrameLayout(context);
        addView(contentContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setContent(View content) {
        // The frame holds at most one content view: a new view replaces the old one, and null just
        // empties the frame.
        contentContainer.removeAllViews();
        if (content != null) {
            contentContainer.addView(content, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        refresh();
    }

    public void refresh() {
        contentContainer.setVisibility(expanded ? View.VISIBLE : View.GONE);
        arrowView.setImageResource(expanded ? R.drawable.question_section_expand : R.drawable.question_section_collapse);
    }
}
