// Stand-in for WheelView 1.0.x (com.zyyoona7:wheelview, not served): a plain view that keeps its
// items and the selected one and draws the selected item's text; no scrolling wheel.
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends View {
    public final List<T> data = new ArrayList<>();
    public int selectedPosition;
    public OnItemSelectedListener<T> onItemSelectedListener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int visibleItems = 5;
    public float lineSpacing;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }

    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        selectedPosition = Math.max(0, Math.min(selectedPosition, data.size() - 1));
        requestLayout();
        invalidate();
    }

    public List<T> getData() {
        return data;
    }

    public T getSelectedItemData() {
        return data.isEmpty() ? null : data.get(selectedPosition);
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    public void setSelectedItemPosition(int position) {
        if (data.isEmpty()) {
            return;
        }
        selectedPosition = Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this, data.get(selectedPosition), selectedPosition);
        }
    }

    // The stand-in draws no scroll animation, so a smooth scroll selects at once.
    public void setSelectedItemPosition(int position, boolean isSmoothScroll) {
        setSelectedItemPosition(position);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        onItemSelectedListener = listener;
    }

    /**
     * The ratio is ignored; setCurved, setRefractRatio, setNormalItemTextColor, setTextAlign and
     * the divider setters all do nothing here, unlike the library, which draws a curved wheel with
     * dividers.
     */
    public void setRefractRatio(float ratio) {
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setCurved(boolean curved) {
    }

    public void setLineSpacing(float spacing) {
        lineSpacing = spacing;
        requestLayout();
    }

    public void setTextSize(float size, boolean isSp) {
        paint.setTextSize(isSp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()) : size);
        requestLayout();
    }

    public void setNormalItemTextColor(int color) {
    }

    public void setSelectedItemTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public void setTextAlign(int align) {
    }

    public void setShowDivider(boolean show) {
    }

    public void setDividerHeight(float height) {
    }

    public void setDividerColor(int color) {
    }

    public final String textOf(T item) {
        return item instanceof IWheelEntity ? ((IWheelEntity) item).getWheelText() : String.valueOf(item);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float itemHeight = paint.getTextSize() + lineSpacing;
        float width = paint.getTextSize() * 4;
        for (T item : data) {
            width = Math.max(width, paint.measureText(textOf(item)));
        }
        setMeasuredDimension(resolveSize((int) width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) (itemHeight * visibleItems) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        T item = getSelectedItemData();
        if (item != null) {
            canvas.drawText(textOf(item), getWidth() / 2f, getHeight() / 2f + paint.getTextSize() / 3, paint);
        }
    }
}
