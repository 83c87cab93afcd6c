package com.vallenix.android.ui.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabItem;

/**
 * The app's tab layout on top of the material one. Besides the material API it reports each layout
 * pass to a listener, handing over itself (a frame that can hold extra views over the tabs) and the
 * strip that holds the tab views.
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {
    public TabLayoutListener tabLayoutListener;

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTabLayoutListener(TabLayoutListener tabLayoutListener) {
        this.tabLayoutListener = tabLayoutListener;
        requestLayout();
    }

    /**
     * Views other than tab items are laid over the tabs with their frame layout params; the strip
     * stays the only scrolled child.
     */
    @Override
    public void addView(View child) {
        if (child instanceof TabItem) {
            super.addView(child);
            return;
        }
        ViewGroup.LayoutParams params = child.getLayoutParams();
        addViewInLayout(child, -1, params != null ? params : generateDefaultLayoutParams(), false);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (tabLayoutListener != null && getChildCount() > 0) {
            View strip = getChildAt(0);
            if (strip instanceof LinearLayout) {
                tabLayoutListener.onTabLayout(this, (LinearLayout) strip);
            }
        }
    }

    public interface TabLayoutListener {
        void onTabLayout(ViewGroup container, LinearLayout tabStrip);
    }
}
