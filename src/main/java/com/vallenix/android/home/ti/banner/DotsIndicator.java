package com.vallenix.android.home.ti.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import unnamed.DimenUtils;

/** A row of dots, one per page of a ViewPager; the dot of the current page is highlighted. */
public class DotsIndicator extends LinearLayout {
    public int dotSize = DimenUtils.dp2px(6);
    public int dotMargin = DimenUtils.dp2px(3);
    public int selectedColor = 0xFF3C7CFC;
    public int normalColor = 0x663C464F;

    public final List<View> dots = new ArrayList<>();
    public ViewPager viewPager;

    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public DotsIndicator(Context context) {
        this(context, null);
    }

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public List<View> getDots() {
        return dots;
    }

    public void setViewPager(@NonNull ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageChangeListener);
        PagerAdapter adapter = viewPager.getAdapter();
        buildDots(adapter == null ? 0 : adapter.getCount());
        select(viewPager.getCurrentItem());
    }

    public void buildDots(int count) {
        removeAllViews();
        dots.clear();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(dotSize, dotSize);
            params.leftMargin = dotMargin;
            params.rightMargin = dotMargin;
            addView(dot, params);
            dots.add(dot);
        }
    }

    public void select(int position) {
        if (dots.isEmpty()) {
            return;
        }
        int selected = position % dots.size();
        for (int i = 0; i < dots.size(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == selected ? selectedColor : normalColor);
            dots.get(i).setBackground(drawable);
        }
    }
}
