/*
 * Presents a pager adapter as an endless loop by wrapping it in an InfinitePagerAdapter and
 * translating between real positions, which callers see, and the wrapper's virtual positions,
 * which ViewPager uses. getAdapter, getCurrentItem and both setCurrentItem methods convert at this
 * boundary. An internal listener, registered through the superclass, jumps without animation when
 * the pager settles on the first or last virtual page, and forwards events with real positions to
 * the listener given to setOnPageChangeListener.
 */
package com.vallenix.android.home.ti.banner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import unnamed.InfinitePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

/**
 * ViewPager that supports infinite cycling of its contents
 */
public class LoopViewPager extends CustomViewPager {
    /**
     * Kept here so that a flag set before setAdapter is applied to the wrapper created later.
     */
    private boolean boundaryCaching = false;
    private InfinitePagerAdapter loopAdapter;

    private ViewPager.OnPageChangeListener userPageChangeListener;
    private ViewPager.OnPageChangeListener internalPageChangeListener = new ViewPager.OnPageChangeListener() {

        // Holds the positionOffset of the previous onPageScrolled call, -1 before the first.
        private float mPreviousPosition = -1;
        // Last real position forwarded by onPageSelected; starting at -1 means the first selection
        // is always reported.
        private float mCurrentPosition = -1;

        @Override
        public void onPageScrollStateChanged(int state) {
            if (null != loopAdapter) {
                final int position = LoopViewPager.super.getCurrentItem();
                int realPosition = loopAdapter.toRealPosition(position);
                // Once scrolling stops on virtual page 0 or the last virtual page, the pager moves
                // without animation to the same real position, mapped back through
                // toVirtualPosition.
                if (state == ViewPager.SCROLL_STATE_IDLE && (position == 0 || position == loopAdapter.getCount() - 1)) {
                    setCurrentItem(realPosition, false);
                }
            }

            if (null != userPageChangeListener) {
                userPageChangeListener.onPageScrollStateChanged(state);
            }

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (null != loopAdapter) {
                int realPosition = loopAdapter.toRealPosition(position);

                // Same jump, taken when a scroll has come to rest with offset 0 twice in a row.
                if (positionOffset == 0 && mPreviousPosition == 0 && (position == 0 || position == loopAdapter.getCount() - 1)) {
                    setCurrentItem(realPosition, false);
                }

                position = realPosition;
            }

            mPreviousPosition = positionOffset;
            if (null != userPageChangeListener) {
                // On the last real page the offset is not passed on: past half way the listener
                // sees page 0 at rest, otherwise the last page at rest; with 3 real pages,
                // position 2 at offset 0.7 becomes (0, 0, 0).
                if (position != loopAdapter.getRealCount() - 1) {
                    userPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                } else {
                    if (positionOffset > .5) {
                        userPageChangeListener.onPageScrolled(0, 0, 0);
                    } else {
                        userPageChangeListener.onPageScrolled(position, 0, 0);
                    }
                }
            }
        }

        @Override
        public void onPageSelected(int position) {

            int realPosition = loopAdapter.toRealPosition(position);
            if (mCurrentPosition != realPosition) {
                mCurrentPosition = realPosition;
                if (null != userPageChangeListener) {
                    userPageChangeListener.onPageSelected(realPosition);
                }
            }

        }

    };

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPageChangeListener();
    }

    public LoopViewPager(Context context) {
        super(context);
        initPageChangeListener();
    }

    /**
     * Decrements, then wraps into 0..count-1: with count 3, 0 gives 2, 1 gives 0 and 4 gives 0.
     */
    public static int getWrappedPosition(int position, int count) {
        if (--position < 0) {
            position += count;
        } else {
            position %= count;
        }
        return position;
    }

    private void initPageChangeListener() {
        // Bypasses the override below, which only stores the caller's listener.
        super.setOnPageChangeListener(internalPageChangeListener);
    }

    @Override
    public PagerAdapter getAdapter() {
        return loopAdapter != null ? loopAdapter.getWrappedAdapter() : loopAdapter;
    }

    @Override
    public int getCurrentItem() {
        return loopAdapter != null ? loopAdapter.toRealPosition(super.getCurrentItem()) : 0;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        loopAdapter = new InfinitePagerAdapter(adapter);
        loopAdapter.setBoundaryCaching(boundaryCaching);
        super.setAdapter(loopAdapter);
        // Starts on real page 0, converted to its virtual position.
        setCurrentItem(0, false);
    }

    public void setBoundaryCaching(boolean flag) {
        this.boundaryCaching = flag;
        if (loopAdapter != null) {
            loopAdapter.setBoundaryCaching(flag);
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(loopAdapter.toVirtualPosition(item), smoothScroll);
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.userPageChangeListener = listener;
    }

    @Override
    public void setCurrentItem(int item) {
        // Does nothing when already on the item; otherwise scrolls with animation.
        if (getCurrentItem() != item) {
            setCurrentItem(item, true);
        }
    }
}
