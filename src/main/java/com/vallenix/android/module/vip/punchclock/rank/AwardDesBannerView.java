/*
 * Builds the award banner in code inside a FrameLayout: an image filling the width, with the hint
 * on the left and the detail link on the right drawn over it. bindBanner fills the image and hint
 * and makes the whole view clickable, and setGoDetailVisible shows or hides only the link.
 */
package com.vallenix.android.module.vip.punchclock.rank;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import unnamed.ResultFunction;

/**
 * The award banner over the rank list: the banner image, the award hint and a "查看详情" link.
 */
public class AwardDesBannerView extends FrameLayout {
    public ImageView bannerView;
    public TextView hintView;
    public TextView goDetailView;

    public AwardDesBannerView(Context context) {
        this(context, null);
    }

    public AwardDesBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bannerView = new ImageView(context);
        bannerView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // With adjustViewBounds and a WRAP_CONTENT height, the banner's height follows the image's
        // aspect ratio.
        bannerView.setAdjustViewBounds(true);
        addView(bannerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // 12dp in pixels, for example 36 px at density 3.0, used as padding by both text views.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        hintView = new TextView(context);
        hintView.setPadding(padding, padding, padding, padding);
        addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
        goDetailView = new TextView(context);
        goDetailView.setText("查看详情");
        goDetailView.setPadding(padding, padding, padding, padding);
        addView(goDetailView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void bindBanner(String bannerImage, String awardHint, ResultFunction<View, Void> onClick) {
        Glide.with(this).load(bannerImage).into(bannerView);
        hintView.setText(awardHint);
        // The listener is set on the whole banner, so a tap on the link or anywhere else runs
        // onClick, even when the link is hidden; apply's return value is discarded.
        setOnClickListener(onClick::apply);
    }

    public void setGoDetailVisible(boolean visible) {
        goDetailView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
