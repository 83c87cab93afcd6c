/*
 * Draws a row of image items as a rating-style bar. Items wholly below progress use the full
 * drawable, items at or past its ceiling use the empty one, and the one item in between layers a
 * left-clipped full drawable over a right-clipped empty one. initLayout reads the count, spacing,
 * both drawables and the item size from XML with defaults, but creates no items. setProgress
 * builds every child from those fields, so the setters only take effect on the next setProgress
 * call.
 */
package com.vallenix.android.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vallenix.android.common.R;
import com.vallenix.android.common.ui.container.FbLinearLayout;

public class DiscreteProgressBar extends FbLinearLayout {

    public float progress;
    public int maxProgress;
    public int spacing;
    public int drawableId;
    public int emptyDrawableId;
    public int itemWidth;
    public int itemHeight;

    public DiscreteProgressBar(Context context) {
        super(context);
    }

    public DiscreteProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscreteProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);

        setOrientation(LinearLayout.HORIZONTAL);

        final TypedArray ta = getContext().obtainStyledAttributes(attrs,
                R.styleable.DiscreteProgressBar, 0, 0);
        maxProgress = ta.getInteger(R.styleable.DiscreteProgressBar_discreteProgressMax, 5);
        spacing = ta.getDimensionPixelSize(R.styleable.DiscreteProgressBar_discreteProgressSpacing, 0);
        drawableId = ta.getResourceId(R.styleable.DiscreteProgressBar_discreteProgressDrawable,
                R.drawable.star_on);
        emptyDrawableId = ta.getResourceId(R.styleable.DiscreteProgressBar_discreteProgressEmptyDrawable,
                R.drawable.star_off);
        itemWidth = ta.getDimensionPixelSize(R.styleable.DiscreteProgressBar_discreteProgressItemWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        itemHeight = ta.getDimensionPixelSize(R.styleable.DiscreteProgressBar_discreteProgressItemHeight,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ta.recycle();

        // The editor preview gets five items at 0.59: floor 0 and ceiling 1 make index 0 the
        // partial item, about 59% full, and indices 1 to 4 empty.
        if (isInEditMode()) {
            setMaxProgress(5);
            setProgress(.59f);
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;

        // Progress is stored before this check, so with either drawable id at zero the value is
        // kept but no items are built.
        if (drawableId == 0 || emptyDrawableId == 0)
            return;

        // Every call removes and recreates all children, so the row holds exactly maxProgress
        // items; zero or less leaves it empty.
        removeAllViews();
        for (int i = 0; i < maxProgress; i++) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            // Spacing is a left margin on every item but the first, so the outer edges get none.
            if (i != 0) {
                params.setMargins(spacing, 0, 0, 0);
            }
            // With progress 2.5 and five items, indices 0 and 1 are full (below floor 2), 3 and 4
            // are empty (at or above ceiling 3), and index 2 is partial. For a whole number such
            // as 3, floor equals ceiling, so no item is partial.
            if (i < Math.floor(progress)) {
                imageView.setImageResource(drawableId);
            } else if (i >= Math.ceil(progress)) {
                imageView.setImageResource(emptyDrawableId);
            } else {
                ClipDrawable clipDrawable = new ClipDrawable(
                        getResources().getDrawable(drawableId),
                        Gravity.LEFT, ClipDrawable.HORIZONTAL);
                // ClipDrawable levels run from 0 to 10000: a fraction of 0.5 gives level 5000,
                // showing the left half of the full image, while the empty image, clipped from the
                // right, shows its right half at the complementary level.
                clipDrawable.setLevel((int) ((progress - Math.floor(progress)) * 10000));

                ClipDrawable emptyClipDrawable = new ClipDrawable(
                        getResources().getDrawable(emptyDrawableId),
                        Gravity.RIGHT, ClipDrawable.HORIZONTAL);
                emptyClipDrawable.setLevel((int) ((Math.ceil(progress) - progress) * 10000));

                LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{
                        clipDrawable, emptyClipDrawable});
                imageView.setImageDrawable(layerDrawable);
            }
            addView(imageView, params);
        }
    }

    /**
     * Draws the full image, unclipped, on the item at index when index is below progress, so a
     * partial item becomes fully drawn. The child at index must already exist from setProgress.
     */
    public void fillItem(int index) {
        if (drawableId == 0 || emptyDrawableId == 0)
            return;

        if (index < progress) {
            ImageView imageView = (ImageView) getChildAt(index);
            imageView.setImageResource(drawableId);
        }
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public float getProgress() {
        return progress;
    }

    /**
     * These setters only store the value; call setProgress afterwards to redraw.
     */
    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setEmptyDrawableId(int emptyDrawableId) {
        this.emptyDrawableId = emptyDrawableId;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }
}
