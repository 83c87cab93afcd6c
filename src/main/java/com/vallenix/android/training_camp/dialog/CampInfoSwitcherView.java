/*
 * A horizontal tab bar with two image tabs, the first selected at start, that paints a white
 * tab-shaped backdrop behind the selected child. Each tab's image switches through a
 * selected-state drawable. Clicking an unselected tab moves the selection and reports the tab's
 * index to the callback. setItemClickCallback installs the callback, applies an initial selection
 * and fires the callback once, so the caller's panes match the selection before any tap.
 * dispatchDraw reads the children's selected flags on every draw to place the backdrop.
 */
package com.vallenix.android.training_camp.dialog;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.training_camp.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.Consumer;
import unnamed.DensityUtils;

public class CampInfoSwitcherView extends FbLinearLayout {
    public final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF indicatorRect = new RectF();
    public Consumer<Integer> itemClickCallback;
    public final Path indicatorPath = new Path();

    public CampInfoSwitcherView(Context context) {
        super(context);
    }

    public CampInfoSwitcherView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CampInfoSwitcherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        // Tab order sets the index reported to the callback: 0 is the data tab and 1 is the level
        // directory tab.
        addTab(R.drawable.camp_info_data_focus, R.drawable.camp_info_data).setSelected(true);
        addTab(R.drawable.camp_info_level_directory_focus, R.drawable.camp_info_level_directory);
    }

    public final View addTab(@DrawableRes int selectedId, @DrawableRes int unSelectedId) {
        // A width of 0 with weight 1 shares the width equally among tabs, at a fixed height of 36
        // dp.
        LinearLayout.LayoutParams layoutParams = new LayoutParams(0, DensityUtils.dpToPx(36));
        layoutParams.weight = 1;

        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        StateListDrawable stateListDrawable = new StateListDrawable();
        BitmapDrawable selected = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), selectedId));
        BitmapDrawable unselected = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), unSelectedId));
        // The selected state is added first because StateListDrawable uses the first matching
        // entry, and the empty state set matches everything. Listing it first would always show
        // the unselected image.
        stateListDrawable.addState(new int[]{ android.R.attr.state_selected }, selected);
        stateListDrawable.addState(new int[0], unselected);
        image.setImageDrawable(stateListDrawable);

        addView(image, layoutParams);
        image.setOnClickListener(v -> {
            // Re-clicking the selected tab only records the click. It does not re-fire the
            // callback or redraw.
            if (v.isSelected()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Selection is exclusive: only the clicked child ends selected, and the callback gets
            // its child index, for example 1 for the second tab.
            for (int i = 0; i < getChildCount(); i++) {
                boolean select = getChildAt(i) == v;
                getChildAt(i).setSelected(select);
                if (select && itemClickCallback != null) {
                    itemClickCallback.accept(i);
                }
            }
            // The backdrop is painted by this parent's dispatchDraw, so the parent must redraw for
            // it to follow the new selection.
            postInvalidate();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return image;
    }

    /** Draws the tab-shaped white background behind the selected child. */
    @Override
    public void dispatchDraw(Canvas canvas) {
        // Assumes equal-width tabs, matching the weights set in addTab. A 720 px bar with two tabs
        // gives 360 px each.
        int itemWidth = getWidth() / getChildCount();

        int touchSlop = DensityUtils.dpToPx(10);
        int radius = DensityUtils.dpToPx(16);

        indicatorPaint.setStyle(Paint.Style.FILL);
        for(int i = 0 ; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                indicatorPaint.setColor(0xffffffff);
                indicatorRect.set(i * itemWidth, 0, (i + 1) * itemWidth, getHeight());

                float left = indicatorRect.left;
                float right = indicatorRect.right;
                float top = indicatorRect.top;
                float bottom = indicatorRect.bottom;

                // Inner edges are pulled in by 10 dp so that the flared curves below can spread
                // back into the neighbouring tab. Outer edges stay flush with the view.
                if (i > 0) left += touchSlop;
                if (i < getChildCount() - 1) right -= touchSlop;

                indicatorPath.reset();
                indicatorPath.moveTo((left + right) / 2, top);
                if (i > 0) {
                    indicatorPath.lineTo(left + radius, top);
                    // For a tab with a left neighbour, the top-left edge sweeps down and outward
                    // to two slops left of the inset edge at the bottom-padding line. This gives
                    // the edge a flared, tab-like flank instead of a square corner.
                    indicatorPath.cubicTo(left - touchSlop, top, left - touchSlop, bottom - getPaddingBottom(), left - touchSlop * 2, bottom - getPaddingBottom());
                    indicatorPath.lineTo(left, bottom);
                    indicatorPath.lineTo(right, bottom);
                } else {
                    indicatorPath.lineTo(left + radius, top);
                    // The first tab has no left neighbour, so its top-left corner is a plain 16 dp
                    // quadratic rounding.
                    indicatorPath.quadTo(left, top, left, top + radius);
                    indicatorPath.lineTo(left, bottom);
                    indicatorPath.lineTo(right, bottom);
                }
                if (i < getChildCount() - 1) {
                    // This mirrors the left flank: the path flares out two slops to the right at
                    // the bottom-padding line and curves back up to the top edge.
                    indicatorPath.lineTo(right + touchSlop * 2, bottom - getPaddingBottom());
                    indicatorPath.cubicTo(right + touchSlop, bottom - getPaddingBottom(), right + touchSlop, top, right - radius, top);
                } else {
                    indicatorPath.lineTo(right, top + radius);
                    indicatorPath.quadTo(right, top, right - radius, top);
                }
                indicatorPath.close();
                canvas.drawPath(indicatorPath, indicatorPaint);
            }
        }

        // The backdrop is drawn before the children so the tab images paint over it.
        super.dispatchDraw(canvas);
    }

    /**
     * Marks only child i as selected and calls the callback at once with i, so an initial index of
     * 1 shows the level pane immediately.
     */
    public void setItemClickCallback(Consumer<Integer> itemClickCallback, int i) {
        this.itemClickCallback = itemClickCallback;
        for (int j = 0; j < getChildCount(); j++) {
            getChildAt(j).setSelected(j == i);
        }
        itemClickCallback.accept(i);
    }


}
