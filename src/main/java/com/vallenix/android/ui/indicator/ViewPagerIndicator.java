/*
 * Draws one dot per adapter page, centred in the view, and follows a ViewPager. setupWithViewPager
 * attaches a page listener that tracks the selected page and the scroll offset. It also attaches a
 * data-set observer that recounts pages when the adapter changes; updateCount then hides the view
 * when there are fewer than two pages and remeasures it. When a CanvasDrawer is set, the whole row
 * is drawn by it together with the offset; otherwise plain circles are drawn in two colours.
 */
package com.vallenix.android.ui.indicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import unnamed.CanvasDrawer;

/**
 * Dots under a ViewPager, one per page, the current one highlighted; hidden for a single page.
 */
public class ViewPagerIndicator extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int normalColor = 0x33000000;
    public int selectedColor = 0xFFFF6D25;
    /**
     * radius and spacing are in pixels, set in the constructor from 3 dp and 6 dp.
     */
    public float radius;
    public float spacing;
    public int count;
    public int current;
    public ViewPager viewPager;
    public CanvasDrawer indicatorPainter;
    /**
     * Signed fraction of the way from current toward a neighbouring page, between -1 and 1; only
     * the painter receives it.
     */
    public float pageOffset;

    public final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateCount();
        }
    };

    public final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // The offset is reset because the old one was measured from the previous current page.
            current = position;
            pageOffset = 0;
            invalidate();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Offset is relative to the current page: negative while moving toward the page before it.
            if (position == current) {
                pageOffset = positionOffset;
            } else if (position == current - 1) {
                // Example: with current 2, dragging back reports position 1 and positionOffset
                // 0.25, which gives pageOffset -0.75.
                pageOffset = positionOffset - 1;
            } else {
                pageOffset = 0;
            }
            // Only the painter uses pageOffset; the default dots change only on selection, so they
            // are not redrawn while the pages scroll.
            if (indicatorPainter != null) {
                invalidate();
            }
        }
    };

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 6 * density;
    }

    public void setupWithViewPager(@NonNull ViewPager pager) {
        // Detaching from the previous pager keeps a repeated setup from leaving a second listener
        // that would also move the dots.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(pageListener);
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {
            try {
                // The adapter's observable throws IllegalStateException when the same observer is
                // registered twice; swallowing it lets setup be called again on the same adapter.
                adapter.registerDataSetObserver(dataObserver);
            } catch (IllegalStateException alreadyRegistered) {
                // The observer is already registered with this adapter.
            }
        }
        current = pager.getCurrentItem();
        updateCount();
    }

    public void setIndicatorPainter(CanvasDrawer painter) {
        indicatorPainter = painter;
        invalidate();
    }

    public final void updateCount() {
        // With no pager or no adapter the count is 0, which hides the view.
        count = viewPager != null && viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0;
        setVisibility(count > 1 ? VISIBLE : GONE);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 4 pages at radius 6 px and spacing 12 px give 4*12 + 3*12 = 84 px plus
        // horizontal padding; resolveSize then fits this to the parent's spec.
        int width = (int) (count > 0 ? count * 2 * radius + (count - 1) * spacing : 0) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 1) {
            return;
        }
        // x starts at the centre of the first dot, with the whole row centred in the view's width;
        // y is the vertical centre.
        float x = (getWidth() - (count * 2 * radius + (count - 1) * spacing)) / 2f + radius;
        float y = getHeight() / 2f;
        if (indicatorPainter != null) {
            // The painter gets the row's top-left corner, the dot diameter and the spacing, all
            // truncated to whole pixels.
            indicatorPainter.draw(canvas, (int) (x - radius), (int) (y - radius), (int) (2 * radius), (int) spacing, count, current, pageOffset);
            return;
        }
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? selectedColor : normalColor);
            canvas.drawCircle(x, y, radius, paint);
            // Moves one diameter plus one gap, to the centre of the next dot.
            x += 2 * radius + spacing;
        }
    }
}
