/*
 * Gives a button a background drawable with rounded corners, an optional border, a solid fill or
 * two-color gradient, and an optional shadow, all set from XML attributes or later through chained
 * with* calls. Construction reads the attributes, builds one ShadowDrawable from them and installs
 * it as the background. Each with* method stores the value in its field, pushes it into that same
 * drawable and schedules a redraw, returning the button so calls can be chained.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.vallenix.android.app.ui.R;

import unnamed.ShadowDrawable;

public class RoundCornerButton extends AppCompatButton {
    public int radius;
    public int backgroundColor;

    public int startColor;
    public int endColor;
    public int angle;
    public int borderColor;
    public int borderWidth;

    public float shadowBlurRadius;
    public float shadowSpreadRadius;
    public float shadowDx;
    public float shadowDy;
    public int shadowColor;

    public ShadowDrawable backgroundDrawable;

    /**
     * Both shorter constructors end in the three-argument one with defStyleAttr 0.
     */
    public RoundCornerButton(Context context) {
        this(context, null);
    }

    public RoundCornerButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs, defStyleAttr);
        // A color of 0 counts as unset, so a gradient is built only when both end colors are
        // nonzero; otherwise the solid fill color is used.
        if (startColor == 0 || endColor == 0) {
            backgroundDrawable = new ShadowDrawable(backgroundColor, borderColor,
                    borderWidth, radius);
        } else {
            backgroundDrawable = new ShadowDrawable(startColor, endColor, angle,
                    borderColor, borderWidth, radius);
        }
        // A shadow is applied only when it has a positive blur or spread; offsets and color alone
        // do nothing here.
        if (shadowBlurRadius > 0.0f || shadowSpreadRadius > 0.0f) {
            backgroundDrawable.setShadow(shadowBlurRadius, shadowSpreadRadius, shadowDx, shadowDy, shadowColor);
        }
        setBackground(backgroundDrawable);
    }

    /**
     * Every value defaults to 0; radius and border width are truncated from float pixels to int.
     */
    public final void readAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.RoundCornerButton, defStyleAttr, 0);
        radius = (int) a.getDimension(R.styleable.RoundCornerButton_RoundCornerButton_radius, 0f);
        backgroundColor = a.getColor(R.styleable.RoundCornerButton_RoundCornerButton_backgroundColor,
                0);
        borderColor = a.getColor(R.styleable.RoundCornerButton_RoundCornerButton_borderColor, 0);
        borderWidth = (int) a.getDimension(R.styleable.RoundCornerButton_RoundCornerButton_borderWidth, 0f);

        startColor = a.getColor(R.styleable.RoundCornerButton_RoundCornerButton_startColor, 0);
        endColor = a.getColor(R.styleable.RoundCornerButton_RoundCornerButton_endColor, 0);
        angle = a.getInteger(R.styleable.RoundCornerButton_RoundCornerButton_angle, 0);

        shadowBlurRadius = a.getDimension(R.styleable.RoundCornerButton_RoundCornerButton_shadowBlurRadius, 0.0f);
        shadowSpreadRadius = a.getDimension(R.styleable.RoundCornerButton_RoundCornerButton_shadowSpreadRadius, 0.0f);
        shadowDx = a.getDimension(R.styleable.RoundCornerButton_RoundCornerButton_shadowDx, 0.0f);
        shadowDy = a.getDimension(R.styleable.RoundCornerButton_RoundCornerButton_shadowDy, 0.0f);
        shadowColor = a.getColor(R.styleable.RoundCornerButton_RoundCornerButton_shadowColor, 0);
        a.recycle();
    }

    /**
     * The fields mirror the drawable for reading only; after construction the drawable changes
     * through these setters, and postInvalidate lets them be called from any thread.
     */
    public RoundCornerButton withBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        backgroundDrawable.setFillColor(backgroundColor);
        postInvalidate();
        return this;
    }

    /**
     * Passes the three gradient values straight to the existing drawable rather than building a
     * new one.
     */
    public RoundCornerButton withGradient(int startColor, int endColor, int angle) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.angle = angle;
        backgroundDrawable.setGradient(startColor, endColor, angle);
        postInvalidate();
        return this;
    }

    public RoundCornerButton withBorderColor(int borderColor) {
        this.borderColor = borderColor;
        backgroundDrawable.setStrokeColor(borderColor);
        postInvalidate();
        return this;
    }

    public RoundCornerButton withBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        backgroundDrawable.setStrokeWidth(borderWidth);
        postInvalidate();
        return this;
    }

    public RoundCornerButton withRadius(int radius) {
        this.radius = radius;
        backgroundDrawable.setCornerRadius(radius);
        postInvalidate();
        return this;
    }

    /**
     * All five shadow values are replaced together; unlike construction, this always calls
     * setShadow, even with zero blur and spread.
     */
    public RoundCornerButton withShadow(float shadowBlurRadius, float shadowSpreadRadius,
                                        float shadowDx, float shadowDy,
                                        int shadowColor) {
        this.shadowBlurRadius = shadowBlurRadius;
        this.shadowSpreadRadius = shadowSpreadRadius;
        this.shadowDx = shadowDx;
        this.shadowDy = shadowDy;
        this.shadowColor = shadowColor;
        backgroundDrawable.setShadow(shadowBlurRadius, shadowSpreadRadius, shadowDx, shadowDy, shadowColor);
        postInvalidate();
        return this;
    }
}
