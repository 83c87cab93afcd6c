/*
 * Draws a vertical column of small rounded dots, one per ViewPager2 page, with the current page's
 * dot in the active color and all others in the inactive color. attachToViewPager builds the dots
 * once and then keeps them in step through two listeners. A page-change callback recolors the
 * existing dots, and an adapter data observer rebuilds them. dotViews mirrors the child views that
 * addDots creates, and resetDots clears both together, so index i in dotViews is always the dot
 * for page i.
 */
package com.vallenix.android.module.interview_jams.leader_less.kao_chang;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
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

    public String logTag = DotsIndicator.class.getSimpleName();

    /**
     * Holds the dots in page order, and only resetDots empties it. onPageSelected relies on index
     * i here matching pager position i.
     */
    public List<View> dotViews = new ArrayList<>();

    public int inactiveDotColor = Color.parseColor("#19000000");
    public int activeDotColor =  Color.parseColor("#3C7CFC");

    /**
     * Size, radius and margin are read only while dots are built, so changing them later takes
     * effect at the next resetDots.
     */
    public int dotSize = DensityUtils2.dp2px(6.0f);
    public int dotCornerRadius = DensityUtils2.dp2px(3.0f);
    public int dotTopMargin = DensityUtils2.dp2px(4.0f);

    public DotsIndicator(Context context) {
        super(context);
        initLayout();
    }

    public DotsIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public DotsIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }


    /**
     * Returns false and registers nothing when the pager has no adapter yet. Each successful call
     * adds another pair of listeners and removes none.
     */
    public boolean attachToViewPager(@NonNull ViewPager2 viewPager) {
        if (viewPager.getAdapter() == null) {
            Log.e(logTag, "You have to set an adapter to the view pager before !");
            return false;
        }

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Dots are built on attach and rebuilt on each onChanged, so page events that
                // arrive while there are none are ignored.
                if (CollectionUtils.isEmpty(dotViews) || viewPager.getAdapter() == null) {
                    return;
                }
                for (int i = 0; i < dotViews.size(); i++) {
                   // The cast holds because addDots gives every dot a GradientDrawable background.
                   // Recoloring in place avoids rebuilding views on each page change.
                   GradientDrawable gradientDrawable = (GradientDrawable) dotViews.get(i).getBackground();
                   gradientDrawable.setColor(i == position ? activeDotColor : inactiveDotColor);
                }
            }
        });

        // Only onChanged is overridden, so range insert or remove notifications leave the dots as
        // they are.
        viewPager.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                int count = viewPager.getAdapter().getItemCount();
                resetDots(count, viewPager.getCurrentItem());
            }
        });

        // Starts from the pager's current item; for example, 5 pages with item 2 gives dots 0 to 4
        // with dot 2 active.
        resetDots(viewPager.getAdapter().getItemCount(), viewPager.getCurrentItem());

        return true;
    }

    /**
     * Appends without clearing, so callers go through resetDots. An index outside 0 to count-1
     * leaves every new dot inactive.
     */
    public final void addDots(int count, int index) {
        for (int i = 0; i < count; i++) {
            View view = new View(getContext());
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.height = dotSize;
            layoutParams.width = dotSize;
            layoutParams.setMargins(0, dotTopMargin, 0, 0);
            view.setLayoutParams(layoutParams);

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(dotCornerRadius);
            gradientDrawable.setColor(i == index ? activeDotColor : inactiveDotColor);
            view.setBackground(gradientDrawable);

            addView(view);
            dotViews.add(view);
        }
    }

    public final void initLayout() {
        setOrientation(VERTICAL);
    }

    /**
     * With zero or one page no dots are shown; for example, count 1 leaves the layout empty.
     */
    public final void resetDots(int count, int index) {
        dotViews.clear();
        removeAllViews();
        if (count > 1) {
            addDots(count, index);
        }
    }
}
