/*
 * Compound view that inflates its layout into itself in initLayout and binds the icon, text and
 * container with ButterKnife there. Each of the three setters switches icon visibility, label and
 * text colour together, so the button always shows one complete state. Only the followed state
 * hides the plus icon and uses the grey text colour.
 */
package com.vallenix.android.moment.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;

/**
 * Follow button of feed cards and user lists: "关注" with a plus icon, "回关" for fans, or the
 * grey "已关注".
 */
public class FollowButton extends FbLinearLayout {

    @BindView(R.id.follow_icon)
    public ImageView followIconView;
    @BindView(R.id.follow_text)
    public TextView followTextView;
    @BindView(R.id.container)
    public View container;

    public FollowButton(Context context) {
        super(context);
    }

    public FollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FollowButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.moment_follow_button, this);
        // Binding has to follow the inflate, because the bound ids are looked up among the
        // children just added; before this call the fields are null.
        ButterKnife.bind(this);
    }

    public void setFollowed() {
        // GONE rather than INVISIBLE, so the icon's space is released to the text.
        followIconView.setVisibility(GONE);
        followTextView.setText("已关注");
        followTextView.setTextColor(Color.parseColor("#A9AEBE"));
    }

    public void setUnfollowed() {
        followIconView.setVisibility(VISIBLE);
        followTextView.setText("关注");
        followTextView.setTextColor(Color.parseColor("#3C7CFC"));
    }

    public void setFollowBack() {
        followIconView.setVisibility(VISIBLE);
        followTextView.setText("回关");
        followTextView.setTextColor(Color.parseColor("#3C7CFC"));
    }
}
