/*
 * A ConstraintLayout whose children are measured overflowWidth wider than the layout itself, so
 * the extra strip can be slid out of view. The layout starts hidden, shifted left by that width.
 * setSelect jumps between the hidden and shown offsets, and animateSelection slides between them,
 * with hidden recording the current state.
 */
package com.vallenix.android.ke.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.DimenUtils;

public class OverflowConstraintLayout extends ConstraintLayout {
    /**
     * Set when the field is initialised, before the constructor body runs, so hideImmediately
     * already sees the pixel value.
     */
    public int overflowWidth = DimenUtils.dpToPx(33);
    /**
     * True whenever the translation is -overflowWidth; setSelect, hideImmediately and
     * animateSelection keep it in sync.
     */
    public boolean hidden;

    public OverflowConstraintLayout(@NonNull Context context) {
        this(context, null);
    }

    public OverflowConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public OverflowConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);

    }

    public OverflowConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        hideImmediately();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 子 View 按加上 overflowWidth 后的宽度测量, 自身保持原宽度
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // For example, a 300px spec lets the children be measured against 300 plus overflowWidth,
        // with the mode kept.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width + overflowWidth, mode);

        // The own width is kept at the spec width, while the height is whatever super measured.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(width, getMeasuredHeight());
    }

    /**
     * Applies the offset at once, with no animation, and records the state so a later
     * animateSelection compares against it.
     */
    public void setSelect (boolean select) {
        boolean hidden = !select;
        this.hidden = hidden;
        setTranslationX(hidden ? -(overflowWidth) : 0 );
    }

    public void hideImmediately() {
        setTranslationX(-(overflowWidth) );
        hidden = true;
    }

    public void animateSelection(boolean select) {
        boolean hidden = !select;
        // Returns early when already in the requested state, so repeated calls do not restart the
        // animation.
        if (this.hidden == hidden) return;

        this.hidden = hidden;

        float translationX = select ? 0 : -(overflowWidth);

        // Animates from the current translation to the target using the animator's default
        // duration.
        ObjectAnimator.ofFloat(this, "translationX", translationX).start();
    }
}
