/*
 * Shows a tab strip of teacher avatars tied to a ViewPager, drawing the selected avatar at full
 * size and the others shrunk to 105/125 of it. setupWithViewPager stores the pager and a
 * ScrollOffsetListener, builds one custom tab per teacher, then binds the page and tab listeners.
 * After the first layout with a measured tab it computes each tab's centre x and runs the caller's
 * callback. Page drags interpolate the scale of the two affected avatars and report the moving
 * centre. Taps that jump more than one tab animate instead, and drag scaling waits while that
 * animation runs.
 */
package com.vallenix.android.module.jingpinban.teacher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import java.util.List;

import unnamed.DensityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class AvatarTabLayout extends TabLayout {
    private static final int expandedWidth = DensityUtils.dp(125);
    private static final int collapsedWidth = DensityUtils.dp(105);
    private static final int edgePadding = DensityUtils.dp(15);
    /**
     * 1 - 105/125 = 0.16, so a collapsed avatar sits at scale 0.84 and scales move between 0.84
     * and 1.
     */
    private static final float scaleReduction = 1 - (float) collapsedWidth / expandedWidth;
    private int selectedIndex;
    private int previousIndex;
    private ViewPager viewPager;
    private int[] tabCenters;
    /**
     * Centres in scroll content coordinates, one tab width apart and not capped like tabCenters;
     * null until the layout pass runs.
     */
    private int[] tabOffsets;
    private ScrollOffsetListener scrollListener;
    /**
     * Non-null only while a tab-jump animation runs; onPageScrolled checks it and leaves scaling
     * to the animator.
     */
    public AnimatorSet tabAnimator;

    public AvatarTabLayout(Context context) {
        this(context, null);
    }

    public AvatarTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public AvatarTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTabMode(0);
    }

    public final void bindPageListener() {
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int offsetPixel) {
                    // A zero pixel offset means the page sits exactly in place, so there is
                    // nothing to interpolate and position + 1 may not exist.
                    if (offsetPixel == 0) {
                        return;
                    }
                    if (scrollListener != null) {
                        // Linear interpolation between the two centres: with centres 195 and 495
                        // at offset 0.5, the reported centre is 195 + 150 = 345.
                        int xOffset = (int) ((tabCenters[position + 1] - tabCenters[position]) * positionOffset);
                        scrollListener.onScrollOffsetChanged(tabCenters[position] + xOffset);
                    }
                    if (null != tabAnimator) {
                        return;
                    }

                    // Dragging right from the selected page puts the target at position + 1, with
                    // the offset rising from 0 to 1. Dragging left makes position itself the
                    // target, with the offset falling, so it is flipped to rise as well.
                    boolean isCurrent = position == selectedIndex;
                    if (isCurrent) {
                        position = position + 1;
                    }
                    if (!isCurrent) {
                        positionOffset = 1 - positionOffset;
                    }
                    // At offset 0.5 both avatars get 1 - 0.08 = 0.92 and 0.84 + 0.08 = 0.92,
                    // crossing halfway.
                    applyTabScale(selectedIndex, 1 - scaleReduction * positionOffset);
                    applyTabScale(position, (1 - scaleReduction) + scaleReduction * positionOffset);
                }

                @Override
                public void onPageSelected(int i) {}

                @Override
                public void onPageScrollStateChanged(int i) {
                    // Updated on every state change, so when a drag starts it still holds the page
                    // the drag began from.
                    selectedIndex = viewPager.getCurrentItem();
                }
            });
        }

        addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Adjacent moves are scaled by onPageScrolled; only jumps over at least one tab
                // are animated here.
                int distance = Math.abs(tab.getPosition() - previousIndex);
                if (distance > 1) {
                    ObjectAnimator indexScaleXAnimator = ObjectAnimator.ofFloat(getTabAt(previousIndex).getCustomView(), "scaleX",
                            1, (float) collapsedWidth / expandedWidth);
                    ObjectAnimator indexScaleYAnimator = ObjectAnimator.ofFloat(getTabAt(previousIndex).getCustomView(), "scaleY",
                            1, (float) collapsedWidth / expandedWidth);

                    ObjectAnimator selectedXAnimator = ObjectAnimator.ofFloat(tab.getCustomView(), "scaleX",
                            (float) collapsedWidth / expandedWidth, 1);
                    ObjectAnimator selectedYAnimator = ObjectAnimator.ofFloat(tab.getCustomView(), "scaleY",
                            (float) collapsedWidth / expandedWidth, 1);


                    tabAnimator = new AnimatorSet();
                    // 100 ms per tab jumped, capped at 500: a jump of 3 tabs takes 300 ms and a
                    // jump of 7 takes 500 ms.
                    tabAnimator.setDuration(Math.min(500, distance * 100));
                    tabAnimator.playTogether(indexScaleXAnimator, indexScaleYAnimator, selectedXAnimator, selectedYAnimator);
                    tabAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            tabAnimator = null;
                        }
                    });
                    tabAnimator.start();
                }
                previousIndex = tab.getPosition();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Replaces all tabs with one avatar tab per teacher, then waits for a layout pass before
     * measuring; callback runs only after tabCenters and tabOffsets are filled.
     */
    public final void addTeacherTabs(List<Teacher> teachers, Runnable callback) {
        removeAllTabs();
        for (Teacher teacher : teachers) {
            TabLayout.Tab tab = newTab();

            View tabContentView = LayoutInflater.from(getContext()).inflate(R.layout.jpb_teacher_avatar_item, null);
            tab.setCustomView(tabContentView);

            addTab(tab);
            ImageView avatar = tabContentView.findViewById(R.id.avatar);
            Glide.with(avatar)
                    .load(teacher.getAvatarUrl(DensityUtils.dp(80), DensityUtils.dp(80)))
                    .apply(new RequestOptions()
                            .centerCrop()
                            .error(R.drawable.user_avatar_default))
                    .into(avatar);
        }

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                TabLayout.Tab tabAt0 = getTabAt(0);
                // Early layout passes can report a zero width, so the listener stays attached
                // until one gives a real width. With an empty teacher list tab 0 is null, so
                // callback never runs.
                if (null == tabAt0 || null == tabAt0.getCustomView() || tabAt0.getCustomView().getWidth() == 0)
                    return;
                tabAt0.view.setPadding(edgePadding, 0, 0, 0);
                getTabAt(getTabCount() - 1).view.setPadding(0, 0, edgePadding, 0);
                getViewTreeObserver().removeOnGlobalLayoutListener(this);

                for (int i = 0; i < getTabCount(); i++) {
                    applyTabScale(i, i == 0 ? 1 : 1 - scaleReduction);
                }

                tabCenters = new int[teachers.size()];
                tabOffsets = new int[teachers.size()];

                int tabWidth = tabAt0.getCustomView().getWidth();
                int screenWidth = getResources().getDisplayMetrics().widthPixels;
                // With a 300 px tab, 45 px padding and a 1080 px screen, five tabs get centres
                // 195, 495 and 540 (capped at mid-screen), and the right half mirrors the left as
                // 585 and 885.
                tabCenters[0] = edgePadding + tabWidth / 2;

                // 计算 index 和居中的偏移量
                for (int i = 1; i < (tabCenters.length + 1) / 2; i++) {
                    tabCenters[i] = Math.min(tabCenters[i - 1] + tabWidth, screenWidth / 2);
                }
                for (int i = tabCenters.length - 1; i >= (tabCenters.length + 1) / 2; i--) {
                    tabCenters[i] = screenWidth - tabCenters[tabCenters.length - 1 - i];
                }

                if (scrollListener != null) {
                    scrollListener.onScrollOffsetChanged(tabCenters[0]);
                }
                tabOffsets[0] = tabCenters[0];
                for (int i = 1; i < tabOffsets.length; i++) {
                    tabOffsets[i] = tabOffsets[i - 1] + tabWidth;
                }

                callback.run();
            }
        });
    }

    private void applyTabScale(int index, float scale) {
        TabLayout.Tab selectedTab = getTabAt(index);
        if (selectedTab != null) {
            View tabView = selectedTab.getCustomView();
            if (tabView != null) {
                tabView.setScaleX(scale);
                tabView.setScaleY(scale);
            }
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (scrollListener != null && tabOffsets != null && tabOffsets.length > 0) {
            // Gives the current tab's centre in view after scrolling by l pixels; skipped until
            // tabOffsets exists.
            scrollListener.onScrollOffsetChanged(tabOffsets[viewPager.getCurrentItem()] - l);
        }
    }

    /**
     * The fields are stored first because the layout and scroll callbacks read them, and the tabs
     * are built before bindPageListener.
     */
    public void setupWithViewPager(@Nullable ViewPager viewPager, List<Teacher> teachers, Runnable callback, ScrollOffsetListener scrollListener) {
        this.viewPager = viewPager;
        this.scrollListener = scrollListener;
        setupWithViewPager(viewPager);
        addTeacherTabs(teachers, callback);
        bindPageListener();
    }

    public interface ScrollOffsetListener {
        void onScrollOffsetChanged(int offset);
    }
}
