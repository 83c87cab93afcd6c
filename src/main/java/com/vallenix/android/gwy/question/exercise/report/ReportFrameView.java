/*
 * Inflates the report frame layout into this ConstraintLayout and ties the header's look to the
 * scroll position. As content scrolls, the top background moves up with it. Past a 15dp threshold
 * the title bar wrapper takes the content background color and the status bar switches to light
 * icons; at or below it both return to transparent. Every constructor runs initView, which also
 * sets the title text to bold.
 */
package com.vallenix.android.gwy.question.exercise.report;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.gwy.question.R;

import unnamed.ActivityUtils;
import unnamed.DensityUtils;
import unnamed.StatusBarUtils;

public class ReportFrameView extends ConstraintLayout {
    public ReportFrameView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ReportFrameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReportFrameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.question_report_frame, this);
        NestedScrollView scrollView = findViewById(R.id.scroll_view);
        View reportTopBg = findViewById(R.id.report_top_bg);
        View titleBarWrapper = findViewById(R.id.title_bar_wrapper);

        // The scroll distance, in pixels, at which the title bar stops being transparent; its
        // pixel value depends on screen density.
        int startTransparentScrollY = DensityUtils.dpToPx(15);
        // Requires the view's context to resolve to an Activity, whose window the listener then
        // updates.
        final Window window = ActivityUtils.getActivityFromContext(getContext()).getWindow();
        final int contentBgColor = getResources().getColor(R.color.content_bg);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Moves the background up by the scroll amount so it scrolls with the content; min
                // keeps it from moving below its resting place.
                reportTopBg.setTranslationY(Math.min(0, -scrollY));
                if (scrollY > startTransparentScrollY) {
                    // Alpha grows with scrollY and is capped at 255; for example, with a 45px
                    // threshold a scrollY of 60 gives 60*255/45 = 340, capped to 255.
                    titleBarWrapper.setBackgroundColor(Color.argb(Math.min(255, scrollY * 255 / startTransparentScrollY), Color.red(contentBgColor),
                            Color.green(contentBgColor), Color.blue(contentBgColor)));
                    StatusBarUtils.setLightStatusBar(window);
                } else {
                    // At or below the threshold both the bar background and the status bar return
                    // to transparent.
                    titleBarWrapper.setBackgroundResource(android.R.color.transparent);
                    StatusBarUtils.setTransparent(window);
                }
            }
        });

        TitleBar titleBar = titleBarWrapper.findViewById(R.id.title_bar);
        titleBar.getTitleView().setTypeface(Typeface.DEFAULT_BOLD);
    }
}
