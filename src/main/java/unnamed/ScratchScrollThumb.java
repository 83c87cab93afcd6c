/*
 * Draws a bitmap scroll thumb at the right edge of a scrolling view and lets it be dragged to
 * scroll that view. Only a ScrollView or NestedScrollView whose first child is taller than the
 * view counts as scrollable; otherwise drawing and touch do nothing. computeThumbRect places the
 * thumb in window coordinates in proportion to the scroll position. draw shifts it into the
 * ScratchView's coordinates. onTouchEvent starts a drag on a press inside the thumb and maps
 * finger movement back to scroll distance.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import com.vallenix.android.business.question.R;
import com.vallenix.android.business.question.scratch.ScratchView;

/**
 * 在 ScratchView 上绘制滚动条，并可拖动滚动条来滚动 ScrollView / NestedScrollView。
 */
public class ScratchScrollThumb implements ScratchScrollable {

    public final Rect thumbRect = new Rect();
    public final int[] location = new int[2];
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final View scrollView;
    public final String id;
    public final boolean enabled;
    public Bitmap thumbBitmap;

    /**
     * -1 means no drag is in progress; it is set on a press inside the thumb.
     */
    public float touchStartY = -1;
    public int startScrollY;

    public ScratchScrollThumb(View scrollView) {
        this(scrollView, String.valueOf(scrollView.getId()));
    }

    public ScratchScrollThumb(View scrollView, String id) {
        this(scrollView, id, false);
    }

    public ScratchScrollThumb(View scrollView, String id, boolean enabled) {
        this.scrollView = scrollView;
        this.id = id;
        this.enabled = enabled;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void scrollTo(int x, int y) {
        if (canScroll()) {
            scrollView.scrollTo(x, y);
        }
    }

    @Override
    public int getViewX() {
        scrollView.getLocationInWindow(location);
        return location[0];
    }

    @Override
    public int getViewY() {
        scrollView.getLocationInWindow(location);
        return location[1];
    }

    @Override
    public int getWidth() {
        return scrollView.getWidth();
    }

    @Override
    public int getHeight() {
        return scrollView.getHeight();
    }

    @Override
    public int getScrollX() {
        return scrollView.getScrollX();
    }

    @Override
    public int getScrollY() {
        return scrollView.getScrollY();
    }

    @Override
    public void draw(ScratchView view, Canvas canvas) {
        if (!canScroll()) return;

        Rect rect = computeThumbRect(thumbRect);
        // A thumb as tall as the view or taller would fill the whole track, so nothing is drawn.
        if (rect.height() >= getHeight()) return;

        view.getLocationInWindow(location);
        // Converts the thumb from window coordinates to the ScratchView's local coordinates.
        rect.offset(-location[0], -location[1]);
        canvas.drawBitmap(thumbBitmap, null, rect, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canScroll()) return false;

        Rect rect = computeThumbRect(thumbRect);
        if (rect.height() >= getHeight()) return false;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Only a press on the thumb starts a drag, recording the finger Y and the scroll
                // position as the base.
                if (rect.contains(x, y)) {
                    touchStartY = event.getY();
                    startScrollY = scrollView.getScrollY();
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Movement is measured from the press point, not from the previous event, so each
                // scroll is relative to the drag start.
                if (touchStartY > 0) {
                    int deltaY = (int) (event.getY() - touchStartY);
                    int offset = convertThumbOffset(deltaY);
                    scrollView.scrollTo(0, startScrollY + offset);
                    return true;
                }
                break;
            }
            default:
                break;
        }

        // UP, CANCEL, other actions and presses outside the thumb all reset the drag state.
        touchStartY = -1;
        return false;
    }

    public final boolean canScroll() {
        if (!(scrollView instanceof ScrollView) && !(scrollView instanceof NestedScrollView)) {
            return false;
        }
        // Requires content taller than the viewport, which also keeps the divisor in
        // computeThumbRect positive.
        return getContentHeight() > getHeight();
    }

    public final Rect computeThumbRect(Rect rect) {
        if (thumbBitmap == null) {
            thumbBitmap = BitmapFactory.decodeResource(scrollView.getResources(), R.drawable.scratch_scroll_thumb);
        }
        if (thumbBitmap == null) return rect;

        int thumbWidth = DensityUtils.dpToPx(26.0F);
        // Height keeps the bitmap's aspect ratio at a 26 dp width; a 40×80 px bitmap at 52 px wide
        // gives 104 px.
        int thumbHeight = thumbBitmap.getHeight() * thumbWidth / thumbBitmap.getWidth();
        // Travel is view height minus thumb height, scaled by the scroll fraction. For height
        // 1000, thumb 100, 900 px of extra content and scrollY 450: 900*450/900 = 450 below the
        // view's top.
        int viewY = getViewY() + (getHeight() - thumbHeight) * getScrollY() / (getContentHeight() - getHeight());

        rect.set(getWidth() - thumbWidth, viewY, getWidth(), viewY + thumbHeight);
        return rect;
    }

    public final int getContentHeight() {
        if (scrollView instanceof NestedScrollView || scrollView instanceof ScrollView) {
            View firstChild = ((ViewGroup) scrollView).getChildAt(0);
            // With no child the content height equals the view height, which makes canScroll
            // false.
            return firstChild == null ? scrollView.getHeight() : firstChild.getHeight();
        } else {
            return scrollView.getHeight();
        }
    }

    public final int convertThumbOffset(int deltaY) {
        // Without a bitmap the finger delta is used unchanged.
        if (thumbBitmap == null) return deltaY;

        int thumbWidth = DensityUtils.dpToPx(26.0F);
        int thumbHeight = thumbBitmap.getHeight() * thumbWidth / thumbBitmap.getWidth();
        // Inverse of the thumb mapping: for view 1000, thumb 100 and 1800 px of extra content, a
        // 90 px drag scrolls 90*1800/900 = 180 px.
        return deltaY * (getContentHeight() - getHeight()) / (getHeight() - thumbHeight);
    }
}
