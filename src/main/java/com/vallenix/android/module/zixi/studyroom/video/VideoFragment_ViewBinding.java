/*
 * Assigns every @BindView field of VideoFragment by looking up each id in the inflated root view
 * and checking its type where the field needs one. Each lookup is required: a missing id stops
 * binding with an error naming the field through the description string. unbind does nothing, so
 * the fields keep their view references after unbinding.
 */
package com.vallenix.android.module.zixi.studyroom.video;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.vallenix.android.module.zixi.R;
import com.vallenix.android.ui.DotsIndicator;
import com.vallenix.android.ui.RoundCornerButton;

import butterknife.internal.Utils;

public class VideoFragment_ViewBinding implements Unbinder {
    /**
     * Must run on the UI thread after the layout is inflated; closeView, stepArea and stepBgView
     * need only a plain View, so no type check is made for them.
     */
    @UiThread
    public VideoFragment_ViewBinding(VideoFragment target, View source) {
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.room_view_pager, "field 'viewPager'", ViewPager2.class);
        target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.dots_indicator, "field 'dotsIndicator'", DotsIndicator.class);
        target.titleBgView = Utils.findRequiredViewAsType(source, R.id.room_title_bg, "field 'titleBgView'", RoundCornerButton.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.room_title, "field 'titleView'", TextView.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.room_time, "field 'timeView'", TextView.class);
        target.closeView = Utils.findRequiredView(source, R.id.room_close, "field 'closeView'");
        target.stepArea = Utils.findRequiredView(source, R.id.room_step_area, "field 'stepArea'");
        target.stepImageView = Utils.findRequiredViewAsType(source, R.id.room_step_icon, "field 'stepImageView'", ImageView.class);
        target.stepTextView = Utils.findRequiredViewAsType(source, R.id.room_step_text, "field 'stepTextView'", TextView.class);
        target.stepBgView = Utils.findRequiredView(source, R.id.room_step_bg, "field 'stepBgView'");
        target.inputContainer = Utils.findRequiredViewAsType(source, R.id.room_message_input_container, "field 'inputContainer'", ViewGroup.class);
    }

    /**
     * Fields are not cleared here, so the fragment keeps its view references until it replaces or
     * drops them.
     */
    @Override
    public void unbind() {

    }
}
