/*
 * Everything added here works through the material layout's first child, the strip of tab views.
 * addTab lets a TabCreator wrap a tab's view before the material code adds the tab. dispatchDraw
 * looks up the selected tab in the strip and hands a 2 dp band at the bottom of its bounds to an
 * IndicatorRender. onLayout passes the strip to the listener after every pass. addView sends
 * non-tab children around the material child handling, and getTabTextView finds the title text of
 * either kind of tab.
 */
package com.vallenix.android.ui.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabItem;

/**
 * The app's tab layout on top of the material one. Besides the material API it reports each layout
 * pass to a listener, handing over itself (a frame that can hold extra views over the tabs) and the
 * strip that holds the tab views. A TabCreator gives each new tab its own view, and an
 * IndicatorRender may draw the selection indicator instead of the default line.
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {
    public TabLayoutListener tabLayoutListener;
    public TabCreator tabCreator;
    public IndicatorRender indicatorRender;
    /**
     * One rectangle is reused for every draw, so dispatchDraw allocates nothing per frame.
     */
    public final RectF indicatorRect = new RectF();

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
        // Requests a layout so the new listener gets a callback without waiting for some other
        // change.
        requestLayout();
    }

    public void setTabCreator(TabCreator tabCreator) {
        this.tabCreator = tabCreator;
    }

    /**
     * While a render is set the default indicator is hidden; it is drawn under the selected tab.
     */
    public void setIndicatorRender(IndicatorRender indicatorRender) {
        this.indicatorRender = indicatorRender;
        // Height 0 hides the material indicator; clearing the render sets the line back to 2 dp,
        // whatever height the layout had before.
        setSelectedTabIndicatorHeight(indicatorRender != null ? 0 : (int) (getResources().getDisplayMetrics().density * 2));
        invalidate();
    }

    /**
     * With a creator, the tab's view comes from it; a custom view already set on the tab is put
     * inside the created view.
     */
    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        if (tabCreator != null) {
            TabView tabView = tabCreator.createTabView(tab);
            if (tabView != null) {
                View customView = tab.getCustomView();
                // A custom view that is the TabView itself is not added again. Any other custom
                // view is first detached from its old parent, because a view can have only one
                // parent and addView would throw otherwise.
                if (customView != null && customView != tabView) {
                    if (customView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) customView.getParent()).removeView(customView);
                    }
                    tabView.addView(customView);
                }
                // Only a TextView with id android.R.id.text1 inside the custom view becomes
                // customTextView, which getTabTextView prefers.
                if (customView != null && customView.findViewById(android.R.id.text1) instanceof TextView) {
                    tabView.customTextView = customView.findViewById(android.R.id.text1);
                }
                // The creator's view becomes the tab's custom view before super.addTab adds the
                // tab.
                tab.setCustomView(tabView);
            }
        }
        super.addTab(tab, position, setSelected);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The strip must be child 0, the child the material layout adds first; anything else skips
        // the custom indicator.
        if (indicatorRender == null || getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) {
            return;
        }
        ViewGroup strip = (ViewGroup) getChildAt(0);
        int selected = getSelectedTabPosition();
        // With no selection the position is -1 and nothing is drawn; the bound check also covers a
        // strip that does not yet hold the selected tab.
        if (selected < 0 || selected >= strip.getChildCount()) {
            return;
        }
        View tabView = strip.getChildAt(selected);
        float height = getResources().getDisplayMetrics().density * 2;
        // Tab bounds are relative to the strip, so the strip's left is added; the canvas is
        // already in scrolled content space, so the band moves with the tabs. Example: at density
        // 3 the band runs from getHeight()-6 to getHeight(), and a tab at 120..240 in a strip at
        // left 0 gives left 120 and right 240.
        indicatorRect.set(strip.getLeft() + tabView.getLeft(), getHeight() - height,
                strip.getLeft() + tabView.getRight(), getHeight());
        // Drawn after super.dispatchDraw so the indicator lies over the tab views; the boolean
        // result is not used.
        indicatorRender.render(canvas, indicatorRect);
    }

    /**
     * Views other than tab items are laid over the tabs with their frame layout params; the strip
     * stays the only scrolled child.
     */
    @Override
    public void addView(View child) {
        // The material addView accepts only TabItem children and throws for any other view, so
        // only TabItems go that way.
        if (child instanceof TabItem) {
            super.addView(child);
            return;
        }
        ViewGroup.LayoutParams params = child.getLayoutParams();
        // addViewInLayout skips the parent's addView and does not trigger a layout itself, hence
        // the explicit requestLayout and invalidate. The child is appended after the strip, so
        // child 0 stays the strip.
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
                // Runs after every layout pass, not only after changes, so a listener that
                // requests layout each time would cause layout passes without end.
                tabLayoutListener.onTabLayout(this, (LinearLayout) strip);
            }
        }
    }

    /**
     * The view of one tab; a custom view set on the tab is shown inside it.
     */
    public class TabView extends FrameLayout {
        /** The tab's own text view, and the text view (id text1) of a custom view put inside it. */
        public TextView textView;
        public TextView customTextView;

        public TabView(Context context) {
            super(context);
        }
    }

    /**
     * The text view showing a tab's title: the one of a TabView made by the creator, else the one
     * inside the tab's own view.
     */
    public static TextView getTabTextView(Tab tab) {
        View customView = tab.getCustomView();
        if (customView instanceof TabView) {
            TabView tabView = (TabView) customView;
            // customTextView takes priority; this class never sets textView, so it holds whatever
            // the creator assigned.
            return tabView.customTextView != null ? tabView.customTextView : tabView.textView;
        }
        // Falls back to a depth-first search of the material tab view for its first TextView.
        return findTextView(tab.view);
    }

    public static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children are searched in order and depth-first; the first TextView found wins,
                // and null means there is none.
                TextView textView = findTextView(group.getChildAt(i));
                if (textView != null) {
                    return textView;
                }
            }
        }
        return null;
    }

    public interface TabCreator {
        TabView createTabView(Tab tab);
    }

    public interface IndicatorRender {
        /**
         * Draws the indicator of the selected tab into indicatorRect; true when it drew one.
         */
        boolean render(Canvas canvas, RectF indicatorRect);
    }

    public interface TabLayoutListener {
        void onTabLayout(ViewGroup container, LinearLayout tabStrip);
    }
}
