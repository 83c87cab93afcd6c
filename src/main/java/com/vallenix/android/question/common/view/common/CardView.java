/*
 * Wraps one child view in a vertical card with a background drawable and equal padding on all four
 * sides, and replaces any earlier child when new content is set.
 */
package com.vallenix.android.question.common.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.question.common.R;

import unnamed.DensityUtils;
import unnamed.ViewUtils;

public class CardView extends FbLinearLayout {

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.drawable.question_card_bg);
        // The 30dp padding is converted to pixels once and used for left, top, right and bottom,
        // so the card's inset scales with screen density.
        int p = DensityUtils.dipToPx(30f);
        setPadding(p, p, p, p);
    }

    public void setContentView(View view) {
        // Clearing first keeps the card to one content view, so after two calls only the second
        // view remains.
        removeAllViews();
        ViewUtils.addMatchWidthWrapHeightView(this, view);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardView(Context context) {
        super(context);
    }
}
