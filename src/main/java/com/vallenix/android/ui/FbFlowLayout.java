/*
 * Lays out children left to right in rows and starts a new row when the next child would pass the
 * right padding or when the previous child asks for a break. onMeasure does all the work: it
 * measures each child and writes its row number and provisional x and y into the child's
 * LayoutParams. It then sizes the layout, and alignLines shifts each row's x values for the chosen
 * gravity. onLayout only reads those stored positions, so it depends on a measure pass having run
 * first. In spread mode (gravity 3), small children are also raised to a minimum width so that
 * spreadSpanCount items fill a row.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.app.ui.R;

public class FbFlowLayout extends ViewGroup {

    // 列表中水平平方向的间隔
    public int horizontalSpacing;
    // 列表中竖直方向的间隔
    public int verticalSpacing;
    // 对齐：0 左，1 居中，2 右，3 铺满
    public int lineGravity;
    /**
     * Spread mode divides the row width by this in onMeasure, so with gravity 3 a value of 0
     * throws ArithmeticException during measure.
     */
    public int spreadSpanCount = 3;

    public FbFlowLayout(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        initAttributes(context, inflater, null);
    }

    public FbFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        initAttributes(context, inflater, attrs);
    }

    public FbFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = LayoutInflater.from(context);
        initAttributes(context, inflater, attrs);
    }

    /**
     * With no attributes, as from the one-argument constructor, the fields keep their defaults: no
     * spacing, left gravity and three spans.
     */
    public void initAttributes(Context context, LayoutInflater inflater,
            AttributeSet attrs) {
        if (null == attrs) {
            return;
        }

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FbFlowLayout);
        try {
            horizontalSpacing = array.getDimensionPixelSize(R.styleable.FbFlowLayout_horizontal_spacing, 0);
            verticalSpacing = array.getDimensionPixelSize(R.styleable.FbFlowLayout_vertical_spacing, 0);

            lineGravity = array.getInteger(R.styleable.FbFlowLayout_line_gravity, 0);
            spreadSpanCount = array.getInteger(R.styleable.FbFlowLayout_spread_span_count, 3);
        } finally {
            array.recycle();
        }
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Other params are converted through generateLayoutParams when children are added, and the
        // casts in onMeasure, onLayout and alignLines rely on that.
        return p instanceof LayoutParams;
    }

    /**
     * Only stores the value; it is used at the next measure pass, which this setter does not
     * request. setVerticalSpacing works the same way.
     */
    public FbFlowLayout setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        return this;
    }

    public FbFlowLayout setLineGravity(int lineGravity) {
        this.lineGravity = lineGravity;
        requestLayout();
        return this;
    }

    public FbFlowLayout setSpreadSpanCount(int spreadSpanCount) {
        this.spreadSpanCount = spreadSpanCount;
        requestLayout();
        return this;
    }

    public FbFlowLayout setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
        return this;
    }

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p.width, p.height);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * Positions come from lp.x and lp.y set during measure and are relative to this view, so l, t,
     * r and b are not needed.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();

            int x = lp.x;
            int y = lp.y;
            child.layout(x, y, x + getChildWidth(child), y + child.getMeasuredHeight());
        }
    }

    /**
     * A child measured at 120 with a spread-mode minimum of 306 is laid out 306 wide.
     */
    public final int getChildWidth(View view) {
        return Math.max(view.getMeasuredWidth(), view.getMinimumWidth());
    }


    /**
     * 测量宽度和高度
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Rows wrap only when the parent bounds the width; under UNSPECIFIED every child stays on
        // row 0, even after a break flag.
        boolean wrapMeasure = (widthMode != MeasureSpec.UNSPECIFIED);

        int dw = 0;
        int dh = getPaddingTop();
        int left = getPaddingLeft();
        int childHeight = 0;
        int spacing = 0;
        int lineIndex = 0;
        boolean breakNewLine = false;

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            //要求child测量自已。
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // 求 间隔
            spacing = horizontalSpacing;
            // A child's own spacing of 0 or more overrides the layout's spacing; the LayoutParams
            // default of -1 means no override.
            if (lp.horizativeSpacing >= 0) {
                spacing = lp.horizativeSpacing;
            }

            int childWidth = child.getMeasuredWidth();

            if (lineGravity == 3) {
                // Example: widthSize 980 after a right padding of 20, left padding 20, spacing 20
                // gives (980 - 20 + 20) / 3 - 20 = 306, and three 306-wide children plus two gaps
                // take 958 of the 960 available. Adding one spacing before dividing and removing
                // it after shares the n-1 gaps out among the slots.
                int newLineWidth = widthSize - getPaddingLeft() + horizontalSpacing;
                int minNewLineWidth = newLineWidth / spreadSpanCount  - horizontalSpacing;
                if (childWidth < minNewLineWidth) {
                    child.setMinimumWidth(minNewLineWidth);
                    childWidth = minNewLineWidth;
                }
            }
            // Before moving down, the finished row's width is recorded minus one spacing, which
            // drops the gap after its last child. The next row then starts below the finished
            // row's tallest child plus verticalSpacing.
            if (wrapMeasure && (breakNewLine || (left + childWidth) > widthSize)) {
                dh += childHeight + verticalSpacing;
                dw = Math.max(dw, left - spacing);
                left = getPaddingLeft();
                childHeight = 0;
                ++lineIndex;
            }

            // alignLines may later move x for gravity 1, 2 or 3, but y stays as set here.
            lp.x = left;
            lp.y = dh;
            lp.lineIndex = lineIndex;

            // This advances by the width including any spread minimum; in spread mode the x
            // values here are provisional. alignLines recomputes them.
            left += childWidth + spacing;
            childHeight = Math.max(childHeight, child.getMeasuredHeight());
            // The flag moves the following child onto a new row, not this one.
            breakNewLine = lp.breakLine;
        }

        if (childCount != 0) {
            dh += childHeight;
            dw = Math.max(dw, left - spacing);
        }

        dw += getPaddingRight();
        dh += getPaddingBottom();

        setMeasuredDimension(resolveSize(dw, widthMeasureSpec),
                resolveSize(dh, heightMeasureSpec));

        // Uses the final measured width, so an EXACTLY spec wider than the content leaves room to
        // center or right-align.
        alignLines(getMeasuredWidth());
    }

    /**
     * A row is the range [lineStartIndex, i), closed when the lineIndex changes or when getChildAt
     * returns null past the last child. The expected index rises by one per row, so this relies on
     * onMeasure numbering rows consecutively from 0.
     */
    public final void alignLines(int width) {
        int childCount = getChildCount();
        int lineStartIndex = 0;
        for (int i = 0, lineIndex = 0; ; i ++) {
            View child = getChildAt(i);
            if (child == null || ((LayoutParams) child.getLayoutParams()).lineIndex != lineIndex) {
                lineIndex += 1;
                if (childCount == 0 || lineGravity == 0) {
                    // 左对齐：保持测量时的位置
                } else {
                    if (lineGravity == 2) {
                        View lastLineLastChild = getChildAt(i - 1);
                        // Example: width 500, right padding 10 and a last child at x 300 that is
                        // 100 wide give an offset of 490 - 400 = 90, so the row ends at the
                        // padding.
                        int offset = (width - getPaddingRight())
                                - (((LayoutParams) lastLineLastChild.getLayoutParams()).x + lastLineLastChild.getMeasuredWidth());
                        for (int j = lineStartIndex; j < i; j++) {
                            ((LayoutParams) getChildAt(j).getLayoutParams()).x += offset;
                        }
                    } else if (lineGravity == 1) {
                        View lastLineLastChild = getChildAt(i - 1);
                        // contentWidth includes the left padding, as x does: width 500, paddings
                        // of 10 and a row spanning 10 to 310 give an offset of (490 - 310) / 2 =
                        // 90, so the row spans 100 to 400.
                        int contentWidth = ((LayoutParams) lastLineLastChild.getLayoutParams()).x
                                + getChildWidth(lastLineLastChild);
                        int offset = ((width - getPaddingRight()) - contentWidth) / 2;
                        for (int j = lineStartIndex; j < i; j++) {
                            ((LayoutParams) getChildAt(j).getLayoutParams()).x += offset;
                        }
                    } else if (lineGravity == 3) {
                        // Shares the free width as equal gaps and rebuilds x from the left
                        // padding. Example: width 1000, paddings of 20 and three 306-wide items
                        // give a gap of (960 - 918) / 2 = 21.
                        int contentWidth = 0;
                        for (int j = lineStartIndex; j < i; j++) {
                            contentWidth += getChildWidth(getChildAt(j));
                        }
                        int itemCount = i - lineStartIndex;
                        int itemGap = 0;
                        if (itemCount - 1 != 0) {
                            itemGap = (width - getPaddingLeft() - getPaddingRight() - contentWidth) / (itemCount - 1);
                        }
                        // A short row of one or two items is not stretched to both edges; its gap
                        // is capped at the normal spacing.
                        if (itemCount < spreadSpanCount && itemCount < 3) {
                            itemGap = Math.min(itemGap, horizontalSpacing);
                        }
                        int offset = getPaddingLeft();
                        for (int j = lineStartIndex; j < i; j++) {
                            View itemView = getChildAt(j);
                            LayoutParams lp = (LayoutParams) itemView.getLayoutParams();
                            lp.x = offset;
                            offset += getChildWidth(itemView) + itemGap;
                        }
                    }
                }
                // Breaks only after the null past the last child has closed the final row.
                if (i >= getChildCount()) {
                    break;
                } else {
                    lineStartIndex = i;
                }
            }
        }
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        /**
         * -1 means no override.
         */
        public int horizativeSpacing = -1;
        public int x;
        public int y;
        public int lineIndex;
        public boolean breakLine = false;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FbFlowLayout_LayoutParams);
            try {
                horizativeSpacing = array.
                        getDimensionPixelSize(R.styleable.FbFlowLayout_LayoutParams_layout_horizontal_spacing, -1);
                breakLine = array.getBoolean(R.styleable.FbFlowLayout_LayoutParams_layout_break_line, false);
            } finally {
                array.recycle();
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
