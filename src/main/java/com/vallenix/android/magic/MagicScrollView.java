/*
 * A ScrollView that notifies its ViewNotifier's listeners once the vertical offset has moved at
 * least 5 pixels since the last notification. Listeners are added through addScrollListener, and
 * notifyListeners triggers them without any scroll.
 */
package com.vallenix.android.magic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import unnamed.ListItemView;
import unnamed.ViewNotifier;

public class MagicScrollView extends ScrollView {
    public ViewNotifier notifier;

    /**
     * Starts at -5 so that the first scroll change to an offset of 0 or more is already far enough
     * to notify.
     */
    public int lastScrollY = -5;

    public MagicScrollView(final Context ctx) {
        super(ctx);
        initNotifier();
    }

    public MagicScrollView(final Context ctx, final AttributeSet attrs) {
        super(ctx, attrs);
        initNotifier();
    }

    public MagicScrollView(final Context ctx, final AttributeSet attrs, final int defStyle) {
        super(ctx, attrs, defStyle);
        initNotifier();
    }

    public void addScrollListener(final ListItemView listener) {
        notifier.addListener(listener);
    }

    public final void initNotifier() {
        notifier = new ViewNotifier();
    }

    public void notifyListeners() {
        notifier.notifyListeners();
    }

    @Override
    public void onScrollChanged(final int l,
			final int t,
			final int oldl,
			final int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (Math.abs(getScrollY() - lastScrollY) >= 5) {
            lastScrollY = getScrollY();
            notifier.notifyListeners();
		}
	}
}
