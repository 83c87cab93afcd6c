/*
 * Shows caller content in a PopupWindow over a drawn bubble whose arrow points at one or more
 * anchor rectangles given in screen coordinates. BgView holds the content, reserves padding on the
 * arrow's side and paints the rounded body and the arrow. calculatePosition measures the bubble
 * and places it above the first anchor if it fits under the status and top bars, else below the
 * last anchor, else at mid-screen. It also records the arrow's side and x on BgView before the
 * window is shown or moved.
 */
package com.vallenix.android.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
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

import unnamed.Consumer;
import unnamed.DensityUtils;
import unnamed.Dimension;

/**
 * 浮窗
 */
public class PopupMenu {
    public static class BgView extends FrameLayout {
        public static final int ARROW_WIDTH = DensityUtils.dp2px(10.0F);
        public static final int ARROW_HEIGHT = DensityUtils.dp2px(5.0F);
        public static final int CORNER_RADIUS = DensityUtils.dp2px(8.0F);

        public static final int PADDING = DensityUtils.dp2px(10.0F);
        public static final int HALF_PADDING = PADDING / 2;


        public int arrowX, arrowY; // 箭头位置
        // 1：箭头朝下（浮窗在锚点上方）；2：箭头朝上（浮窗在锚点下方）
        public int direction = 1;

        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final RectF bodyRect = new RectF();
        public final Path arrowPath = new Path();

        public BgView(Context context) {
            super(context);
            init();
        }

        public BgView(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        public BgView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init();
        }

        public void configurePaint(Consumer<Paint> configurator) {
            if (configurator != null) {
                configurator.accept(paint);
            }
        }

        public final void init() {
            // FrameLayout skips onDraw by default; this turns it back on so the bubble is painted.
            setWillNotDraw(false);
            paint.setColor(0xFF000000);
            paint.setStyle(Paint.Style.FILL);
            setBackgroundColor(Color.TRANSPARENT);
            // Matches direction 1, with the arrow's height added to the bottom padding.
            setPadding(PADDING, HALF_PADDING, PADDING, HALF_PADDING + ARROW_HEIGHT);
        }

        /**
         * In this view's own coordinates: x is the arrow tip's horizontal position and y is its
         * tip, the bottom edge for direction 1 and 0 for direction 2.
         */
        public void setArrowPosition(int x, int y) {
            arrowX = x;
            arrowY = y;
        }

        /**
         * Moves the arrow-height padding to the arrow's side so content stays off the arrow; other
         * values leave the padding alone and onDraw draws nothing.
         */
        public void setArrowDirection(int direction) {
            this.direction = direction;
            if (direction == 1) {
                setPadding(PADDING, HALF_PADDING, PADDING, HALF_PADDING + ARROW_HEIGHT);
            } else if (direction == 2) {
                setPadding(PADDING, HALF_PADDING + ARROW_HEIGHT, PADDING, HALF_PADDING);
            }
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            arrowPath.reset();
            if (direction == 1) {
                // The body stops ARROW_HEIGHT above the bottom, so the arrow's base sits on that
                // edge and its tip at arrowY.
                bodyRect.set(0, 0, getMeasuredWidth(), getMeasuredHeight() - ARROW_HEIGHT);
                canvas.drawRoundRect(bodyRect, CORNER_RADIUS, CORNER_RADIUS, paint);
                arrowPath.moveTo(arrowX, arrowY);
                arrowPath.lineTo(arrowX - ARROW_WIDTH / 2, arrowY - ARROW_HEIGHT);
                arrowPath.lineTo(arrowX + ARROW_WIDTH / 2, arrowY - ARROW_HEIGHT);
                arrowPath.close();
                canvas.drawPath(arrowPath, paint);
            } else if (direction == 2) {
                // Mirrors direction 1: the body starts ARROW_HEIGHT below the top and the arrow
                // points up to arrowY.
                RectF bodyRect = new RectF(0, ARROW_HEIGHT, getMeasuredWidth(), getMeasuredHeight());
                canvas.drawRoundRect(bodyRect, CORNER_RADIUS, CORNER_RADIUS, paint);
                arrowPath.moveTo(arrowX, arrowY);
                arrowPath.lineTo(arrowX - ARROW_WIDTH / 2, arrowY + ARROW_HEIGHT);
                arrowPath.lineTo(arrowX + ARROW_WIDTH / 2, arrowY + ARROW_HEIGHT);
                arrowPath.close();
                canvas.drawPath(arrowPath, paint);
            }
        }
    }

    public static final int arrowMargin = DensityUtils.dp2px(20.0F);
    public static final int edgeMargin = DensityUtils.dp2px(5.0F);

    public BgView bgView;
    public PopupWindow popupWindow;
    public Activity activity;

    public PopupMenu(Activity activity) {
        this.activity = activity;
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);

        bgView = new BgView(activity);
        popupWindow.setContentView(bgView);
    }

    public void setPaintConfigurator(Consumer<Paint> configurator) {
        // Hands the bubble's single Paint to the caller; a null configurator is ignored.
        bgView.configurePaint(configurator);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public final Rect calculatePosition(List<Rect> anchorRects) {
        // A 0 spec is UNSPECIFIED, so the bubble takes its content's natural size before
        // placement.
        bgView.measure(0, 0);

        int screenH = getScreenSize().getHeight();

        int x, y;
        int topBarH = getTopBarHeight();
        int statusBarH = getStatusBarHeight();

        Rect topViewRect = anchorRects.get(0);
        Rect bottomViewRect = anchorRects.get(anchorRects.size() - 1);

        // Above is tried first: the bubble must fit between the status and top bars and the first
        // anchor's top, less edgeMargin.
        if (bgView.getMeasuredHeight() < topViewRect.top - statusBarH - topBarH - edgeMargin) {
            // 显示在上面
            bgView.setArrowDirection(1);
            x = calcHorizontalOffset(topViewRect);
            y = topViewRect.top - bgView.getMeasuredHeight() - edgeMargin;
            // The arrow x is the anchor center minus the popup's left, e.g. an anchor from 500 to
            // 600 with the popup at x 400 gives 150; y is the bottom edge, where a downward arrow
            // has its tip.
            bgView.setArrowPosition(topViewRect.left + topViewRect.width() / 2 - x, bgView.getMeasuredHeight());
        } else if (bgView.getMeasuredHeight() < screenH - bottomViewRect.bottom - edgeMargin) {
            // 显示在下面
            bgView.setArrowDirection(2);
            x = calcHorizontalOffset(bottomViewRect);
            y = bottomViewRect.bottom + edgeMargin;
            // Here the arrow points up, so its tip is at the top edge.
            bgView.setArrowPosition(bottomViewRect.left + bottomViewRect.width() / 2 - x, 0);
        } else {
            // 显示在中间
            bgView.setArrowDirection(1);
            // Neither side has room, so the top goes to mid-screen and the downward arrow lines up
            // with the widest anchor.
            Rect maxRect = topViewRect;
            for (Rect rect : anchorRects) {
                if (rect.width() > maxRect.width()) {
                    maxRect = rect;
                }
            }
            x = calcHorizontalOffset(maxRect);
            y = screenH / 2;
            bgView.setArrowPosition(maxRect.left + maxRect.width() / 2 - x, bgView.getMeasuredHeight());
        }

        // Screen pixels, sized to the measured bubble.
        return new Rect(x, y, x + bgView.getMeasuredWidth(), y + bgView.getMeasuredHeight());
    }

    /**
     * Centers the bubble over the anchor when the bubble is no wider than it. Otherwise it still
     * centers, unless the left would fall within arrowMargin of the left edge or the right within
     * arrowMargin of the right edge; then it is pinned at that margin. Example: an anchor at 500
     * that is 100 wide and a bubble 300 wide give alignMargin 100, and away from both edges x is
     * 400.
     */
    public final int calcHorizontalOffset(Rect viewRect) {
        int screenW = getScreenSize().getWidth();
        int xOffset;
        if (bgView.getMeasuredWidth() <= viewRect.width()) {
            xOffset = viewRect.left + (viewRect.width() - bgView.getMeasuredWidth()) / 2;
        } else {
            int alignMargin = (bgView.getMeasuredWidth() - viewRect.width()) / 2;
            if (viewRect.left - alignMargin <= arrowMargin) {
                xOffset = arrowMargin;
            } else if (viewRect.right + alignMargin + arrowMargin > screenW) {
                xOffset = screenW - bgView.getMeasuredWidth() - arrowMargin;
            } else {
                xOffset = viewRect.left - alignMargin;
            }
        }
        return xOffset;
    }

    public final Dimension getScreenSize() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return new Dimension(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    public final int getStatusBarHeight() {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // Full display height minus the height of the decor view's visible frame.
        return getScreenSize().getHeight() - frame.height();
    }

    public final int getTopBarHeight() {
        return DensityUtils.dp2px(45.0F);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void setColor(int color) {
        bgView.configurePaint(p -> p.setColor(color));
    }

    public void setContentView(View contentView) {
        bgView.removeAllViews();
        bgView.addView(contentView);
    }

    public void show(final View anchorView) {
        show(anchorView, 1);
    }

    /**
     * calculatePosition sets the arrow direction again from the space available, so dir does not
     * decide the final side.
     */
    public void show(final View anchorView, int dir) {
        if (anchorView == null) {
            return;
        }
        bgView.setArrowDirection(dir);
        int[] locationOnAnchor = new int[2];
        anchorView.getLocationOnScreen(locationOnAnchor);
        Rect anchorRect = new Rect(
                locationOnAnchor[0],
                locationOnAnchor[1],
                locationOnAnchor[0] + anchorView.getWidth(),
                locationOnAnchor[1] + anchorView.getHeight());
        List<Rect> rects = new ArrayList<>();
        rects.add(anchorRect);
        showAt(rects);
    }

    public void showAt(List<Rect> rects) {
        if (rects == null || rects.size() == 0) {
            return;
        }
        Rect rect = calculatePosition(rects);
        // A negative top leaves the popup hidden.
        if (rect.top < 0) {
            return;
        }
        popupWindow.showAtLocation(bgView, Gravity.NO_GRAVITY, rect.left, rect.top);
    }

    /**
     * Moves and resizes a window already shown, applying the computed rect as it is, even with a
     * negative top.
     */
    public void updatePosition(List<Rect> rects) {
        if (rects == null || rects.size() == 0) {
            return;
        }
        Rect rect = calculatePosition(rects);
        popupWindow.update(rect.left, rect.top, rect.width(), rect.height());
    }

}
