/*
 * Follows a ViewPager2. bindViewPager hooks a page callback that moves the highlighted dot and an
 * adapter observer that recounts the dots, after first removing any earlier hooks. onMeasure sizes
 * the view from count, radius and spacing, and onDraw centres the row horizontally. With one page
 * or none nothing is drawn, but the measured size still covers any dots and the padding.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A row of dots, one per page of a ViewPager2, the current page's dot in the selected colour.
 */
public class DotsIndicator extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int normalColor = 0x33000000;
    public int selectedColor = 0xFF000000;
    public float dotRadius;
    public float dotSpacing;
    public int count;
    public int current;
    public ViewPager2 pager;
    /**
     * Stored so its observer can be removed on the next bind.
     */
    public RecyclerView.Adapter<?> adapter;

    public final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            current = position;
            invalidate();
        }
    };

    /**
     * Insertions, removals and full changes all re-read the item count.
     */
    public final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateCount();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateCount();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateCount();
        }
    };

    public DotsIndicator(Context context) {
        this(context, null);
    }

    public DotsIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Defaults are a 3dp radius and a 6dp gap, converted to pixels.
        dotRadius = 3 * density;
        dotSpacing = 6 * density;
    }

    public void setStyle(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        invalidate();
    }

    /**
     * Colours and sizes in px; dots are drawn round, so the larger of the given sizes sets the
     * radius.
     */
    public void setStyle(int normalColor, int selectedColor, int normalWidth, int normalHeight,
                         int selectedWidth, int selectedHeight, int spacing) {
        // The largest of the four sizes, halved: for example, 8x4 normal and 12x4 selected give a
        // radius of 6.
        this.dotRadius = Math.max(Math.max(normalWidth, normalHeight), Math.max(selectedWidth, selectedHeight)) / 2f;
        this.dotSpacing = spacing;
        setStyle(normalColor, selectedColor);
        // The view's size depends on radius and spacing, so a layout pass is needed as well as a
        // redraw.
        requestLayout();
    }

    public void bindViewPager(ViewPager2 pager) {
        // The old pager and adapter are unhooked first, so they stop sending updates after a
        // rebind.
        if (this.pager != null) {
            this.pager.unregisterOnPageChangeCallback(pageCallback);
        }
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(dataObserver);
        }
        this.pager = pager;
        // The adapter must already be set on the pager. If there is none, no observer is added and
        // count becomes 0.
        adapter = pager.getAdapter();
        pager.registerOnPageChangeCallback(pageCallback);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        current = pager.getCurrentItem();
        updateCount();
    }

    public final void updateCount() {
        // Reads the pager's current adapter, not the stored one.
        count = pager != null && pager.getAdapter() != null ? pager.getAdapter().getItemCount() : 0;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, 4 dots with radius 3 and spacing 6: 4*6 + 3*6 = 42px, plus padding.
        int width = (int) (count > 0 ? count * 2 * dotRadius + (count - 1) * dotSpacing : 0) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * dotRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With zero or one page the row stays empty.
        if (count <= 1) {
            return;
        }
        float totalWidth = count * 2 * dotRadius + (count - 1) * dotSpacing;
        // x is the first dot's centre: half of the leftover width plus one radius, which centres
        // the row.
        float x = (getWidth() - totalWidth) / 2f + dotRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? selectedColor : normalColor);
            canvas.drawCircle(x, y, dotRadius, paint);
            x += 2 * dotRadius + dotSpacing;
        }
    }
}
