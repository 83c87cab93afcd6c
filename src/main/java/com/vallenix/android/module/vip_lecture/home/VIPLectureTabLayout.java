/*
 * Tab layout that keeps a reference to the LinearLayout holding its indicators, supplied by the
 * parent's tab layout listener. Each constructor registers the listener, so the field fills once
 * the parent reports its layouts.
 */
package com.vallenix.android.module.vip_lecture.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ui.tablayout.TabLayout;

public class VIPLectureTabLayout  extends TabLayout {
    /**
     * Stays null until the parent invokes the listener; callers of getSlidingTabStrip must handle
     * null before then.
     */
    public LinearLayout slidingTabStrip;
    public VIPLectureTabLayout(@NonNull Context context) {
        super(context);
        setupTabLayoutListener();
    }

    /**
     * Marked final because the constructors call it, so a subclass cannot override it and run
     * before its own fields are set.
     */
    public final void setupTabLayoutListener(){
        // Only the indicator layout is kept; the title layout passed alongside it is ignored.
        this.setTabLayoutListener((titleLayout, indicatorLayout) -> slidingTabStrip = indicatorLayout);
    }

    public LinearLayout getSlidingTabStrip() {
        return slidingTabStrip;
    }

    public VIPLectureTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupTabLayoutListener();
    }

    public VIPLectureTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupTabLayoutListener();
    }
}
