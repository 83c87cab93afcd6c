/*
 * Small linear layout for a tappable hint. initLayout inflates its layout into itself and binds
 * the container, icon and text, and the four setters restyle those three views. The caller decides
 * the text, colors and drawables.
 */
package com.vallenix.android.module.video.refact.webrtc.explore.view.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.video.R;

public class ExploreMessageTipsView extends FbLinearLayout {

    @BindView(R.id.msg_tips_container)
    public ViewGroup tipsContainer;

    @BindView(R.id.msg_tips_icon)
    public ImageView tipsIconView;

    @BindView(R.id.msg_tips_text)
    public TextView tipsTextView;

    public ExploreMessageTipsView(Context context) {
        super(context);
    }

    public ExploreMessageTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExploreMessageTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Uses the inflater passed in and binds only after inflating, so the three ids exist when they
     * are looked up.
     */
    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);

        inflater.inflate(R.layout.video_webrtc_explore_message_tips_view, this);
        ButterKnife.bind(this);
    }

    public void setTipsText(String text) {
        tipsTextView.setText(text);
    }

    /**
     * Takes a drawable resource id. setTipsBackground also takes a resource id, while
     * setTipsTextColor takes a color value.
     */
    public void setTipsArrowIcon(int resId) {
        tipsIconView.setImageResource(resId);
    }

    public void setTipsBackground(int resId) {
        tipsContainer.setBackgroundResource(resId);
    }

    public void setTipsTextColor(int color) {
        tipsTextView.setTextColor(color);
    }


}
