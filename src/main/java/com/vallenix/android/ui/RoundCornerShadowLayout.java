/*
 * Wraps child views in a FrameLayout that paints its own rounded, bordered, optionally gradient
 * background with a shadow, plus an optional extra drawable behind it. The constructor reads XML
 * attributes into the public fields and then builds the drawables from them, so readAttributes
 * must run before initDrawables. Each setter updates both the field and the ShadowDrawable, then
 * schedules a redraw. At draw time both drawables are sized to reach past the view's measured
 * bounds. Attaching to a window turns off the parent's clipping so that overflow stays visible.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.vallenix.android.app.ui.R;

import unnamed.ShadowDrawable;

/**
 * 文 件 名: RoundCornerShadowLayout
 * 功    能: 为布局添加背景和阴影
 */
public class RoundCornerShadowLayout extends FrameLayout {

    /**
     * Corner radius in pixels, read as a dimension and passed to the ShadowDrawable.
     */
    public int radius;
    public int bgColor;
    public int borderColor;
    public int borderWidth;
    /**
     * Gradient colors and angle; the gradient is used only when both colors are non-transparent
     * when initDrawables runs.
     */
    public int startColor;
    public int endColor;
    public int angle;
    public int shadowColor;
    /**
     * Shadow geometry in pixels; spread, blur and the offset on each axis together decide how far
     * the background drawable reaches outside the view.
     */
    public float shadowBlurRadius;
    public float shadowSpreadRadius;
    public float shadowDx;
    public float shadowDy;
    @DrawableRes
    public int shadowBgRes;
    /**
     * Distances by which shadowBgDrawable extends beyond the left, top, right and bottom edges of
     * the view.
     */
    public int shadowBgLimitLeft;
    public int shadowBgLimitTop;
    public int shadowBgLimitRight;
    public int shadowBgLimitBottom;

    /**
     * Created in initDrawables during construction; every setter calls into it, so it is non-null
     * once the constructor returns.
     */
    public ShadowDrawable backgroundDrawable;
    public Drawable shadowBgDrawable;

    public RoundCornerShadowLayout(@NonNull Context context) {
        this(context, null);
    }

    public RoundCornerShadowLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerShadowLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A ViewGroup with no background skips its own drawing, so a transparent color is set to
        // make draw() run and paint the drawables.
        if (getBackground() == null) {
            setBackgroundColor(Color.TRANSPARENT);
        }
        readAttributes(context, attrs);
        initDrawables();
    }

    /*
     * 一般属性配置
     */
    public RoundCornerShadowLayout setBgColor(int bgColor) {
        this.bgColor = bgColor;
        backgroundDrawable.setFillColor(bgColor);
        postInvalidate();
        return this;
    }

    public RoundCornerShadowLayout setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        backgroundDrawable.setStrokeColor(borderColor);
        postInvalidate();
        return this;
    }

    public RoundCornerShadowLayout setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        backgroundDrawable.setStrokeWidth(borderWidth);
        postInvalidate();
        return this;
    }

    public RoundCornerShadowLayout setRadius(int radius) {
        this.radius = radius;
        backgroundDrawable.setCornerRadius(radius);
        postInvalidate();
        return this;
    }

    /**
     * Stores the values as floats and hands them to the drawable at once, even when blur and
     * spread are zero, unlike initDrawables, which applies a shadow only when one of them is
     * positive.
     */
    public RoundCornerShadowLayout setShadow(int blurRadius, int spreadRadius, int dx, int dy, int shadowColor) {
        this.shadowBlurRadius = blurRadius;
        this.shadowSpreadRadius = spreadRadius;
        this.shadowDx = dx;
        this.shadowDy = dy;
        this.shadowColor = shadowColor;

        backgroundDrawable.setShadow(shadowBlurRadius, shadowSpreadRadius, shadowDx, shadowDy, shadowColor);

        postInvalidate();
        return this;
    }

    public RoundCornerShadowLayout setShadowWidth(int shadowWidth) {
        // Keeps the current spread, offsets and color but truncates them to int, so a shadowDx of
        // 2.0 stays 2 and only the blur changes.
        return setShadow(shadowWidth, (int) shadowSpreadRadius, (int) shadowDx, (int) shadowDy, shadowColor);
    }

    public RoundCornerShadowLayout setShadowColor(int shadowColor) {
        return setShadow((int) shadowBlurRadius, (int) shadowSpreadRadius, (int) shadowDx, (int) shadowDy, shadowColor);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Turning off clipChildren and clipToPadding on a ViewGroup parent lets this view's
        // drawables, which start at negative coordinates, show outside its bounds instead of being
        // cut off.
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = ((ViewGroup) getParent());
            parent.setClipChildren(false);
            parent.setClipToPadding(false);
        }
    }

    /**
     * 每次绘制时都重新设置 shadowDrawable 所绘制阴影的 Bounds 区域。
     */
    @Override
    public void draw(Canvas canvas) {

        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        // Drawn first so it sits under the rounded background; for example, a 100×60 view with all
        // limits at 10 gets bounds (-10, -10, 110, 70).
        if (shadowBgDrawable != null) {
            int l = -shadowBgLimitLeft;
            int t = -shadowBgLimitTop;
            int r = measuredWidth + shadowBgLimitRight;
            int b = measuredHeight + shadowBgLimitBottom;
            shadowBgDrawable.setBounds(l, t, r, b);
            shadowBgDrawable.draw(canvas);
        }

        // The same inset is applied on both sides of an axis. With spread 4, blur 8 and dx 2 the
        // inset is 14, so a 100-pixel-wide view gets horizontal bounds from -14 to 114.
        int shadowXInset = Math.round(shadowSpreadRadius + shadowBlurRadius + shadowDx);
        int shadowYInset = Math.round(shadowSpreadRadius + shadowBlurRadius + shadowDy);
        int l = -shadowXInset;
        int t = -shadowYInset;
        int r = measuredWidth + shadowXInset;
        int b = measuredHeight + shadowYInset;
        backgroundDrawable.setBounds(l, t, r, b);
        backgroundDrawable.draw(canvas);

        // Called last so FrameLayout's own background and the children paint on top of both
        // drawables.
        super.draw(canvas);
    }

    /**
     * 解析属性
     *
     * @param context 上下文
     * @param attrs   属性
     */
    public final void readAttributes(Context context, AttributeSet attrs) {

        // Attributes absent from attrs fall back to the defaults given below: zero sizes and
        // transparent colors.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerShadowLayout);

        radius = typedArray.getDimensionPixelSize(R.styleable.RoundCornerShadowLayout_radius, 0);
        bgColor = typedArray.getColor(R.styleable.RoundCornerShadowLayout_bgColor, Color.TRANSPARENT);

        borderColor = typedArray.getColor(R.styleable.RoundCornerShadowLayout_borderColor, Color.TRANSPARENT);
        borderWidth = typedArray.getDimensionPixelSize(R.styleable.RoundCornerShadowLayout_borderWidth, 0);

        startColor = typedArray.getColor(R.styleable.RoundCornerShadowLayout_startColor, Color.TRANSPARENT);
        endColor = typedArray.getColor(R.styleable.RoundCornerShadowLayout_endColor, Color.TRANSPARENT);
        angle = typedArray.getInteger(R.styleable.RoundCornerShadowLayout_angle, 0);

        shadowBlurRadius = typedArray.getDimensionPixelSize(R.styleable.RoundCornerShadowLayout_shadowBlurRadius, 0);
        shadowSpreadRadius = typedArray.getDimensionPixelSize(R.styleable.RoundCornerShadowLayout_shadowSpreadRadius, 0);
        shadowColor = typedArray.getColor(R.styleable.RoundCornerShadowLayout_shadowColor, Color.TRANSPARENT);
        shadowDx = typedArray.getDimensionPixelSize(R.styleable.RoundCornerShadowLayout_shadowDx, 0);
        shadowDy = typedArray.getDimensionPixelSize(R.styleable.RoundCornerShadowLayout_shadowDy, 0);

        shadowBgRes = typedArray.getResourceId(R.styleable.RoundCornerShadowLayout_shadowBgRes, 0);
        // Later checks override earlier ones, going from the all-sides limit to the vertical or
        // horizontal pairs to single sides. For example, shadowBgLimit 10 with shadowBgLimitTop 4
        // yields a top of 4 and 10 on the other three sides; sides never set stay 0.
        if (typedArray.hasValue(R.styleable.RoundCornerShadowLayout_shadowBgLimit)) {
            int l = typedArray.getDimensionPixelSize(R.styleable.RoundCornerShadowLayout_shadowBgLimit, 0);
            shadowBgLimitLeft = shadowBgLimitTop = shadowBgLimitRight = shadowBgLimitBottom = l;
        }
        if (typedArray.hasValue(R.styleable.RoundCornerShadowLayout_shadowBgLimitVertical)) {
            int l = typedArray.getDimensionPixelSize(R.styleable.RoundCornerShadowLayout_shadowBgLimitVertical, 0);
            shadowBgLimitTop = shadowBgLimitBottom = l;
        }
        if (typedArray.hasValue(R.styleable.RoundCornerShadowLayout_shadowBgLimitHorizontal)) {
            int l = typedArray.getDimensionPixelSize(R.styleable.RoundCornerShadowLayout_shadowBgLimitHorizontal, 0);
            shadowBgLimitLeft = shadowBgLimitRight = l;
        }
        if (typedArray.hasValue(R.styleable.RoundCornerShadowLayout_shadowBgLimitLeft)) {
            shadowBgLimitLeft = typedArray.getDimensionPixelSize(R.styleable.RoundCornerShadowLayout_shadowBgLimitLeft, 0);
        }
        if (typedArray.hasValue(R.styleable.RoundCornerShadowLayout_shadowBgLimitRight)) {
            shadowBgLimitRight = typedArray.getDimensionPixelSize(R.styleable.RoundCornerShadowLayout_shadowBgLimitRight, 0);
        }
        if (typedArray.hasValue(R.styleable.RoundCornerShadowLayout_shadowBgLimitTop)) {
            shadowBgLimitTop = typedArray.getDimensionPixelSize(R.styleable.RoundCornerShadowLayout_shadowBgLimitTop, 0);
        }
        if (typedArray.hasValue(R.styleable.RoundCornerShadowLayout_shadowBgLimitBottom)) {
            shadowBgLimitBottom = typedArray.getDimensionPixelSize(R.styleable.RoundCornerShadowLayout_shadowBgLimitBottom, 0);
        }

        // The TypedArray goes back to the pool here and must not be read afterwards.
        typedArray.recycle();
    }

    /**
     * 创建背景 drawable
     */
    public final void initDrawables() {
        // An existing drawable is kept, so a later call does not rebuild it from changed fields.
        if (backgroundDrawable == null) {
            // A gradient needs both end colors. If either one is transparent, the solid bgColor is
            // used instead; for example, a startColor set with endColor left at its default gives
            // a solid fill.
            if (startColor != Color.TRANSPARENT && endColor != Color.TRANSPARENT) {
                backgroundDrawable = new ShadowDrawable(startColor, endColor, angle, borderColor, borderWidth, radius);
            } else {
                backgroundDrawable = new ShadowDrawable(bgColor, borderColor, borderWidth, radius);
            }
            // A layout that sets only offsets or a color, with zero blur and spread, gets no
            // shadow configured here.
            if (shadowBlurRadius > 0 || shadowSpreadRadius > 0) {
                backgroundDrawable.setShadow(shadowBlurRadius, shadowSpreadRadius, shadowDx, shadowDy, shadowColor);
            }
        }
        // Loads the extra drawable only when a resource id is set, and drops an existing one when
        // the id is 0.
        if (shadowBgDrawable == null && shadowBgRes != 0) {
            shadowBgDrawable = ContextCompat.getDrawable(getContext(), shadowBgRes);
        } else if (shadowBgDrawable != null && shadowBgRes == 0) {
            shadowBgDrawable = null;
        }
    }

}
