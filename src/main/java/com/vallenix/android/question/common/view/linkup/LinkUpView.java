/*
 * Shows a matching question as two vertical columns of item views, draws lines between linked
 * items, and turns taps and drags into link and unlink operations. All items share one global
 * index: the first leftCount indices are in the left column and the rest are in the right.
 * LinkState stores each link as a (smaller, larger) index pair that joins the two sides.
 * onTouchEvent updates selectedIndex and touchPoint and changes LinkState, then calls
 * refreshItems, which rebinds every item through ItemAdapter and schedules dispatchDraw to paint
 * the stored links plus the line being dragged. setData has to run before the first touch, because
 * the touch and refresh paths read linkState and itemAdapter directly.
 */
package com.vallenix.android.question.common.view.linkup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.common.ui.container.FbFrameLayout;
import com.vallenix.android.ui.FbScrollView;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ClickLogFunction;
import unnamed.Consumer;
import unnamed.DensityUtils;
import unnamed.HitTest;
import unnamed.StatisticsLogger;

public class LinkUpView extends FbFrameLayout {

    /**
     * Collaborators supplied by setData; dispatchDraw skips drawing lines while linkState is still
     * null.
     */
    public LineRenderer lineRenderer;
    public ItemAdapter itemAdapter;
    public LinkState linkState;
    public LinearLayout leftLayout;
    public LinearLayout rightLayout;
    /**
     * Scratch rect shared by hit tests, drawing and link removal, so its contents are only valid
     * until the next getViewRect or getRectForIndex call.
     */
    public final Rect hitRect = new Rect();
    /**
     * Current finger position in this view's coordinates; (-1, -1) means no gesture, which
     * dispatchDraw reads as no pending line and refreshItems as no hovered item.
     */
    public final PointF touchPoint = new PointF();
    /**
     * Global index of the highlighted item, or -1 for none; it starts at 0, so the first left item
     * is selected when data is first bound.
     */
    public int selectedIndex = 0;
    /**
     * Selection held before the current gesture began; on release it is the other end of a
     * tap-to-link, or the item whose links a tap may remove.
     */
    public int pendingIndex = -1;
    /**
     * Where the last ACTION_DOWN landed; the release point is compared against it to tell a tap
     * from a drag.
     */
    public final PointF downPoint = new PointF(-1, -1);

    public LinkUpView(Context context) {
        super(context);
    }

    public LinkUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning true sends every gesture, including one that starts on an item view, to this
     * view's onTouchEvent instead of the children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 拦截到子view
        return true;
    }

    @Override
    public void initLayout(Context context, LayoutInflater layoutInflater, AttributeSet attrs) {
        super.initLayout(context, layoutInflater, attrs);
        setClickable(true);

        // One 1 x 25 dp drawable serves as the divider for both columns; in a vertical layout its
        // height puts a 25 dp gap between consecutive items.
        GradientDrawable divider = new GradientDrawable();
        divider.setSize(DensityUtils.dp(1), DensityUtils.dp(25));

        leftLayout = new LinearLayout(getContext());
        leftLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams leftLP = generateDefaultLayoutParams();
        leftLP.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        leftLP.width = DensityUtils.dp(120);
        leftLP.height = LayoutParams.WRAP_CONTENT;
        leftLayout.setDividerDrawable(divider);
        leftLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        addView(leftLayout, leftLP);

        rightLayout = new LinearLayout(getContext());
        rightLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams rightLP = generateDefaultLayoutParams();
        rightLP.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        rightLP.width = DensityUtils.dp(120);
        rightLP.height = LayoutParams.WRAP_CONTENT;
        rightLayout.setDividerDrawable(divider);
        rightLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        addView(rightLayout, rightLP);
    }

    /**
     * Tests a point in this view's coordinates against the view's bounds, truncating the floats;
     * overwrites hitRect.
     */
    public final boolean hits(View view, float x, float y) {
        getViewRect(view, hitRect);
        return hitRect.contains((int) x, (int) y);
    }

    /**
     * Walks from the given parent up to the root, setting scrolling on every FbScrollView and
     * paging on every FbViewPager it meets; the walk ends when getParent returns null.
     * onTouchEvent uses it to hold enclosing scrollers still while an item is selected.
     */
    public final void setScrollEnabled(ViewParent viewParent, boolean enabled) {
        if (viewParent instanceof FbScrollView) {
            ((FbScrollView) viewParent).setScrollable(enabled);
        }
        if (viewParent instanceof FbViewPager) {
            ((FbViewPager) viewParent).setPagingEnabled(enabled);
        }
        if (viewParent == null) {
            return;
        }
        setScrollEnabled(viewParent.getParent(), enabled);
    }

    /**
     * Returns the global index of the first item whose bounds contain the point, or -1. The
     * AtomicInteger only serves as a holder the lambda can write to, and returning true stops
     * forEachPair at the first hit.
     */
    public final int indexAt(float x, float y) {
        AtomicInteger integer = new AtomicInteger(-1);
        forEachPair((pair) -> {
            if (hits(pair.second, x, y)) {
                integer.set(pair.first);
                return true;
            } else {
                return false;
            }
        });
        return integer.get();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (linkState == null) {
            return;
        }
        // Links are drawn in two passes: first the ones not touching the selected item, then the
        // ones touching it, so the selected item's lines are painted last and sit on top. Each
        // callback returns true, so filterLinks removes nothing here.
        linkState.filterLinks((pair) -> {
            if (pair.first == selectedIndex || pair.second == selectedIndex) {
                return true;
            }
            getRectForIndex(hitRect, pair.first);
            float fromX = getLineX(hitRect);
            float fromY = hitRect.centerY();
            getRectForIndex(hitRect, pair.second);
            float toX = getLineX(hitRect);
            float toY = hitRect.centerY();
            lineRenderer.drawLink(canvas, fromX, fromY, toX, toY, pair.first, pair.second, selectedIndex);
            return true;
        });
        linkState.filterLinks((pair) -> {
            if (pair.first != selectedIndex && pair.second != selectedIndex) {
                return true;
            }
            getRectForIndex(hitRect, pair.first);
            float fromX = getLineX(hitRect);
            float fromY = hitRect.centerY();
            getRectForIndex(hitRect, pair.second);
            float toX = getLineX(hitRect);
            float toY = hitRect.centerY();
            lineRenderer.drawLink(canvas, fromX, fromY, toX, toY, pair.first, pair.second, selectedIndex);
            return true;
        });
        // A pending line from the selected item to the finger is drawn only during a gesture,
        // because a reset touchPoint of -1 fails this check, and only once the finger has left the
        // selected item's bounds.
        if (selectedIndex < 0 || touchPoint.x <= 0 || touchPoint.y <= 0) {
            return;
        }

        getRectForIndex(hitRect, selectedIndex);
        if (hitRect.contains((int) touchPoint.x, (int) touchPoint.y)) {
            return;
        }
        float fromX = getLineX(hitRect);
        float fromY = hitRect.centerY();
        float toX = touchPoint.x;
        float toY = touchPoint.y;
        lineRenderer.drawPending(canvas, fromX, fromY, toX, toY);
    }

    /**
     * Visits items in global index order, all left children first, passing (index, view) to the
     * callback; a callback that returns true stops the loop. With 3 left and 4 right children, i =
     * 4 maps to right child 4 - 3 = 1.
     */
    public final void forEachPair(ClickLogFunction<Pair<Integer, View>, Boolean> fun) {
        for (int i = 0; i < leftLayout.getChildCount() + rightLayout.getChildCount(); i++) {
            boolean leftSide = i < leftLayout.getChildCount();
            LinearLayout layout = leftSide ? leftLayout : rightLayout;
            int index = leftSide ? i : i - leftLayout.getChildCount();
            View view = layout.getChildAt(index);
            boolean flag = fun.apply(new Pair<>(i, view));
            if (flag) {
                break;
            }
        }
    }

    /**
     * Fills rect with the bounds of the item at a global index, or empties it for a negative
     * index; an index of leftCount or more is looked up in the right column after subtracting the
     * left child count.
     */
    public final void getRectForIndex(Rect rect, int index) {
        if (index < 0) {
            rect.setEmpty();
        } else if (index < leftLayout.getChildCount()) {
            getViewRect(leftLayout.getChildAt(index), rect);
        } else {
            getViewRect(rightLayout.getChildAt(index - leftLayout.getChildCount()), rect);
        }
    }

    /**
     * Converts a child's bounds to this view's coordinates by adding its column's position and
     * then its own position inside the column; this relies on the view's parent being one of the
     * two columns placed directly in this layout.
     */
    public final void getViewRect(View view, Rect rect) {
        rect.set(0, 0, view.getWidth(), view.getHeight());
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        rect.offset((int) viewGroup.getX(), (int) viewGroup.getY());
        rect.offset((int) view.getX(), (int) view.getY());
    }

    /**
     * Picks the edge that faces the other column, inset by 1 dp. In a 1000 px wide view, a rect
     * spanning 0 to 300 has centerX 150 < 500, so the result is 300 minus 1 dp.
     */
    public final float getLineX(Rect rect) {
        boolean leftSide = rect.centerX() < getWidth() / 2.0f;
        return leftSide ? rect.right - DensityUtils.dp(1) : rect.left + DensityUtils.dp(1);
    }

    public void setData(LinkState linkState, LineRenderer lineRenderer, ItemAdapter itemAdapter) {
        this.lineRenderer = lineRenderer;
        this.itemAdapter = itemAdapter;
        this.linkState = linkState;
        // 刷新所有view
        leftLayout.removeAllViews();
        rightLayout.removeAllViews();
        // Indices below leftCount go to the left column and the rest to the right. The View
        // returned by createItemView is not added here, so a column holds only what the adapter
        // attaches to the parent it is given.
        for (int i = 0; i < LinkState.getItemCount(linkState); i++) {
            if (i < LinkState.getLeftCount(linkState)) {
                itemAdapter.createItemView(leftLayout, i);
            } else {
                itemAdapter.createItemView(rightLayout, i);
            }
        }
        // Clearing touchPoint drops any pending line and hover, while selectedIndex is kept, so an
        // earlier selection survives a rebind.
        touchPoint.set(-1, -1);
        refreshItems(selectedIndex, touchPoint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        boolean used = false;
        boolean needRefresh = false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // The previous selection is saved before the new one is taken from the item under
                // the finger; the event is claimed only when an item is hit.
                pendingIndex = selectedIndex;
                selectedIndex = indexAt(event.getX(), event.getY());
                used = selectedIndex >= 0;
                touchPoint.set(event.getX(), event.getY());
                downPoint.set(event.getX(), event.getY());
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (selectedIndex < 0) {
                    break;
                }
                // The drag point follows the finger only after the press has lasted longer than
                // the tap timeout, so a quick tap never draws a pending line.
                if (Math.abs(event.getEventTime() - event.getDownTime()) > ViewConfiguration.getTapTimeout()) {
                    touchPoint.set(event.getX(), event.getY());
                    needRefresh = true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // A release counts as a tap on an item when the finger stayed within touch slop of
                // the down point on both axes and was lifted before the tap timeout; the item
                // under the down point is then used, and otherwise -1.
                int clickedIndex = Math.abs(event.getX() - downPoint.x) < touchSlop && Math.abs(event.getY() - downPoint.y) < touchSlop && Math.abs(event.getEventTime() - event.getDownTime()) < ViewConfiguration.getTapTimeout() ? indexAt(downPoint.x, downPoint.y) : -1;
                // link fails for two items on the same side and unlink fails when no such pair
                // exists. Tapping the selected item again, or another item on its side, therefore
                // only moves the selection to the tapped item.
                if (clickedIndex >= 0 && pendingIndex >= 0) {
                    if (linkState.link(clickedIndex, pendingIndex) || linkState.unlink(clickedIndex, pendingIndex)) {
                        // 连线或取消连线后，保持之前的选中项
                        selectedIndex = pendingIndex;
                    } else {
                        // 选中点击的项
                        selectedIndex = clickedIndex;
                    }
                } else if (clickedIndex >= 0) {
                    selectedIndex = clickedIndex;
                } else {
                    // This branch covers a drag, or a tap on empty space. touchPoint holds the
                    // last tracked position, so a drag released over an item in the opposite
                    // column links it to the dragged item; a release over nothing gives -1, and
                    // link rejects it.
                    int releasedIndex = indexAt(touchPoint.x, touchPoint.y);
                    if (!linkState.link(selectedIndex, releasedIndex)) {
                        // 没有连线时，移除点中的已有连线
                        boolean flag = linkState.filterLinks((p) -> {
                            if (p.first != pendingIndex && p.second != pendingIndex) {
                                return true;
                            }
                            getRectForIndex(hitRect, p.first);
                            float fromX = hitRect.centerX() < getWidth() / 2.0f ? hitRect.right : hitRect.left;
                            float fromY = hitRect.centerY();
                            getRectForIndex(hitRect, p.second);
                            float toX = hitRect.centerX() < getWidth() / 2.0f ? hitRect.right : hitRect.left;
                            float toY = hitRect.centerY();
                            boolean same = !HitTest.isNearLine(touchPoint.x, touchPoint.y, fromX, fromY, toX, toY, DensityUtils.dp(20));
                            if(!same){
                                StatisticsLogger.trackWithId(10030027L, "method", "点击");
                            }
                            return same;
                        }, true);
                        // filterLinks returns true when nothing was removed, and the previous
                        // selection is then cleared; after a removal, the previous selection is
                        // restored.
                        if (flag) {
                            pendingIndex = -1;
                        } else {
                            selectedIndex = pendingIndex;
                        }
                    } else {
                        StatisticsLogger.trackWithId(10030026L, "method", "拖拽");
                    }
                }
                touchPoint.set(-1, -1);
                needRefresh = true;
                break;
            }
        }
        if (needRefresh) {
            refreshItems(selectedIndex, touchPoint);
        }
        // While a finger is down on an item, enclosing scroll views and pagers are frozen; up,
        // cancel and any other action unfreeze them.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setScrollEnabled(this, selectedIndex < 0);
                break;
            default:
                setScrollEnabled(this, true);
                break;
        }
        return used || super.onTouchEvent(event);
    }

    /**
     * hoverIndex is the item under touchPoint, or -1 once it is reset. Every item is rebound with
     * the selection and the hover, and the callback returns false so no item is skipped;
     * postInvalidate then leads to dispatchDraw repainting the lines.
     */
    public final void refreshItems(final int selectedIndex, PointF touchPoint) {
        final int hoverIndex = indexAt(touchPoint.x, touchPoint.y);
        forEachPair((p) -> {
            itemAdapter.bindView(p.second, p.first, selectedIndex, hoverIndex);
            return false;
        });
        postInvalidate();
    }

    /**
     * Holds the question's links as (smaller index, larger index) pairs and passes the live list
     * to the listener after each change.
     */
    public static class LinkState {
        public final int itemCount;
        public final int leftCount;
        public final List<Pair<Integer, Integer>> links = new LinkedList<>();
        public Consumer<List<Pair<Integer, Integer>>> listener;

        public LinkState(int itemCount, int leftCount) {
            this.itemCount = itemCount;
            this.leftCount = leftCount;
        }

        public static int getItemCount(LinkState linkState) {
            return linkState.itemCount;
        }

        public static int getLeftCount(LinkState linkState) {
            return linkState.leftCount;
        }

        /**
         * Argument order does not matter, because pairs are stored normalized.
         */
        public boolean contains(int first, int second) {
            for (Pair<Integer, Integer> pair : links) {
                if (pair.first == Math.min(first, second) && pair.second == Math.max(first, second)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Accepts only a pair of non-negative indices with one below leftCount and one at or above
         * it, and only if it is not already present. With leftCount 3, link(5, 1) stores (1, 5)
         * and returns true, while link(0, 2) returns false because both are on the left.
         */
        public boolean link(int first, int second) {
            if (first < 0 || second < 0) {
                return false;
            }
            if (first < leftCount && second < leftCount) {
                return false;
            }
            if (first >= leftCount && second >= leftCount) {
                return false;
            }
            for (Pair<Integer, Integer> pair : links) {
                if (pair.first == Math.min(first, second) && pair.second == Math.max(first, second)) {
                    return false;
                }
            }
            links.add(new Pair<>(Math.min(first, second), Math.max(first, second)));
            if (listener != null) {
                listener.accept(links);
            }
            return true;
        }

        /**
         * Removes the first pair that matches in either argument order, and notifies the listener
         * only when something was removed.
         */
        public boolean unlink(int first, int second) {
            Iterator<Pair<Integer, Integer>> it = links.iterator();
            boolean flag = false;
            while (it.hasNext()) {
                Pair<Integer, Integer> pair = it.next();
                if (pair.first == Math.min(first, second) && pair.second == Math.max(first, second)) {
                    flag = true;
                    it.remove();
                    break;
                }
            }
            if (flag && listener != null) {
                listener.accept(links);
            }
            return flag;
        }

        /** How many links the item at index has. */
        public int getLinkedCount(int index) {
            int count = 0;
            for (Pair<Integer, Integer> pair : links) {
                if (pair.first == index || pair.second == index) {
                    count++;
                }
            }
            return count;
        }

        public void setListener(Consumer<List<Pair<Integer, Integer>>> listener) {
            this.listener = listener;
        }

        public boolean filterLinks(ClickLogFunction<Pair<Integer, Integer>, Boolean> function) {
            return filterLinks(function, false);
        }

        /**
         * The callback's verdict decides whether each link is removed in place through the
         * iterator; with firstOnly set, the scan stops after the first removal. Returns true when
         * nothing was removed, and the listener is notified once after the scan, only when
         * something was.
         */
        public boolean filterLinks(ClickLogFunction<Pair<Integer, Integer>, Boolean> function, boolean firstOnly) {
            boolean success = true;
            Iterator<Pair<Integer, Integer>> iterator = links.iterator();
            while (iterator.hasNext()) {
                Pair<Integer, Integer> link = iterator.next();
                boolean b = function.apply(link);
                if (!b) {
                    iterator.remove();
                    success = false;
                    if (firstOnly) {
                        break;
                    }
                }
            }
            if (!success && listener != null) {
                listener.accept(links);
            }
            return success;
        }
    }

    /**
     * createItemView receives the target column and the global index. bindView runs for every item
     * on each refresh, with the selected index and the index under the finger, each -1 when
     * absent.
     */
    public interface ItemAdapter {
        View createItemView(ViewGroup parent, final int index);

        void bindView(View view, int index, int activeIndex, int touchIndex);
    }

    /**
     * drawLink receives the facing edge points of both items, both indices and the selected index.
     * drawPending draws from the selected item's edge to the finger.
     */
    public interface LineRenderer {
        void drawLink(Canvas canvas, float fromX, float fromY, float toX, float toY, int fromIndex, int toIndex, int activeIndex);

        void drawPending(Canvas canvas, float fromX, float fromY, float toX, float toY);
    }


}
