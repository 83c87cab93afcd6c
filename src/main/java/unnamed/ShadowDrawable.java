/*
 * Draws a rounded rectangle inside its bounds in three passes: an optional shadow, an optional
 * stroke, then a solid or linear-gradient fill. Each pass insets the shared rect from the bounds
 * by the shadow size and offset. The stroke and fill passes also inset by the spacing and stroke
 * width. All passes reuse one Paint and each sets its style, color and shader again. Setters
 * return this for chaining but do not invalidate, so changes appear on the next draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShadowDrawable extends Drawable {

    public int fillColor;
    public int gradientStartColor;
    public int gradientEndColor;
    public int gradientAngle;
    public int strokeColor;
    public int strokeWidth;
    public float shadowSize;
    public float shadowSpacing;
    public float shadowDx;
    public float shadowDy;
    public int shadowColor;
    public int cornerRadius;
    public Paint paint;
    public final RectF rect = new RectF();

    /**
     * Transparent or not fully opaque colors go to ResourceUtils.withAlpha with their alpha times
     * 0.8, truncated (200 gives 160). Fully opaque colors are rebuilt from hex digits with alpha
     * 0x33.
     */
    public static int toTranslucentColor(int color) {
        if (color == Color.TRANSPARENT || Color.alpha(color) != 255) {
            return ResourceUtils.withAlpha(color, (int) (Color.alpha(color) * 0.8f));
        } else {
            String hexRed = Integer.toHexString(Color.red(color));
            String hexGreen = Integer.toHexString(Color.green(color));
            String hexBlue = Integer.toHexString(Color.blue(color));
            return Color.parseColor("#33" + padHex(hexRed) + padHex(hexGreen) + padHex(hexBlue));
        }
    }

    /**
     * Pads a one-digit hex component to two digits ("a" becomes "0a"), so the built string keeps
     * the #AARRGGBB layout.
     */
    public static String padHex(@NonNull String hex) {
        return (hex.length() == 1) ? ("0" + hex) : hex;
    }

    /**
     * Solid-fill constructor: the gradient colors stay 0, so drawFill uses fillColor.
     */
    public ShadowDrawable(
            int fillColor,
            int strokeColor,
            int strokeWidth,
            int cornerRadius
    ) {
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.cornerRadius = cornerRadius;
        initPaint();
    }

    public ShadowDrawable setFillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public ShadowDrawable(
            int gradientStartColor,
            int gradientEndColor,
            int gradientAngle,
            int strokeColor,
            int strokeWidth,
            int cornerRadius
    ) {
        setGradient(gradientStartColor, gradientEndColor, gradientAngle);
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.cornerRadius = cornerRadius;
        initPaint();
    }

    public ShadowDrawable setGradient(
            int gradientStartColor,
            int gradientEndColor,
            int gradientAngle
    ) {
        // Normalizes the angle into 0 to 359, for example -90 becomes 270. Setting a gradient also
        // zeroes fillColor.
        this.gradientAngle = gradientAngle % 360;
        if (this.gradientAngle < 0) {
            this.gradientAngle += 360;
        }
        this.gradientStartColor = gradientStartColor;
        this.gradientEndColor = gradientEndColor;
        this.fillColor = 0;
        return this;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The shadow is painted first, so the stroke and fill drawn afterwards sit on top of it.
        drawShadow(canvas);
        drawStroke(canvas);
        drawFill(canvas);
    }

    public final void drawFill(Canvas canvas) {
        Rect bounds = getBounds();
        // The fill sits inside the stroke. Example: size 4, spacing 2, stroke 2 and dx 1 inset
        // both the left and right edges by 9.
        float spacingX = shadowSize + shadowSpacing + strokeWidth + shadowDx;
        float spacingY = shadowSize + shadowSpacing + strokeWidth + shadowDy;
        rect.set(
                bounds.left + spacingX,
                bounds.top + spacingY,
                bounds.right - spacingX,
                bounds.bottom - spacingY
        );

        paint.setStyle(Paint.Style.FILL);
        // A gradient is used only when both colors are nonzero; otherwise the solid fillColor is
        // drawn.
        if (gradientStartColor != 0 && gradientEndColor != 0) {
            float width = rect.right - rect.left;
            float height = rect.bottom - rect.top;
            double diagonal = Math.sqrt(width * width + height * height);
            double diagonalAngle = Math.atan(width / height);
            double angle = Math.abs(90 - gradientAngle % 180);
            double angleRad = Math.toRadians(angle);
            // The length is half the rect's diagonal projected onto the gradient direction, so the
            // gradient spans the fill along that angle. Example: a 100 x 100 rect at angle 0 gives
            // cos(45°) × 141.4 / 2 = 50, so the gradient runs from 50 px right of centre (start
            // color) to 50 px left of it.
            double gradientLength = Math.cos(Math.abs(diagonalAngle - angleRad)) * diagonal / 2;
            float dx = (float) (Math.cos(Math.toRadians(gradientAngle)) * gradientLength);
            float dy = (float) (Math.sin(Math.toRadians(gradientAngle)) * gradientLength);
            float centerX = bounds.width() / 2.0f;
            float centerY = bounds.height() / 2.0f;
            paint.setShader(new LinearGradient(
                    centerX + dx,
                    centerY + dy,
                    centerX - dx,
                    centerY - dy,
                    gradientStartColor,
                    gradientEndColor,
                    Shader.TileMode.CLAMP
            ));
            // An opaque paint color lets the shader draw at full alpha, because the color's RGB is
            // not used while a shader is set.
            paint.setColor(Color.WHITE);
        } else {
            paint.setColor(fillColor);
            paint.setShader(null);
        }
        // The radius is reduced by the stroke width so the fill's corners follow the inside edge
        // of the stroke.
        canvas.drawRoundRect(
                rect,
                cornerRadius - strokeWidth,
                cornerRadius - strokeWidth,
                paint
        );
    }

    public final void drawShadow(Canvas canvas) {
        if (!(shadowSize > 0 || shadowSpacing > 0)) {
            return;
        }
        Rect bounds = getBounds();
        // The shadow rect uses only size and offset, not spacing or stroke width.
        float spacingX = shadowSize + shadowDx;
        float spacingY = shadowSize + shadowDy;
        rect.set(
                bounds.left + spacingX,
                bounds.top + spacingY,
                bounds.right - spacingX,
                bounds.bottom - spacingY
        );
        paint.setStyle(Paint.Style.FILL);
        // The transparent fill means only the shadow layer is visible. The shadow layer is cleared
        // afterwards, so the stroke and fill drawn later do not carry it.
        paint.setColor(Color.TRANSPARENT);
        paint.setShader(null);
        // The blur radius is 80 percent of shadowSize.
        paint.setShadowLayer(shadowSize * 0.8f, shadowDx, shadowDy, shadowColor);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        paint.clearShadowLayer();
    }

    public ShadowDrawable setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public ShadowDrawable setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public final void drawStroke(Canvas canvas) {
        if (strokeWidth <= 0) {
            return;
        }
        Rect bounds = getBounds();
        // A stroke is centred on its path, so insetting by half its width puts its outer edge at
        // size plus spacing plus offset from the bounds.
        float spacingX = shadowSize + shadowSpacing + shadowDx + (strokeWidth / 2.0f);
        float spacingY = shadowSize + shadowSpacing + shadowDy + (strokeWidth / 2.0f);
        rect.set(
                bounds.left + spacingX,
                bounds.top + spacingY,
                bounds.right - spacingX,
                bounds.bottom - spacingY
        );
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }

    public ShadowDrawable setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public ShadowDrawable setShadow(
            float shadowSize,
            float shadowSpacing,
            float shadowDx,
            float shadowDy,
            int shadowColor
    ) {
        this.shadowSize = shadowSize;
        this.shadowSpacing = shadowSpacing;
        this.shadowDx = shadowDx;
        this.shadowDy = shadowDy;
        // The color is stored in translucent form, not as passed.
        this.shadowColor = toTranslucentColor(shadowColor);
        return this;
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
