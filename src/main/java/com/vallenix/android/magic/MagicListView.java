/*
 * A ListView that notifies the listeners of its ViewNotifier while scrolling. It notifies only
 * after the top edge of the first visible child has moved at least 5 pixels since the last
 * notification.
 */
package com.vallenix.android.magic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import unnamed.ViewNotifier;

public class MagicListView extends ListView {
    public ViewNotifier notifier;

    /**
     * Starts at -5 so that a first-child top of 0 is already 5 away, and the first scroll callback
     * notifies.
     */
    public int lastScrollTop = -5;

    public MagicListView(final Context ctx) {
        super(ctx);
        initScrollListener();
    }

    public MagicListView(final Context ctx, final AttributeSet attrs) {
        super(ctx, attrs);
        initScrollListener();
    }

    public MagicListView(final Context ctx, final AttributeSet attrs, final int defStyle) {
        super(ctx, attrs, defStyle);
        initScrollListener();
    }

    public final void initScrollListener() {
        notifier = new ViewNotifier();
        setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final AbsListView v, final int state) {
                // Do nothing
            }

            @Override
            public void onScroll(final AbsListView view, final int first, final int item, final int all) {
                // With no children the top is taken as 0; when the first visible item changes,
                // this top jumps as well, which can also trigger a notification.
                final int top = getChildCount() > 0 ? getChildAt(0).getTop() : 0;
                if (Math.abs(top - lastScrollTop) >= 5) {
                    lastScrollTop = top;
                    notifier.notifyListeners();
                }
            }
        });
    }

    public static int getLastScrollTop(final MagicListView me) {
        return me.lastScrollTop;
    }

    public static int setLastScrollTop(final MagicListView me, final int lastScrollTop) {
        return me.lastScrollTop = lastScrollTop;
    }

    public static ViewNotifier getNotifier(final MagicListView me) {
        return me.notifier;
    }

}
