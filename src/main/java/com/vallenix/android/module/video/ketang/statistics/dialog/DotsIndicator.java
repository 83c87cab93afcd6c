/*
 * A horizontal row of small dot views that tracks a ViewPager2. attachToPager registers two
 * callbacks. Each time the adapter calls notifyDataSetChanged, the adapter observer rebuilds the
 * dots to match the item count. Each page selection recolors and resizes every dot, so the
 * selected page shows as one wide, active-colored dot. The dots list and the child views are kept
 * in step: rebuildDots clears both, and addDots fills both in the same order, so dot i is the view
 * for page i.
 */
package com.vallenix.android.module.video.ketang.statistics.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.DensityUtils2;

public class DotsIndicator extends LinearLayout {

    public String TAG = DotsIndicator.class.getSimpleName();
    /**
     * Dot views in page order, the same views as the children added by addDots; onPageSelected
     * reads from here, not from getChildAt.
     */
    public List<View> dots = new ArrayList<View>();
    public int inactiveColor = Color.parseColor("#D8D8D8");
    public int activeColor = Color.parseColor("#3C7CFC");
    /**
     * Height of every dot, and width of each dot that is not selected.
     */
    public int smallSize = DensityUtils2.dp2px(4.0f);
    /**
     * Corner radius of the dot background; it is half of smallSize, so a small dot draws as a
     * circle.
     */
    public int radius = DensityUtils2.dp2px(2.0f);
    /**
     * Width of the selected dot, which turns it into a pill shape as tall as the others.
     */
    public int largeSize = DensityUtils2.dp2px(9.0f);

    {
        // 换算结果未使用
        DensityUtils2.dp2px(4.5f);
    }

    /**
     * Left margin only, so the gap appears before every dot, including the first.
     */
    public int margin = DensityUtils2.dp2px(4.0f);

    public DotsIndicator(Context context) {
        super(context);
        initOrientation();
    }

    public DotsIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initOrientation();
    }

    public DotsIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initOrientation();
    }

    /**
     * Returns false and registers nothing if the pager has no adapter yet, so callers must set the
     * adapter first. Each call registers new callbacks on the pager and on the current adapter.
     */
    public boolean attachToPager(@NonNull ViewPager2 pager) {
        if (pager.getAdapter() == null) {
            Log.e(TAG, "You have to set an adapter to the view pager before !");
            return false;
        }

        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Returns early when there are no dots, which is the case when the list has zero
                // or one item.
                if (CollectionUtils.isEmpty(dots) || null == pager.getAdapter()) {
                    return;
                }

                for (int i = 0; i < dots.size(); i++) {
                    View iv = dots.get(i);
                    // The cast holds because addDots sets a GradientDrawable as the background of
                    // every dot.
                    GradientDrawable background = (GradientDrawable) iv.getBackground();
                    // For example, position 1 of 3 makes dot 1 active-colored and largeSize wide,
                    // and dots 0 and 2 inactive and smallSize wide. A position past the last dot
                    // simply matches none.
                    background.setColor(i == position ? activeColor : inactiveColor);
                    ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
                    layoutParams.width = i == position ? largeSize : smallSize;
                    iv.setLayoutParams(layoutParams);
                }
            }
        });

        //adapter更新时，更新小圆点数量，比如列表从有到无
        pager.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                int dotCount = pager.getAdapter().getItemCount();
                rebuildDots(dotCount);
            }
        });
        return true;
    }

    /**
     * Drops all old dots and builds new ones. If dotCount is 0 or 1, no dots are built, so a
     * single page shows no indicator.
     */
    public final void rebuildDots(int dotCount) {
        dots.clear();
        removeAllViews();
        if (dotCount > 1) {
            addDots(dotCount);
        }
    }

    public final void addDots(int dotCount) {
        for (int i = 0; i < dotCount; i++) {
            View iv = new View(getContext());
            // The -2 values are WRAP_CONTENT, but both sides are set to exact pixel sizes right
            // below.
            LayoutParams layoutParams = new LayoutParams(-2, -2);
            // The first dot starts wide, but every dot starts with the inactive color until
            // onPageSelected recolors them.
            layoutParams.width = i == 0 ? largeSize : smallSize;
            layoutParams.height = smallSize;
            layoutParams.setMargins(margin, 0, 0, 0);
            iv.setLayoutParams(layoutParams);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(radius);
            background.setColor(inactiveColor);
            iv.setBackground(background);
            addView(iv);
            dots.add(iv);
        }
    }

    public final void initOrientation() {
        this.setOrientation(LinearLayout.HORIZONTAL);
    }
}
