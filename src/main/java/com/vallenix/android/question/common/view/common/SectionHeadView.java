/*
 * Header row that inflates its own layout and binds three views: a title, a container for content
 * the caller supplies, and a collapse icon. setTitleAndCustomView sets all three in one call.
 * setTitle is the plain case of it: it clears the custom container and hides the icon.
 */
package com.vallenix.android.question.common.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.question.common.R;

/**
 * 标题栏
 */
public class SectionHeadView extends FbLinearLayout {
    @BindView(R.id.section_head_title)
    public TextView titleView;
    @BindView(R.id.section_head_custom)
    public ViewGroup customView;
    @BindView(R.id.section_head_collapse)
    public ImageView collapseView;

    public SectionHeadView(Context context) {
        super(context);
    }

    public SectionHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SectionHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        // The layout must be inflated into this view before binding, because ButterKnife.bind
        // looks the three fields up among the inflated children and the required lookups fail if
        // they are absent.
        LayoutInflater.from(getContext()).inflate(R.layout.question_section_head_view, this);
        ButterKnife.bind(this);
    }

    public void setTitle(String title) {
        setTitleAndCustomView(title, null, false);
    }

    public void setTitleAndCustomView(String title, View customView, boolean showCollapseView) {
        titleView.setText(title);
        // The container is emptied on every call, so passing a null view removes whatever custom
        // view an earlier call added.
        this.customView.removeAllViews();
        if (customView != null) {
            this.customView.addView(customView);
        }
        // GONE rather than INVISIBLE, so a hidden icon takes no space in the row.
        collapseView.setVisibility(showCollapseView ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the same ImageView as the public collapseView field.
     */
    public ImageView getCollpaseView() {
        return collapseView;
    }
}
