/*
 * Rounded image view that always makes its height equal to its width.
 */
package com.vallenix.android.module.interview_jams.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.joooonho.SelectableRoundedImageView;

/**
 * 宽高相等的圆角图片.
 */
public class SquaredSelectableRoundedImageView extends SelectableRoundedImageView {
    public SquaredSelectableRoundedImageView(Context context) {
        super(context);
    }

    public SquaredSelectableRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquaredSelectableRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent measures first, so getMeasuredWidth reflects the width spec. The height spec
        // is then ignored: a view measured at 120x80 ends up 120x120.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = this.getMeasuredWidth();
        setMeasuredDimension(size, size);
    }
}
