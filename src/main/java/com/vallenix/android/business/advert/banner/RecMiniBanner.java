/*
 * Renders one RecLecture as a compact banner. initLayout inflates the layout and binds the view
 * fields, then bindLecture fills the title, description and corner label, loads an optional
 * background image, paints two left-to-right gradients and wires the click. Each text section is
 * shown only when its string is non-empty. Every color string gets a '#' prefix before
 * Color.parseColor, so '1A1A1A' becomes '#1A1A1A', and a malformed value throws
 * IllegalArgumentException. A click first calls the listener stored by the latest bindLecture,
 * then reports the view to the Sensors auto-track helper.
 */
package com.vallenix.android.business.advert.banner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.advert.R;
import com.vallenix.android.business.advert.RecLecture;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.DensityUtils2;
import com.bumptech.glide.Glide;
import unnamed.StringUtils;

public class RecMiniBanner extends FbLinearLayout {

    @BindView(R.id.root_container)
    public ViewGroup rootContainer;

    @BindView(R.id.title_view)
    public TextView titleView;

    @BindView(R.id.desc_view)
    public TextView descView;

    @BindView(R.id.corner_view)
    public TextView cornerView;

    @BindView(R.id.image_view)
    public ImageView imageView;

    /**
     * Read by the click lambda when the click happens, so each bindLecture replaces the callback
     * that earlier lambdas call; it may be null, and then only the Sensors report runs.
     */
    public OnBannerClickListener clickListener;

    public RecMiniBanner(Context context) {
        super(context);
    }

    public RecMiniBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecMiniBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);

        // Inflating must come before ButterKnife.bind, which looks up the bound ids among the
        // children just attached to this view.
        inflater.inflate(R.layout.rec_mini_banner, this);
        ButterKnife.bind(this);
    }

    public void bindLecture(RecLecture lecture, OnBannerClickListener clickListener) {
        if (lecture == null) {
            return;
        }
        // An empty title leaves titleView as it was, so its visibility then comes from the layout
        // or a previous bind; the same holds for the description and corner label below.
        if (!StringUtils.isEmpty(lecture.getTitle())) {
            titleView.setTextColor(Color.parseColor("#" + lecture.getTitleTextColor()));
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(lecture.getTitle());
        }
        if (!StringUtils.isEmpty(lecture.getDesc())) {
            descView.setText(lecture.getDesc());
            descView.setTextColor(Color.parseColor("#" + lecture.getDescTextColor()));
            descView.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(lecture.getCorner())) {
            cornerView.setText(lecture.getCorner());
            cornerView.setTextColor(Color.parseColor("#" + lecture.getCornerTextColor()));
            cornerView.setVisibility(View.VISIBLE);
        }
        // The Glide load is skipped when the context is an Activity that is finishing.
        if (!StringUtils.isEmpty(lecture.getBgImg()) && getContext() != null && !(getContext() instanceof Activity && ((Activity) getContext()).isFinishing())) {
            Glide.with(this).asDrawable().load(lecture.getBgImg()).into(imageView);
        }
        int[] colors = {
                Color.parseColor("#" + lecture.getBgColor().getStartColor()),
                Color.parseColor("#" + lecture.getBgColor().getEndColor()),
        };
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        drawable.setCornerRadius(DensityUtils2.dp2px(8f));
        rootContainer.setBackground(drawable);

        int[] linearColors = {
                Color.parseColor("#" + lecture.getCornerBgColor().getStartColor()),
                Color.parseColor("#" + lecture.getCornerBgColor().getEndColor()),
        };
        GradientDrawable cornerDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, linearColors);
        // Radii are x/y pairs in the listed corner order, so only the label's top-right and
        // bottom-left corners are rounded by 8dp and the other two stay square.
        cornerDrawable.setCornerRadii(new float[]{0, 0, DensityUtils2.dp2px(8f), DensityUtils2.dp2px(8f), 0, 0, DensityUtils2.dp2px(8f), DensityUtils2.dp2px(8f)});
        //  top-left, top-right, bottom-right, bottom-left
        cornerView.setBackground(cornerDrawable);

        this.clickListener = clickListener;
        rootContainer.setOnClickListener(v -> {
            if (this.clickListener != null) {
                this.clickListener.onBannerClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public interface OnBannerClickListener {
        void onBannerClick();
    }
}
