/*
 * A home-screen card with an icon, a title, an optional "more" link, a content area that callers
 * fill, and an action button with an icon and a label. initLayout inflates the card layout into
 * this view, lets ButterKnife assign the annotated fields, and then wires the more link and the
 * action button to pass clicks to an optional delegate. The chained setters and the show/update
 * methods only touch those fields, so they work only after initLayout has bound them.
 */
package com.vallenix.android.smallClass;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HomeCardView extends FbLinearLayout {
    @BindView(R.id.smallclass_card_icon)
    public ImageView iconView;
    @BindView(R.id.smallclass_card_title)
    public TextView titleView;
    @BindView(R.id.smallclass_card_more)
    public TextView moreView;
    @BindView(R.id.smallclass_card_content)
    public LinearLayout contentArea;
    @BindView(R.id.smallclass_card_button)
    public ViewGroup actionView;
    @BindView(R.id.action_icon)
    public ImageView actionIcon;
    @BindView(R.id.action_label)
    public TextView actionLabelView;
    @BindView(R.id.bottom_divider)
    public View bottomDivider;
    /**
     * This receives clicks from the more link and the action button. It may stay null, and then
     * clicks are only reported to the analytics helper.
     */
    public HomeCardDelegate delegate;
    public HomeCardView(Context context) {
        super(context);
    }

    public HomeCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The setters return this so that calls can be chained, as in
     * setIconRes(...).setTitleText(...).
     */
    public HomeCardView setIconRes(int iconRes){
        iconView.setImageResource(iconRes);
        return this;
    }

    public HomeCardView setTitleText(String title){
        titleView.setText(title);
        return this;
    }

    /**
     * The link is set to GONE rather than INVISIBLE, so a hidden link gives up its space in the
     * layout.
     */
    public HomeCardView setMoreVisible(boolean visible){
        moreView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.smallclass_home_card, this);
        // This must follow the inflate call, because binding looks views up by id among the
        // children just added, and the listeners below need moreView and actionView assigned.
        ButterKnife.bind(this);
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The null check lets a card work before setDelegate is called or without it; the
                // tracking call runs either way.
                if (delegate != null) {
                    delegate.onMoreClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (delegate != null) {
                    delegate.onActionClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Both states force the button visible and swap only its image and label. Neither resets the
     * icon's visibility, so an icon hidden by updateAction stays hidden.
     */
    public void showExpanded() {
        actionView.setVisibility(View.VISIBLE);
        actionIcon.setImageResource(R.drawable.arrow_down_blue);
        actionLabelView.setText("展开");
    }

    public void showCollapsed() {
        actionView.setVisibility(View.VISIBLE);
        actionIcon.setImageResource(R.drawable.arrow_up_blue);
        actionLabelView.setText("收起");
    }

    /**
     * The label is always set and the button shown. The icon is hidden when iconVisible is false,
     * but its image is left as it was.
     */
    public void updateAction(boolean iconVisible, String title)  {
        actionView.setVisibility(View.VISIBLE);
        actionIcon.setVisibility(iconVisible ? View.VISIBLE : View.GONE);
        actionLabelView.setText(title);

    }

    /**
     * The getters hand out the bound views themselves, so callers can change them directly, for
     * example by adding rows to the content area.
     */
    public View getBottomDivider() {
        return bottomDivider;
    }

    public ViewGroup getButton() {
        return actionView;
    }

    public LinearLayout getContentArea() {
        return contentArea;
    }

    public HomeCardDelegate getDelegate() {
        return delegate;
    }

    public TextView getMoreView() {
        return moreView;
    }

    public void setDelegate(HomeCardDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * This is the callback contract for the card's two clickable parts; initLayout's listeners
     * call it from the click handlers.
     */
    public interface HomeCardDelegate {
        void onMoreClick();
        void onActionClick();
    }
}
