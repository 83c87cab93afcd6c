/*
 * Splits the view into a top container and a resizable bottom container with a drag handle, and
 * lets the user drag or tap the handle to resize the bottom part. dispatchTouchEvent offers each
 * touch to DragHandler first. DragHandler turns a touch that starts on the handle into a tap or a
 * drag, and CollapseCallback maps a tap to setExpanded and a drag to applyDragDelta and
 * setBottomHeight. The paths share expanded, savedHeight and maxBottomHeight: expanding saves the
 * bottom height and shrinks it to collapsedHeight, and collapsing restores the saved height or
 * expandedHeight. getScratchTargets gathers scrollable views from both containers.
 */
package com.vallenix.android.question.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.question.common.R;

import java.util.LinkedList;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.ScratchScrollThumb;
import unnamed.ScratchScrollable;
import unnamed.ScratchTargetProvider;
import unnamed.ViewUtils;

public class QuestionCollapseView extends FbLinearLayout implements ScratchTargetProvider {
    /**
     * Subtracted from the view height, together with the handle height, when computing
     * maxBottomHeight.
     */
    public static final int DRAG_PADDING = DensityUtils.dpToPx(25.0F);
    /**
     * Bottom heights below this are too small: a drag released below it expands, and a saved
     * height below it is replaced by expandedHeight on collapse.
     */
    public static final int MIN_BOTTOM_HEIGHT = DensityUtils.dpToPx(100.0F);

    @BindView(R.id.question_collapse_view)
    public ImageView dragView;
    @BindView(R.id.question_top_view)
    public ViewGroup upViewContainer;
    @BindView(R.id.question_bottom_view)
    public ViewGroup bottomViewContainer;

    /**
     * True after setExpanded(true), when the bottom is held at collapsedHeight.
     */
    public boolean expanded;

    /**
     * Bottom height used on collapse when savedHeight is below MIN_BOTTOM_HEIGHT; 300dp unless
     * changed.
     */
    public int expandedHeight = DensityUtils.dpToPx(300.0F);
    /**
     * Lower bound for the bottom height and the height used while expanded; 0 unless set.
     */
    public int collapsedHeight;
    /**
     * Bottom height captured before shrinking and restored on the next collapse; it starts at 0,
     * so a collapse before any expand uses expandedHeight.
     */
    public int savedHeight;
    /**
     * Upper bound for the bottom height, computed once the view has a height; 0 means not yet
     * computed.
     */
    public int maxBottomHeight;

    public CollapseListener collapseListener;
    public DragHandler dragHelper;

    public QuestionCollapseView(Context context) {
        super(context);
    }

    public QuestionCollapseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionCollapseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        // The inflated layout must supply the three bound ids, and DragHandler needs dragView, so
        // binding has to come before the handler is created.
        inflater.inflate(R.layout.question_material_collapse_view, this);
        ButterKnife.bind(this);

        dragHelper = new DragHandler(this, dragView, new CollapseCallback());
    }

    private class CollapseCallback implements DragCallback {
        @Override
        public void onDragClick() {
            setExpanded(!expanded, true);
        }

        @Override
        public boolean onDragMove(int dy, boolean isUp) {
            // While moving, the bottom is only resized. On release, a bottom below
            // MIN_BOTTOM_HEIGHT snaps to the expanded state. A release while expanded with a
            // bottom of at least MIN_BOTTOM_HEIGHT saves that height and collapses to it.
            boolean ret = applyDragDelta(dy, isUp);
            if (isUp) {
                if (bottomViewContainer.getHeight() < MIN_BOTTOM_HEIGHT) {
                    setExpanded(true, true);
                    ret = true;
                } else if (expanded && bottomViewContainer.getHeight() >= MIN_BOTTOM_HEIGHT) {
                    savedHeight = bottomViewContainer.getHeight();
                    setExpanded(false, true);
                }
            }
            return ret;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The drag handler sees every event first, and an event it consumes never reaches the
        // children.
        return dragHelper.onTouchEvent(event) || super.dispatchTouchEvent(event);
    }

    public void expand() {
        setExpanded(true, false);
    }

    public void collapse() {
        setExpanded(false, false);
    }

    /**
     * Expanding stores the current bottom height before shrinking to collapsedHeight, so the next
     * collapse can restore it. Listeners are told after the height has been set.
     */
    public final void setExpanded(boolean expanded, boolean updateExpandHeight) {
        this.expanded = expanded;
        if (expanded) {
            savedHeight = bottomViewContainer.getHeight();
            setBottomHeight(collapsedHeight);
            if (collapseListener != null) {
                collapseListener.onExpand();
            }
        } else {
            if (savedHeight < MIN_BOTTOM_HEIGHT) {
                setBottomHeight(expandedHeight);
            } else {
                setBottomHeight(savedHeight);
            }
            if (collapseListener != null) {
                collapseListener.onCollapse();
            }
        }
    }

    @Override
    public List<ScratchScrollable> getScratchTargets() {
        List<ScratchScrollable> targets = new LinkedList<>();
        for (int i = 0; i < upViewContainer.getChildCount(); i++) {
            View upChild = upViewContainer.getChildAt(i);
            if (upChild instanceof ScratchTargetProvider) {
                List<ScratchScrollable> upChildTargets = ((ScratchTargetProvider) upChild).getScratchTargets();
                targets.addAll(upChildTargets);
            } else if (upChild instanceof ScrollView || upChild instanceof NestedScrollView) {
                targets.add(new ScratchScrollThumb(upChild, "upContent"));
            }
        }

        for (int i = 0; i < bottomViewContainer.getChildCount(); i++) {
            View bottomChild = bottomViewContainer.getChildAt(i);
            if (bottomChild instanceof ScratchTargetProvider) {
                List<ScratchScrollable> bottomTargets = ((ScratchTargetProvider) bottomChild).getScratchTargets();
                targets.addAll(bottomTargets);
            } else if (bottomChild instanceof ScrollView || bottomChild instanceof NestedScrollView) {
                targets.add(new ScratchScrollThumb(bottomChild, "bottomContent"));
            }
        }
        return targets;
    }

    /**
     * During a move, deltas under 5px return false, so DragHandler keeps its old lastY and small
     * motions add up; release deltas always apply. A positive dy shrinks the bottom: 400px with dy
     * 20 requests 380 before clamping.
     */
    public final boolean applyDragDelta(int dy, boolean up) {
        if (!up && Math.abs(dy) < 5) {
            return false;
        }
        if (maxBottomHeight == 0) { // 首次拖动时计算maxBottomHeight
            maxBottomHeight = getHeight() - DRAG_PADDING - dragView.getMeasuredHeight();
        }
        setBottomHeight(bottomViewContainer.getHeight() - dy);
        return true;
    }

    /**
     * These setters only store the value; nothing is resized until the next setExpanded or drag.
     */
    public QuestionCollapseView setExpandedHeight(int expandedHeight) {
        this.expandedHeight = expandedHeight;
        return this;
    }

    public QuestionCollapseView setCollapsedHeight(int collapsedHeight) {
        this.collapsedHeight = collapsedHeight;
        return this;
    }

    /**
     * Replaces the bottom content; setBottomHeight then sizes this child instead of the container.
     */
    public QuestionCollapseView setBottomView(View view) {
        bottomViewContainer.removeAllViews();
        ViewUtils.addMatchParentView(bottomViewContainer, view);
        return this;
    }

    public QuestionCollapseView setUpView(View view) {
        upViewContainer.removeAllViews();
        ViewUtils.addMatchParentView(upViewContainer, view);
        return this;
    }

    /**
     * Clamps to at most maxBottomHeight, once known, and at least collapsedHeight; the lower bound
     * is applied last, so it wins a conflict. Example: a 1000px view, 75px DRAG_PADDING and a 50px
     * handle give a maximum of 875, so 900 becomes 875.
     */
    public void setBottomHeight(int newHeight) {
        if (getHeight() > 0 && maxBottomHeight <= 0) {
            maxBottomHeight = getHeight() - DRAG_PADDING - dragView.getMeasuredHeight();
        }
        if (maxBottomHeight > 0 && newHeight > maxBottomHeight) {
            newHeight = maxBottomHeight;
        }
        if (newHeight <= collapsedHeight) {
            newHeight = collapsedHeight;
        }
        // With no bottom child the container itself is sized; otherwise its first child is.
        if (bottomViewContainer.getChildCount() == 0) {
            ViewUtils.setViewHeight(bottomViewContainer, newHeight);
        } else {
            ViewUtils.setViewHeight(bottomViewContainer.getChildAt(0), newHeight);
        }
    }

    public void setListener(CollapseListener collapseListener) {
        this.collapseListener = collapseListener;
    }

    public interface CollapseListener {
        void onExpand();

        void onCollapse();
    }

    public interface DragCallback {
        void onDragClick();

        boolean onDragMove(int dy, boolean isup);
    }

    /**
     * Tracks one gesture in dragState: 1 means the touch began off the handle or left it, 2 means
     * a press on the handle that is not yet a drag, and 3 means an active drag.
     */
    public static class DragHandler {
        public final View handleView;
        public final View parentView;

        public long downTime;
        public int dragState;
        /**
         * Y of the last applied move, so each onDragMove gets the distance since then.
         */
        public float lastY;

        public final DragCallback callback;

        public DragHandler(View parentView, View handleView, DragCallback callback) {
            this.parentView = parentView;
            this.handleView = handleView;
            this.callback = callback;
        }

        /**
         * Returns true for each event it consumes. A down outside the handle returns false so that
         * gesture goes to the children. A release while still in state 2 counts as a tap, even
         * after a long hold with no move events.
         */
        public boolean onTouchEvent(MotionEvent event) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Every down resets the state left over from the previous gesture.
                    dragState = 1;
                    downTime = System.currentTimeMillis();
                    lastY = y;
                    if (isInsideHandle(x, y)) {
                        dragState = 2;
                    } else {
                        return false;
                    }
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (2 == dragState) {
                        if (isInsideHandle(x, y)) {
                            // Example: down at t=0; a move inside the handle at 60ms keeps state
                            // 2, and a move at 120ms switches to 3 and already starts resizing.
                            if (System.currentTimeMillis() - downTime >= 100) {
                                dragState = 3;
                            }
                        } else {
                            dragState = 1;
                        }
                    }
                    if (3 == dragState) {
                        // The delta is measured from lastY using the float Y, and lastY moves only
                        // when the callback has applied the delta.
                        if (callback != null && callback.onDragMove((int) (event.getY() - lastY), false)) {
                            lastY = event.getY();
                        }
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (2 == dragState) {
                        if (callback != null) {
                            callback.onDragClick();
                        }
                        return true;
                    }

                    if (3 == dragState) {
                        if (callback != null) {
                            // The final delta is sent with isUp true, so the callback can apply it
                            // and then snap or collapse.
                            callback.onDragMove((int) (event.getY() - lastY), true);
                        }
                        return true;
                    }
                    break;
            }
            return false;
        }

        /**
         * Converts the handle's window position into coordinates relative to the parent view, the
         * same frame as the event's x and y; points on the edges count as inside.
         */
        public final boolean isInsideHandle(float x, float y) {
            int[] position = new int[2];
            parentView.getLocationInWindow(position);
            int parentX = position[0];
            int parentY = position[1];
            handleView.getLocationInWindow(position);
            int left = position[0] - parentX;
            int top = position[1] - parentY;
            int right = left + handleView.getMeasuredWidth();
            int bottom = top + handleView.getMeasuredHeight();
            return x >= left && x <= right && y >= top && y <= bottom;
        }
    }
}
