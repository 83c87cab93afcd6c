/*
 * Turns a tab strip into an index for one long RecyclerView, where each tab maps to the adapter
 * position at which its section starts. Selecting a tab scrolls the list so that item sits at the
 * top. User-driven scrolling moves the tabs through setScrollPosition to the section holding the
 * first visible item. The userTouched flag separates the two directions: touches on the list set
 * it, and a tab-driven jump clears it, so programmatic scrolling does not feed back into the tabs.
 */
package com.vallenix.android.ui.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabLayoutOnePage extends TabLayout {

    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    /**
     * Keys are tab indexes, values are adapter positions.
     */
    public Map<Integer, Integer> tabToItemPosition = new HashMap<>();
    /**
     * Last tab index applied, so setScrollPosition runs only when the section changes.
     */
    public int selectedPosition;

    public TabLayoutOnePage(Context context) {
        super(context);
    }

    public TabLayoutOnePage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayoutOnePage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 绑定一个recyclerview来实现一个页面切换的效果
     *
     * @param rv          用于滑动的recyclerview
     * @param tabNames    tab文字的名称
     * @param tabPosition tab和滚动位置的映射
     */
    public void setupWithRecyclerView(RecyclerView rv, List<String> tabNames, Map<Integer, Integer> tabPosition) {
        // Setup is skipped without notice unless the list uses a LinearLayoutManager and a
        // non-empty list of names has exactly one position per name.
        if (!(rv.getLayoutManager() instanceof LinearLayoutManager)) return;
        if (tabNames == null || tabPosition == null || tabNames.size() == 0 || tabNames.size() != tabPosition.size())
            return;
        layoutManager = (LinearLayoutManager) rv.getLayoutManager();
        recyclerView = rv;
        tabToItemPosition = tabPosition;
        // Returns false so the list still handles the touch itself.
        rv.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_MOVE)
                userTouched = true;
            return false;
        });
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (userTouched) {
                    int pos = layoutManager.findFirstVisibleItemPosition();
                    // Positions are sorted descending, and the first one not past the first
                    // visible item wins. Its rank in ascending order is the tab index, so tabs
                    // must follow ascending positions. Example: values 0, 5, 12 with first visible
                    // item 7 give 5, rank 1. Items before every position map to tab 0.
                    int findTabPos = 0;
                    List<Integer> positions = new ArrayList<>();
                    positions.addAll(tabPosition.values());
                    Collections.sort(positions);
                    Collections.reverse(positions);
                    for (int position : positions) {
                        if (pos >= position) {
                            findTabPos = positions.size() - 1 - positions.indexOf(position);
                            break;
                        }
                    }
                    if (selectedPosition != findTabPos) {
                        setScrollPosition(findTabPos, 0, true);
                        selectedPosition = findTabPos;
                    }
                }
            }
        });
        for (int i = 0; i < tabNames.size(); i++) {
            String name = tabNames.get(i);
            TabLayout.Tab tab = newTab();
            tab.setText(name);
            // Only the first tab is added selected.
            addTab(tab, i == 0);
        }
        addOnTabSelectedListener(new OnTabSelectedListener() {

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                scrollToTab(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                scrollToTab(tab);
            }
        });
    }

    public boolean userTouched;

    // 点击tab跳转到对应位置
    public final void scrollToTab(TabLayout.Tab tab) {
        // Any fling is stopped first so it does not keep scrolling after the jump. Clearing
        // userTouched keeps the jump itself from moving the tabs.
        recyclerView.stopScroll();
        setScrollPosition(tab.getPosition(), 0, true);
        userTouched = false;
        selectedPosition = tab.getPosition();
        // A tab without a mapping only updates the tab position.
        if (tabToItemPosition.containsKey(tab.getPosition())) {
            layoutManager.scrollToPositionWithOffset(tabToItemPosition.get(tab.getPosition()), 0);
        }
    }
}
