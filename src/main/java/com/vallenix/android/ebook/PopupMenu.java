/*
 * Shows a dark rounded bubble with a pointer arrow next to one or more rectangles on screen,
 * inside a PopupWindow. Callers set the bubble's content with setContent and then call showAtRect
 * or showAtRects. computeBubbleRect measures the bubble and places it above the anchors, below
 * them, or at a mid-screen fallback; computeHorizontalOffset keeps its left edge inside the screen
 * margins. The chosen arrow side and tip are then handed to BgView, which reserves padding on that
 * side and paints the body and triangle itself. The rects are treated as screen coordinates, since
 * they are compared with display metrics and passed straight to showAtLocation.
 */
package com.vallenix.android.ebook;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.Dimension;

public class PopupMenu {
    /**
     * Smallest distance kept between either screen edge and a bubble that is wider than its
     * anchor.
     */
    public static final int edgeMargin = DensityUtils.dp2px(20.0F);
    /**
     * Vertical space left between the anchor rect and the bubble.
     */
    public static final int gap = DensityUtils.dp2px(5.0F);

    public Activity activity;
    public PopupWindow popupWindow;
    public BgView bgView;

    public PopupMenu(Activity activity) {
        this.activity = activity;

        popupWindow = new PopupWindow(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // A transparent window background, so only what BgView paints is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);

        bgView = new BgView(activity);
        popupWindow.setContentView(bgView);
    }

    /**
     * Expects a non-empty list whose first rect is the topmost anchor and whose last is the
     * bottommost. Besides returning the bubble's screen rect, it sets BgView's arrow direction and
     * tip as a side effect.
     */
    public final Rect computeBubbleRect(List<Rect> rects) {
        // Zero specs mean UNSPECIFIED, so the content is measured at its natural size. The
        // arrowHeight padding is always present on one side, so the measured height already
        // includes the arrow strip.
        bgView.measure(0, 0);

        Dimension screenSize = getScreenSize();

        int screenHeight = screenSize.getHeight();
        int topOffset = getTopOffset();
        int statusBarHeight = getStatusBarHeight();

        Rect firstRect = rects.get(0);
        Rect lastRect = rects.get(rects.size() - 1);

        int x;
        int y;

        // Above is chosen when the bubble fits over the first anchor, below the status bar, the
        // fixed top offset and the gap. For example, a status bar of 60, an offset of 120, a gap
        // of 12 and an anchor top of 500 leave 308, so a bubble 200 high goes above.
        if (bgView.getMeasuredHeight() < firstRect.top - statusBarHeight - topOffset - gap) {
            bgView.setArrowDirection(BgView.arrow_down);

            x = computeHorizontalOffset(firstRect);
            // The bubble's bottom edge (its arrow tip) ends one gap above the anchor.
            y = firstRect.top - bgView.getMeasuredHeight() - gap;

            // 箭头要对准firstRect的中点
            bgView.setArrowPoint(
                    firstRect.left + firstRect.width() / 2 - x,
                    bgView.getMeasuredHeight());
        } else if (bgView.getMeasuredHeight() < screenHeight - lastRect.bottom - gap) {
            // 箭头向上
            bgView.setArrowDirection(BgView.arrow_up);

            // Below is the second choice, tested against the space between the last anchor's
            // bottom and the screen bottom. The arrow tip then sits at y 0, the bubble's top edge.
            x = computeHorizontalOffset(lastRect);
            y = lastRect.bottom + gap;
            // 箭头要对准lastRect的中点
            bgView.setArrowPoint(
                    lastRect.left + lastRect.width() / 2 - x,
                    0);
        } else {
            //计算选区 选择最大的放置
            bgView.setArrowDirection(BgView.arrow_down);

            // Neither side has room, so the arrow points at the widest anchor and the bubble's top
            // is placed at mid-screen. The arrow still points down and the bubble may overlap the
            // anchors.
            Rect rect = firstRect;
            for (final Rect r : rects) {
                if (r.width() > rect.width()) {
                    rect = r;
                }
            }


            x = computeHorizontalOffset(rect);
            y = screenHeight / 2;

            bgView.setArrowPoint(
                    rect.left + rect.width() / 2 - x,
                    bgView.getMeasuredHeight());
        }

        return new Rect(x, y, x + bgView.getMeasuredWidth(), y + bgView.getMeasuredHeight());
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Returns the bubble's left x. A bubble no wider than the anchor is centred on it: an anchor
     * at left 100 with width 200 and a bubble 150 wide gives x 125, and the arrow tip becomes 100
     * + 100 - 125 = 75, the bubble's middle.
     */
    public final int computeHorizontalOffset(Rect selectKRect) {
        int x;
        Dimension screenSize = getScreenSize();
        int screenWidth = screenSize.getWidth();

        if (bgView.getMeasuredWidth() <= selectKRect.width()) {
            // 可以完全放置
            x = selectKRect.left + (selectKRect.width() - bgView.getMeasuredWidth()) / 2;
        } else {
            // 超过屏幕进行调整
            int halfHint = (bgView.getMeasuredWidth() - selectKRect.width()) / 2;
            int leftHint = selectKRect.left - halfHint;
            int rightHint = selectKRect.right + halfHint;
            // The left edge is checked first, so a bubble that would cross both margins is pinned
            // to the left margin.
            if (leftHint <= edgeMargin) {
                x = edgeMargin;
            } else if (rightHint + edgeMargin > screenWidth) {
                // 右边超出
                x = screenWidth - bgView.getMeasuredWidth() - edgeMargin;
            } else {
                x = leftHint;
            }
        }
        return x;
    }

    public final Dimension getScreenSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        return new Dimension(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Full display height minus the visible frame's height, so any screen area outside the visible
     * frame counts here, not only the status bar.
     */
    public final int getStatusBarHeight() {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return getScreenSize().getHeight() - rect.height();
    }

    public final int getTopOffset() {
        return DensityUtils.dp2px(45.0F);
    }

    public void setContent(View view) {
        // Only one content view is held at a time; the previous one is dropped.
        bgView.removeAllViews();
        bgView.addView(view);
    }

    public void showAtRect(Rect rect) {
        List<Rect> rects = new ArrayList<>();
        rects.add(rect);
        showAtRects(rects);
    }

    public void showAtRects(List<Rect> rects) {
        if (rects == null || rects.size() == 0) {
            return;
        }

        Rect rect = computeBubbleRect(rects);

        int y = rect.top;
        // A negative top would start the bubble above the screen, so nothing is shown.
        if (y < 0) {
            return;
        }

        // NO_GRAVITY makes rect.left and y absolute window coordinates.
        popupWindow.showAtLocation(bgView, Gravity.NO_GRAVITY, rect.left, y);
    }

    /**
     * A container that lays its children out inside padding and draws the bubble behind them: a
     * rounded body plus a triangular arrow, both painted with the same paint.
     */
    public static class BgView extends FrameLayout {
        public static final int arrowWidth = DensityUtils.dp2px(22.0F);
        public static final int arrowHeight = DensityUtils.dp2px(9.0F);

        public static final int cornerRadius = DensityUtils.dp2px(12.0F);

        // bubble above the anchor, arrow pointing down
        public static final int arrow_down = 1;
        // bubble below the anchor, arrow pointing up
        public static final int arrow_up = 2;

        public Paint paint;

        /**
         * Defaults to arrow_down, matching the bottom padding that initView sets.
         */
        public int arrowDirection = arrow_down;
        /**
         * The arrow tip, in this view's own coordinates; computeBubbleRect sets arrowX relative to
         * the bubble's left edge.
         */
        public int arrowX;
        public int arrowY;

        public BgView(Context context) {
            super(context);
            initView();
        }

        public BgView(Context context, AttributeSet attrs) {
            super(context, attrs);
            initView();
        }

        public BgView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initView();
        }

        public final void initView() {
            // ViewGroups skip onDraw by default; without this line neither the body nor the arrow
            // would be painted.
            setWillNotDraw(false);

            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(0xF41A1B1E);
            paint.setStyle(Paint.Style.FILL);

            setBackgroundColor(0);
            // Reserves an arrowHeight strip at the bottom so children never cover the arrow.
            setPadding(0, 0, 0, arrowHeight);
        }

        public void setArrowPoint(int x, int y) {
            this.arrowX = x;
            this.arrowY = y;
        }

        public void setArrowDirection(int direction) {
            this.arrowDirection = direction;
            // Moves the reserved strip to the arrow side while the total vertical padding stays
            // arrowHeight. Any other value is stored without changing the padding, and onDraw then
            // paints nothing.
            switch (direction) {
                case arrow_down:
                    this.setPadding(0, 0, 0, arrowHeight);
                    break;
                case arrow_up:
                    this.setPadding(0, arrowHeight, 0, 0);
                    break;
            }
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            Path path = new Path();
            switch (this.arrowDirection) {
                case arrow_down: {
                    // The body leaves out the bottom strip. The triangle's apex is at arrowY (the
                    // bottom edge), and its base, arrowWidth wide and centred on arrowX, lies
                    // arrowHeight higher where the body ends.
                    RectF rectF = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight() - arrowHeight);
                    canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

                    path.moveTo(arrowX, arrowY);
                    path.lineTo(arrowX - arrowWidth / 2, arrowY - arrowHeight);
                    path.lineTo(arrowX + arrowWidth / 2, arrowY - arrowHeight);
                    path.close();
                    canvas.drawPath(path, paint);
                }
                break;
                case arrow_up: {
                    // The mirror of arrow_down: the body leaves out the top strip, the apex sits
                    // at y 0, and the base lies on the body's top edge.
                    RectF rectF = new RectF(0, arrowHeight, getMeasuredWidth(), getMeasuredHeight());
                    canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

                    path.moveTo(arrowX, arrowY);
                    path.lineTo(arrowX - arrowWidth / 2, arrowY + arrowHeight);
                    path.lineTo(arrowX + arrowWidth / 2, arrowY + arrowHeight);
                    path.close();
                    canvas.drawPath(path, paint);
                }
                break;
            }
        }
    }

    ;
}
