/*
 * Paints soft shadows around a shape: drawEdge fills a strip with a linear gradient and drawCorner
 * fills an arc with a radial gradient, both fading between startColor, midColor and endColor.
 * setColors derives those three from one base colour by alpha alone. Both draw methods rewrite
 * static colour and stop arrays shared by every instance and mutate the caller's bounds RectF in
 * place, so the arrays' contents and the passed rect hold only for one call.
 */
package unnamed;
import androidx.core.graphics.ColorUtils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ShadowRenderer {

    /**
     * Shared scratch arrays: linearColors is refilled on each drawEdge call, while its stops stay
     * fixed at 0, 0.5 and 1.
     */
    public static final int[] linearColors = new int[3];
    public static final float[] linearStops = {0f, 0.5f, 1f};

    /**
     * radialStops entries 1 and 2 are rewritten on each drawCorner call from the shadow radius.
     */
    public static final int[] radialColors = new int[4];
    public static final float[] radialStops = {0f, 0f, 0.5f, 1f};

    public int startColor;

    public int midColor;

    public int endColor;

    public final Path cornerPath = new Path();

    /**
     * Transparent paint drawn over the corner path after clipping.
     */
    public Paint cornerClipPaint = new Paint();

    /**
     * Solid paint in startColor, kept in step by setColors.
     */
    @NonNull
    public final Paint paint = new Paint();

    @NonNull
    public final Paint edgePaint;

    @NonNull
    public final Paint shadowPaint;

    public ShadowRenderer() {
        this(Color.BLACK);
    }

    public ShadowRenderer(int color) {
        // setColors runs before edgePaint exists; it touches only paint, which the field
        // initializer has already created.
        setColors(color);
        cornerClipPaint.setColor(Color.TRANSPARENT);

        edgePaint = new Paint(Paint.DITHER_FLAG);
        edgePaint.setStyle(Paint.Style.FILL);
        // shadowPaint copies edgePaint's dither flag and fill style.
        shadowPaint = new Paint(edgePaint);
    }

    public void drawCorner(
            @NonNull Canvas canvas,
            @Nullable Matrix matrix,
            @NonNull RectF bounds,
            int shadowRadius,
            float startAngle,
            float sweepAngle) {
        // A negative sweep selects an inside shadow: the gradient runs reversed and the bounds are
        // not grown.
        boolean drawInsideShadow = sweepAngle < 0;

        final Path shadowPath = cornerPath;
        if (drawInsideShadow) {
            radialColors[0] = Color.TRANSPARENT;
            radialColors[1] = endColor;
            radialColors[2] = midColor;
            radialColors[3] = startColor;
        } else {
            // Outside shadow: builds the pie slice of the corner itself, then grows bounds outward
            // by shadowRadius so the gradient reaches past the corner.
            shadowPath.rewind();
            shadowPath.moveTo(bounds.centerX(), bounds.centerY());
            shadowPath.arcTo(bounds, startAngle, sweepAngle);
            shadowPath.close();

            bounds.inset(-shadowRadius, -shadowRadius);

            radialColors[0] = Color.TRANSPARENT;
            radialColors[1] = startColor;
            radialColors[2] = midColor;
            radialColors[3] = endColor;
        }

        // RadialGradient rejects a radius of zero or less, so degenerate bounds draw nothing.
        float radius = bounds.width() / 2f;
        if (radius <= 0f) {
            return;
        }
        // Stop 1 marks where the shadow begins and stop 2 lies halfway to the rim; e.g. radius 20
        // and shadowRadius 10 give stops 0, 0.5, 0.75, 1, so the inner half stays transparent.
        float innerRadiusFraction = 1f - ((float) shadowRadius / radius);
        radialStops[1] = innerRadiusFraction;
        radialStops[2] = innerRadiusFraction + ((1f - innerRadiusFraction) / 2f);

        RadialGradient radialGradient =
                new RadialGradient(
                        bounds.centerX(),
                        bounds.centerY(),
                        radius,
                        radialColors,
                        radialStops,
                        Shader.TileMode.CLAMP);

        edgePaint.setShader(radialGradient);

        canvas.save();
        canvas.concat(matrix);
        // Scales y by the height-to-width ratio to fit the circular gradient to the bounds'
        // proportions.
        canvas.scale(1f, bounds.height() / bounds.width());

        if (!drawInsideShadow) {
            // Cuts the corner slice out so the shadow is not painted over the shape.
            canvas.clipPath(shadowPath, Region.Op.DIFFERENCE);
            canvas.drawPath(shadowPath, cornerClipPaint);
        }
        canvas.drawArc(bounds, startAngle, sweepAngle, true, edgePaint);

        canvas.restore();
    }

    public void drawEdge(
            @NonNull Canvas canvas,
            @Nullable Matrix matrix,
            @NonNull RectF bounds,
            int shadowRadius) {
        // Extends the rect upward by shadowRadius: bottom grows, then the whole rect shifts up;
        // top 100, bottom 110, radius 10 become top 90, bottom 110.
        bounds.bottom += shadowRadius;
        bounds.offset(0, -shadowRadius);

        // The gradient runs top to bottom, from transparent endColor at the top to the strongest
        // startColor at the bottom.
        linearColors[0] = endColor;
        linearColors[1] = midColor;
        linearColors[2] = startColor;

        LinearGradient linearGradient =
                new LinearGradient(
                        bounds.left,
                        bounds.top,
                        bounds.left,
                        bounds.bottom,
                        linearColors,
                        linearStops,
                        Shader.TileMode.CLAMP);

        shadowPaint.setShader(linearGradient);

        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(bounds, shadowPaint);
        canvas.restore();
    }

    @NonNull
    public Paint getPaint() {
        return this.paint;
    }

    public void setColors(int color) {
        // Alphas 68, 20 and 0 out of 255 keep the base RGB and change only opacity.
        startColor = ColorUtils.setAlphaComponent(
                color, 68);
        midColor = ColorUtils.setAlphaComponent(
                color, 20);
        endColor = ColorUtils.setAlphaComponent(
                color, 0);

        paint.setColor(startColor);
    }
}
