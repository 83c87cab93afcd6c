/*
 * Draws a radar chart inside a ViewGroup whose first child is a RadarView and whose further
 * children are one TextView label per vertex. setData validates the data sets, hands them to
 * RadarView.setDataSets, which computes the vertex coordinates around the origin, and then
 * rebuilds the labels through setLabels. During measure, the group reads those vertices to size
 * itself and store each child's top-left corner in its LayoutParams, which onLayout then applies.
 * Selection is shared: RadarView holds the selected index, and touches, label clicks and
 * selectItem all update the labels' selected state through switchSelection.
 */
package com.vallenix.android.ui.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.vallenix.android.ui.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the RadarView at child index 0 and the labels after it, so that setLabels can remove
 * labels without touching the chart.
 */
public class RadarChartView extends ViewGroup {

    /**
     * Created once in the constructor and added as the first child; setLabels relies on it staying
     * at index 0.
     */
    public final RadarView radarView;
    /**
     * Holds the labels in vertex order, so the label at index i belongs to vertex i of
     * radarView.getVertices().
     */
    public final List<TextView> labelViews = new ArrayList<>();
    /**
     * Receives the previous and next index for touch and label-click selections; selectItem does
     * not call it.
     */
    public OnRadarSelectListener radarSelectListener;
    public TextStateListener itemStateListener;
    /**
     * Label text size in px; 0 (the default when the attribute is absent) leaves the TextView's
     * own size.
     */
    public int labelTextSize;
    public int labelTextColor;
    public boolean labelBold;

    public RadarChartView(Context context) {
        this(context, null);
    }

    public RadarChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Missing attributes fall back to the field values, which are still 0/false at this point.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RadarChartView);
        labelTextSize = ta.getDimensionPixelSize(R.styleable.RadarChartView_textSize, labelTextSize);
        labelTextColor = ta.getColor(R.styleable.RadarChartView_textColor, labelTextColor);
        labelBold = ta.getBoolean(R.styleable.RadarChartView_textBold, labelBold);
        ta.recycle();
        // Receives the same attribute set, so the radar geometry and colors come from the same XML
        // element as the label style.
        radarView = new RadarView(context, attrs);
        // Touches and label clicks both arrive here: the external listener runs first, then the
        // labels are restyled.
        radarView.setSelectListener((prev, next) -> {
            if (radarSelectListener != null) {
                radarSelectListener.onSelect(prev, next);
            }
            switchSelection(prev, next);
        });
        // Added without LayoutParams, so it gets WRAP_CONTENT params from
        // generateDefaultLayoutParams.
        addView(radarView);
    }

    //region override
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Copies only width and height; margins and the position fields of the source are not
        // carried over.
        return new LayoutParams(p.width, p.height);
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Makes the casts to LayoutParams in onLayout and onMeasure hold for every child.
        return p instanceof LayoutParams;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions come only from posX/posY, which onMeasure computes; the l, t, r, b arguments
        // are not used.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.layout(
                    LayoutParams.getPosX(lp),
                    LayoutParams.getPosY(lp),
                    LayoutParams.getPosX(lp) + child.getMeasuredWidth(),
                    LayoutParams.getPosY(lp) + child.getMeasuredHeight());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Its result is overwritten by setMeasuredDimension below; the size depends only on the
        // vertices and the label sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Label sizes must be known before the extents and offsets below can be computed.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        final int labelsCount = labelViews.size();
        // Coordinates are relative to the chart center, with y growing downward; this is null
        // until setData has run, which is harmless because there are no labels then.
        List<Pair<Float, Float>> labelCoordinates = radarView.getVertices();

        float maxLeft = 0;
        float maxRight = 0;
        float maxTop = 0;
        float maxBottom = 0;
        // Each label is assumed to extend a full width and height beyond its vertex on both sides;
        // this bounds every placement case below, including the centered ones.
        for (int i = 0; i < labelViews.size(); i++) {
            TextView view = labelViews.get(i);
            float labelX = labelCoordinates.get(i).first;
            float labelY = labelCoordinates.get(i).second;

            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();

            maxLeft = Math.min(maxLeft, labelX - width - lp.rightMargin);
            maxTop = Math.min(maxTop, labelY - height - lp.bottomMargin);
            maxRight = Math.max(maxRight, labelX + width + lp.leftMargin);
            maxBottom = Math.max(maxBottom, labelY + height + lp.topMargin);
        }

        // The group is symmetric around the chart center: twice the largest reach on either side.
        // Example: radius 100, four vertices, 40x20 labels, no margins give reach 140 horizontally
        // and 120 vertically, so 280x240.
        int extendRight = (int) Math.ceil(Math.max(Math.abs(maxLeft), Math.abs(maxRight)) * 2);
        int extendBottom = (int) Math.ceil(Math.max(Math.abs(maxTop), Math.abs(maxBottom)) * 2);
        // The incoming measure specs are ignored; the size is dictated by the content.
        setMeasuredDimension(extendRight, extendBottom);

        LayoutParams lp = (LayoutParams) radarView.getLayoutParams();
        // Centers the radar: with the 280x240 example, the RadarView is placed at (40, 20).
        LayoutParams.setPosX(lp, extendRight / 2 - radarView.getRadius());
        LayoutParams.setPosY(lp, extendBottom / 2 - radarView.getRadius());

        // Position labels around the radar
        for (int i = 0; i < labelsCount; i++) {
            TextView view = labelViews.get(i);
            LayoutParams labelLp = (LayoutParams) view.getLayoutParams();

            float cx = labelCoordinates.get(i).first;
            float cy = labelCoordinates.get(i).second;
            float viewWidth = view.getMeasuredWidth();
            float viewHeight = view.getMeasuredHeight();
            float offsetX = 0;
            float offsetY = 0;

            // Vertices on the extreme edges of the chart's bounds get a centered label; 0.01
            // absorbs float rounding from cos/sin. For three vertices at radius 100 the bounds are
            // top -100 and bottom 50, so vertex 0 goes above and the other two go below.
            if (Math.abs(cy - radarView.getBounds().top) < 0.01f) {
                // top line
                offsetX = cx - viewWidth / 2;
                offsetY = cy - (viewHeight + labelLp.bottomMargin);
            } else if (Math.abs(cy - radarView.getBounds().bottom) < 0.01f) {
                // bottom line
                offsetX = cx - viewWidth / 2;
                offsetY = cy + labelLp.topMargin;
            } else if (Math.abs(cx - radarView.getBounds().right) < 0.01f) {
                // right line
                offsetX = cx + labelLp.leftMargin;
                offsetY = cy - viewHeight / 2;
            } else if (Math.abs(cx - radarView.getBounds().left) < 0.01f) {
                // left line
                offsetX = cx - (viewWidth + labelLp.rightMargin);
                offsetY = cy - viewHeight / 2;
            } else {
                // Other vertices are placed by quadrant, with the label pushed diagonally outward
                // by the matching per-corner offset from its LayoutParams.
                if (cx > 0 && cy < 0) {
                    // up right
                    offsetX = cx + labelLp.topRightOffset;
                    offsetY = cy - viewHeight - labelLp.topRightOffset;
                } else if (cx > 0 && cy > 0) {
                    // down right
                    offsetX = cx + labelLp.bottomRightOffset;
                    offsetY = cy + labelLp.bottomRightOffset;
                } else if (cx < 0 && cy > 0) {
                    // down left
                    offsetX = cx - viewWidth - labelLp.bottomLeftOffset;
                    offsetY = cy + labelLp.bottomLeftOffset;
                } else if (cx < 0 && cy < 0) {
                    // up left
                    offsetX = cx - viewWidth - labelLp.topLeftOffset;
                    offsetY = cy - viewHeight - labelLp.topLeftOffset;
                }
            }
            // Shifts from center-based coordinates to the group's top-left; in the four-point
            // example the top label at offset (-20, -120) lands at (120, 0).
            LayoutParams.setPosX(labelLp, Math.round(offsetX + extendRight / 2f));
            LayoutParams.setPosY(labelLp, Math.round(offsetY + extendBottom / 2f));
        }
    }
    //endregion

    /**
     * 设置标签文字内容和样式
     */
    public final void setLabels(List<String> labels) {
        // Removes every child after index 0, which is the RadarView.
        removeViews(1, getChildCount() - 1);
        labelViews.clear();
        for (int i = 0; i < labels.size(); i++) {
            TextView textView = new TextView(getContext());
            // Zero values mean "not configured", so a transparent color (0) cannot be applied
            // through labelTextColor.
            if (labelTextSize != 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
            }
            if (labelTextColor != 0) {
                textView.setTextColor(labelTextColor);
            }
            if (labelBold) {
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }
            textView.setText(labels.get(i));
            textView.setTag(i);
            // The tag carries the label's index, which is also the vertex index passed to the
            // selection calls.
            textView.setOnClickListener((v) -> {
                if (((int) v.getTag()) != radarView.getSelectedIndex()) {
                    // Goes through RadarView's listener set in the constructor, so the external
                    // listener and switchSelection both run before the index actually changes.
                    radarView.getSelectListener().onSelect(radarView.getSelectedIndex(), (int) v.getTag());
                    radarView.selectItem((int) v.getTag());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            labelViews.add(textView);
            addView(textView);
        }

        // Restyles the new labels against the current RadarView selection before selectItem(0)
        // resets it.
        if (itemStateListener != null) {
            for (int i = 0; i < labelViews.size(); i++) {
                itemStateListener.onLabelStateChanged(labelViews.get(i), i == radarView.getSelectedIndex());
            }
        }
        // Throws IndexOutOfBoundsException when labels is empty, because switchSelection reads
        // label 0.
        selectItem(0);
    }

    /**
     * 设置雷达点数据集
     * 每一个数据集点数量应与 {@code titles} 数量一致
     */
    public RadarChartView setData(List<String> titles, List<RadarDataSet> dataSets) {
        // Each data set must provide one percent per title; an empty dataSets list passes this
        // check but fails in setDataSets.
        for (RadarDataSet set : dataSets) {
            if (set.percents.size() != titles.size()) {
                throw new IllegalArgumentException("Percents size mast equals to titles size.");
            }
        }
        // Must run before setLabels: it resets the selected index to 0 and computes the vertices
        // that measuring the new labels depends on.
        radarView.setDataSets(dataSets);
        setLabels(titles);
        return this;
    }

    /**
     * 点击雷达点或文字时的回调
     */
    public RadarChartView setOnRadarSelectListener(OnRadarSelectListener listener) {
        this.radarSelectListener = listener;
        return this;
    }

    /**
     * 程序设置选中项
     *
     * @param which 选中项下标
     */
    public RadarChartView selectItem(int which) {
        // Restyles the labels from the current index to which; the RadarView then redraws only if
        // the index changed.
        switchSelection(radarView.getSelected(), which);
        radarView.selectItem(which);
        return this;
    }

    /**
     * 设置雷达图标签状态监听
     */
    public RadarChartView setItemStateListener(TextStateListener itemStateListener) {
        this.itemStateListener = itemStateListener;
        // Applied at once to the existing labels, so this must not be given null while labels
        // exist.
        for (int i = 0; i < labelViews.size(); i++) {
            itemStateListener.onLabelStateChanged(labelViews.get(i), i == radarView.getSelectedIndex());
        }
        return this;
    }

    /**
     * 不同状态下雷达图文字设置
     */
    public interface TextStateListener {
        /**
         * @param labelText 文字标签
         * @param selected  是否为选中状态
         */
        void onLabelStateChanged(TextView labelText, boolean selected);
    }

    /**
     * 选中某项雷达图项或标签
     */
    public interface OnRadarSelectListener {
        /**
         * 选中某项雷达图项或标签
         *
         * @param prev 上一项下标
         */
        void onSelect(int prev, int next);
    }

    /**
     * Both indexes must be valid label indexes. Deselecting before selecting leaves the label
     * selected when prev equals next, as in the selectItem(0) call from setLabels.
     */
    public final void switchSelection(int prev, int next) {
        TextView prevTextView = labelViews.get(prev);
        TextView nextTextView = labelViews.get(next);
        prevTextView.setSelected(false);
        nextTextView.setSelected(true);
        if (itemStateListener != null) {
            itemStateListener.onLabelStateChanged(prevTextView, false);
            itemStateListener.onLabelStateChanged(nextTextView, true);
        }
    }

    /**
     * Adds an absolute position, set in onMeasure and read in onLayout, and four corner offsets
     * used only for labels placed diagonally; the constructors shown leave the offsets at 0.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {

        /**
         * View 横坐标
         */
        public int posX;
        /**
         * View 纵坐标
         */
        public int posY;
        /**
         * 左上角标签偏移
         */
        public int topLeftOffset;
        /**
         * 右上角标签偏移
         */
        public int topRightOffset;
        /**
         * 右下角标签偏移
         */
        public int bottomRightOffset;
        /**
         * 左下角标签偏移
         */
        public int bottomLeftOffset;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public static int getPosX(LayoutParams layoutParams) {
            return layoutParams.posX;
        }

        public static int getPosY(LayoutParams layoutParams) {
            return layoutParams.posY;
        }

        /**
         * Returns the value it stored, so the call can be used inline.
         */
        public static int setPosX(LayoutParams layoutParams, int posX) {
            layoutParams.posX = posX;
            return posX;
        }

        public static int setPosY(LayoutParams layoutParams, int posY) {
            layoutParams.posY = posY;
            return posY;
        }
    }

    /**
     * Describes one polygon: each percent scales the matching vertex, so 1.0 reaches the outer
     * ring and 0.5 reaches halfway.
     */
    public static class RadarDataSet {

        /**
         * 点比例列表
         */
        public List<Float> percents;

        /**
         * 填充颜色
         */
        @ColorInt
        public int solidColor = unset;

        /**
         * 轮廓线条颜色
         */
        @ColorInt
        public int lineColor = unset;

        /**
         * 轮廓线条宽度
         */
        public int strokeWidth = unset;

        /**
         * 轮廓点选中图标 ID
         */
        @DrawableRes
        public int iconRes = unset;

        /**
         * Sentinel that fillUnset replaces with the view's defaults; since -1 is also opaque white
         * as an ARGB int, that color cannot be given explicitly.
         */
        public static int unset = -1;

        /**
         * An iconRes equal to this suppresses the selection icon in onDraw.
         */
        public static int noIcon = 0;

        /**
         * Called on every draw, but after the first call the sentinel fields are filled, so later
         * calls change nothing.
         */
        public static void fillDefaults(RadarDataSet dataSet, int defSolidColor, int defLineStroke, int defLineColor, int defSelectIcon) {
            dataSet.fillUnset(defSolidColor, defLineStroke, defLineColor, defSelectIcon);
        }

        /**
         * 相应的线条均回落于主题同类型数据
         *
         * @param percents    点比例列表
         * @param solidColor  填充颜色、透明
         * @param lineColor   轮廓线条颜色
         * @param strokeWidth 轮廓线条宽度
         * @param iconRes     轮廓点选中图标 ID, 0 表示不显示
         */
        public RadarDataSet(List<Float> percents, @ColorInt int solidColor,
                @ColorInt int lineColor, int strokeWidth, @DrawableRes int iconRes) {
            this.percents = percents;
            this.solidColor = solidColor;
            this.lineColor = lineColor;
            this.strokeWidth = strokeWidth;
            this.iconRes = iconRes;
        }

        /**
         * Overwrites only the fields still equal to unset and mutates this data set permanently.
         */
        public final void fillUnset(@ColorInt int solidColor, int strokeWidth,
                @ColorInt int lineColor, @DrawableRes int selectedIconRes) {
            if (this.solidColor == unset) {
                this.solidColor = solidColor;
            }
            if (this.strokeWidth == unset) {
                this.strokeWidth = strokeWidth;
            }
            if (this.lineColor == unset) {
                this.lineColor = lineColor;
            }
            if (this.iconRes == unset) {
                this.iconRes = selectedIconRes;
            }
        }
    }

    /**
     * Draws into a 2 * radius square with the origin moved to its center; vertex coordinates,
     * bounds and touch math all use that center.
     */
    public static class RadarView extends View {
        public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG |
                Paint.DITHER_FLAG);
        /**
         * Drawn in list order, so later sets paint over earlier ones.
         */
        public List<RadarDataSet> dataSets = new ArrayList<>();
        public final RectF bounds = new RectF();
        public int selectedIndex = 0;
        public OnRadarSelectListener onSelectListener;
        /**
         * Scratch list reused by drawRing for each ring to hold one equal scale per vertex.
         */
        public final List<Float> scales = new ArrayList<>();
        public int pointCount;
        /**
         * Replaced by a new list on every setDataSets; RadarChartView reads this same list while
         * measuring.
         */
        public List<Pair<Float, Float>> vertices;

        /**
         * [*]半径(单位 px)
         */
        public int radius;
        /**
         * [*]底部轮廓圆环数量
         */
        public int roundCount;
        /**
         * [*]圆环固体颜色
         */
        public int bgSolidColor;
        /**
         * [*]线条颜色
         */
        public int bgLineColor;
        /**
         * [*]圆环线条宽度(单位 px)
         */
        public int bgLineStroke;
        /**
         * [*]中心放射线条线条宽度（单位：px）
         */
        public int radiationStroke;
        /**
         * [*]中心圆点大小(单位 px)
         */
        public int centerPointWidth;

        /**
         * 线条默认颜色
         */
        public int defaultLineColor;

        /**
         * 填充默认颜色
         */
        public int defaultSolidColor;

        /**
         * [*]圆环线条宽度
         */
        public int defaultLineStroke;
        /**
         * [*]选中图标
         */
        public int defaultSelectIcon;

        public RadarView(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        @SuppressLint("CustomViewStyleable")
        public RadarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RadarChartView);
            // Defaults are the field values, which are still 0 here, so any missing attribute
            // yields 0.
            this.radius = ta.getDimensionPixelSize(R.styleable.RadarChartView_radarRadius, radius);
            this.roundCount = ta.getInteger(R.styleable.RadarChartView_radarBgRoundCount, roundCount);
            this.bgSolidColor = ta.getColor(R.styleable.RadarChartView_radarBgSolidColor, bgSolidColor);
            this.bgLineColor = ta.getColor(R.styleable.RadarChartView_radarBgLineColor, bgLineColor);
            this.bgLineStroke = ta.getDimensionPixelSize(R.styleable.RadarChartView_radarBgLineStroke, bgLineStroke);
            this.radiationStroke = ta.getDimensionPixelSize(R.styleable.RadarChartView_radarBgRadiationStroke, radiationStroke);
            this.centerPointWidth = ta.getDimensionPixelSize(R.styleable.RadarChartView_radarBgCenterPointWidth, centerPointWidth);

            this.defaultSolidColor = ta.getColor(R.styleable.RadarChartView_radarDefaultSolidColor, defaultSolidColor);
            this.defaultLineColor = ta.getColor(R.styleable.RadarChartView_radarDefaultLineColor, defaultLineColor);
            // Reads the same attribute as bgLineStroke, so the default data-set stroke always
            // equals the ring stroke.
            this.defaultLineStroke = ta.getDimensionPixelSize(R.styleable.RadarChartView_radarBgLineStroke, defaultLineStroke);
            this.defaultSelectIcon = ta.getResourceId(R.styleable.RadarChartView_radarDefaultSelectIcon, defaultSelectIcon);

            ta.recycle();
            initPaints();
        }

        //region override

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // A polygon needs at least three vertices; this also skips drawing before any data is
            // set, when pointCount is 0.
            if (pointCount < 3) {
                return;
            }
            // Moves the origin to the view center so the center-based vertices can be drawn
            // directly.
            canvas.translate(radius, radius);
            // Fill background
            fillPaint.setColor(bgSolidColor);
            drawRing(canvas, 1f, fillPaint);

            // Draw center point
            if (centerPointWidth > 0) {
                fillPaint.setColor(bgLineColor);
                canvas.drawCircle(0, 0, centerPointWidth / 2f, fillPaint);
            }

            // Draw round
            strokePaint.setColor(bgLineColor);
            strokePaint.setStrokeWidth(bgLineStroke);
            // Draws evenly spaced rings: with roundCount 4 the scales are 0.25, 0.5, 0.75 and 1;
            // with 0 none are drawn.
            for (int i = 1; i <= this.roundCount; i++) {
                drawRing(canvas, (float) i / this.roundCount, strokePaint);
            }

            // Draw center radiation
            if (radiationStroke > 0) {
                strokePaint.setColor(bgLineColor);
                strokePaint.setStrokeWidth(radiationStroke);
                for (int i = 0; i < pointCount; i++) {
                    canvas.drawLine(0, 0,
                            vertices.get(i).first, vertices.get(i).second,
                            strokePaint);
                }
            }

            // Draw data set
            for (RadarDataSet dataSet : dataSets) {
                // Resolves unset styling lazily here, because the defaults live on this view
                // rather than on the data set.
                RadarDataSet.fillDefaults(dataSet, defaultSolidColor, defaultLineStroke, defaultLineColor, defaultSelectIcon);
                fillPaint.setColor(dataSet.solidColor);
                drawPolygon(canvas, dataSet.percents, fillPaint);
                strokePaint.setStrokeWidth(dataSet.strokeWidth);
                strokePaint.setColor(dataSet.lineColor);
                drawPolygon(canvas, dataSet.percents, strokePaint);
                // The icon sits on this set's point for the selected vertex, so it moves along the
                // axis with the percent.
                if (dataSet.iconRes != RadarDataSet.noIcon) {
                    Pair<Float, Float> vertex = vertices.get(selectedIndex);
                    float scale = dataSet.percents.get(selectedIndex);
                    Drawable drawable = getResources().getDrawable(dataSet.iconRes);
                    // The resource must decode to a BitmapDrawable; any other drawable type makes
                    // this cast throw.
                    Bitmap icon = ((BitmapDrawable) drawable).getBitmap();
                    canvas.drawBitmap(icon,
                            vertex.first * scale - icon.getWidth() / 2f,
                            vertex.second * scale - icon.getHeight() / 2f,
                            iconPaint);
                }
            }
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Size depends only on radius; the parent's specs are ignored.
            setMeasuredDimension(radius * 2, radius * 2);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Angle from the center in degrees; because y grows downward, angles increase
            // clockwise on screen.
            double degrees = Math.toDegrees(
                    Math.atan2(event.getY() - radius, event.getX() - radius));
            // Rotates so the top vertex is 0° and normalizes to [0, 360). Example: a touch right
            // of center has atan2 0°, giving (0 + 90 + 360) % 360 = 90.
            double indexRatio = (degrees - (-90.0) + 360.0) % 360.0;
            // Rounds to the nearest vertex: with four points, 90 / 90 gives index 1, the right
            // vertex.
            int which = (int) Math.round(indexRatio / (360.0f / pointCount));
            // Angles close to a full turn round up to pointCount; with four points, 350 / 90
            // rounds to 4, which wraps back to the top vertex 0.
            if (which == pointCount) {
                which = 0;
            }
            // Every touch event, including moves, can change the selection; the listener sees the
            // old index as prev because it runs before the update.
            if (which != selectedIndex) {
                if (onSelectListener != null) {
                    onSelectListener.onSelect(selectedIndex, which);
                }
                selectedIndex = which;
                invalidate();
            }
            return true;
        }
        //endregion

        //region private functions
        public final void drawRing(Canvas c, float r, Paint p) {
            // Fills one equal scale per vertex, so drawPolygon draws the outline shrunk uniformly
            // to r.
            scales.clear();
            for (int i = 0; i < pointCount; i++) {
                scales.add(r);
            }
            drawPolygon(c, scales, p);
        }

        /**
         * size needs at least as many entries as there are vertices; entry i scales vertex i
         * toward the center.
         */
        public final void drawPolygon(Canvas c, List<Float> size, Paint p) {
            Path path = new Path();
            path.moveTo(vertices.get(0).first * size.get(0), vertices.get(0).second * size.get(0));
            for (int i = 1; i < vertices.size(); i++) {
                path.lineTo(
                        vertices.get(i).first * size.get(i),
                        vertices.get(i).second * size.get(i));
            }
            path.close();
            c.drawPath(path, p);
        }

        public final int readSelected() {
            return selectedIndex;
        }

        public final void initPaints() {
            fillPaint.setStyle(Paint.Style.FILL);
            strokePaint.setStyle(Paint.Style.STROKE);
        }

        /**
         * Angle in degrees, and positive angles turn clockwise because the y axis points down.
         * Example: radius 100 at -90° gives about (0, -100), the top of the chart.
         */
        public static Pair<Float, Float> polarToCartesian(float radius, float angle) {
            return new Pair<>(
                    (float) Math.cos(Math.toRadians(angle)) * radius,
                    (float) Math.sin(Math.toRadians(angle)) * radius
            );
        }
        //endregion

        //region internal
        public void setDataSets(List<RadarDataSet> dataSets) {
            // Resetting to 0 keeps the index valid when the new data has fewer points.
            selectedIndex = 0;
            this.dataSets = dataSets;
            vertices = new ArrayList<>();
            bounds.setEmpty();
            // The vertex count comes from the first set only; a list without sets throws here.
            pointCount = dataSets.get(0).percents.size();
            float segmentDegree = 360f / pointCount;
            float startDegree = -90;
            for (int i = 0; i < pointCount; i++) {
                // Vertices start at the top (-90°) and advance clockwise by 360 / pointCount; with
                // three points that is -90°, 30° and 150°.
                Pair<Float, Float> coordinate = polarToCartesian(radius, i * segmentDegree + startDegree);
                // bounds grows over the vertices of this data, starting from the empty rect at
                // the origin.
                bounds.left = Math.min(bounds.left, coordinate.first);
                bounds.top = Math.min(bounds.top, coordinate.second);
                bounds.right = Math.max(bounds.right, coordinate.first);
                bounds.bottom = Math.max(bounds.bottom, coordinate.second);
                vertices.add(coordinate);
            }
        }

        public void selectItem(int which) {
            updateSelected(which);
        }

        public void setSelectListener(OnRadarSelectListener listener) {
            this.onSelectListener = listener;
        }

        public OnRadarSelectListener getSelectListener() {
            return this.onSelectListener;
        }

        public int getSelectedIndex() {
            return readSelected();
        }

        public int getSelected() {
            return selectedIndex;
        }

        /**
         * Only invalidates and never calls the select listener; callers that need the labels
         * updated go through switchSelection themselves.
         */
        public final void updateSelected(int which) {
            if (selectedIndex != which) {
                selectedIndex = which;
                invalidate();
            }
        }

        public List<Pair<Float, Float>> getVertices() {
            return vertices;
        }

        public int getRadius() {
            return radius;
        }

        public RectF getBounds() {
            return bounds;
        }
        //endregion
    }
}
