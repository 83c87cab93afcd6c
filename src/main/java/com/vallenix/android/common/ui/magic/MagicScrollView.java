/*
 * Keeps a list of registered listeners and, on every scroll change, checks which of their views
 * have any part on screen. Those listeners are started and dropped from the list, so each one
 * fires at most once. Animated ones run after their own delay through postDelayed; the others
 * start at once.
 */
package com.vallenix.android.common.ui.magic;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import unnamed.PlayerEventsListener;

/**
 * Scroll view of a report page: each registered view starts its entry animation once, when it
 * first scrolls into sight.
 */
public class MagicScrollView extends com.vallenix.android.magic.MagicScrollView {
    /**
     * Listeners whose views have not yet come into sight; an entry leaves as soon as it starts.
     */
    public final List<PlayerEventsListener> magics = new ArrayList<>();
    /**
     * Reused for every visibility check, so no Rect is allocated per scroll event.
     */
    public final Rect visibleRect = new Rect();

    public MagicScrollView(Context context) {
        super(context);
    }

    public MagicScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MagicScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addMagic(PlayerEventsListener magic) {
        // Null and duplicate listeners are ignored, so registering the same one twice can't start
        // it twice.
        if (magic != null && !magics.contains(magic)) {
            magics.add(magic);
        }
    }

    /**
     * Starts the views now in sight; a started view is not watched any more.
     */
    public void checkMagics() {
        // Started entries are collected here and removed after the loop, because removing from
        // magics while iterating over it would throw ConcurrentModificationException.
        List<PlayerEventsListener> started = new ArrayList<>();
        for (PlayerEventsListener magic : magics) {
            // getLocalVisibleRect returns true when any part of the view is visible, so a view
            // just one pixel into sight already counts.
            if (magic.getView() != null && magic.getView().getLocalVisibleRect(visibleRect)) {
                started.add(magic);
                if (magic.needAnimation()) {
                    postDelayed(magic::playAnimation, magic.getDelay());
                } else {
                    magic.startMagic();
                }
            }
        }
        magics.removeAll(started);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs after every change of the scroll offset, including ones made in code.
        checkMagics();
    }
}
