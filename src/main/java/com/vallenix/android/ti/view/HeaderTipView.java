/*
 * Header that inflates a tip layout into itself and binds its single tipView field through
 * ButterKnife; callers set the tip text on tipView after construction.
 */
package com.vallenix.android.ti.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.ti.R;

public class HeaderTipView extends FbLinearLayout {

    @BindView(R.id.text_tip)
    public TextView tipView;

    public HeaderTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HeaderTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderTipView(Context context) {
        super(context);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        // Inflating into this with attachToRoot true must come before ButterKnife.bind, or the
        // required lookup of text_tip would throw.
        inflater.inflate(R.layout.ti_tip_header_view, this, true);
        ButterKnife.bind(this, this);
    }
}
