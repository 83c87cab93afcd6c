/*
 * Lecture detail header: it inflates its layout into itself and binds the title, time, episode
 * count, consult button, address views and tag image for callers to fill in.
 */
package com.vallenix.android.ke.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.ke.R;

/**
 * A custom view for detail of a lecture
 */
public class LectureDetailView extends FbLinearLayout {

    @BindView(R.id.lecture_detail_title)
    public TextView titleView;

    @BindView(R.id.lecture_detail_time)
    public TextView timeView;

    @BindView(R.id.lecture_detail_episode_count)
    public TextView episodeCountView;

    @BindView(R.id.lecture_consult_btn)
    public Button consultButton;

    @BindView(R.id.address_container)
    public ViewGroup addressContainer;

    @BindView(R.id.lecture_address)
    public TextView address;

    @BindView(R.id.tag_xianxia)
    public ImageView tagXianXia;

    public LectureDetailView(Context context) {
        super(context);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        // Inflation must come before binding, since ButterKnife.bind looks up the ids among the
        // views just added.
        inflater.inflate(R.layout.adapter_lecture_detail, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Gives callers the bound button, which stays null until binding has run.
     */
    public Button getConsultButton() {
        return consultButton;
    }
}
