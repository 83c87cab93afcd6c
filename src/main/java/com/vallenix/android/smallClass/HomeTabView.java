/*
 * A home-screen tab made of an icon, a reminder icon and a title. initLayout inflates the tab
 * layout into this view and has ButterKnife assign the three annotated public fields, which
 * callers then set directly.
 */
package com.vallenix.android.smallClass;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;

public class HomeTabView extends FbLinearLayout {

    @BindView(R.id.smallclass_tab_icon)
    public ImageView iconView;

    @BindView(R.id.remind_icon)
    public ImageView remindIconView;

    @BindView(R.id.smallclass_tab_title)
    public TextView titleView;
    public HomeTabView(Context context) {
        super(context);
    }

    public HomeTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.smallclass_home_tab,this);
        // Binding must come after inflation, since the ids are searched among the children that
        // were just added.
        ButterKnife.bind(this);
    }
}
