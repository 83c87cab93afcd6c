/*
 * Replays a list of strokes as paths over the view, with each point given as a fraction of the
 * canvas size. onDraw walks the stroke list and builds each stroke into the one shared path.
 * applyPaint then sets up the one shared paint from that stroke's color, type and width before the
 * path is drawn. The list methods do not call invalidate, so changes show on the next redraw.
 */
package com.vallenix.android.module.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.data.Point;
import com.vallenix.android.module.video.data.Stroke;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StrokeView extends View {

    public Path strokePath;
    public int strokeWidthUnit;

    /**
     * The copy-on-write list lets onDraw iterate while another thread adds or replaces strokes,
     * and each pass sees a fixed snapshot.
     */
    public CopyOnWriteArrayList<Stroke> strokes = new CopyOnWriteArrayList<>();
    public Paint paint = new Paint() {
        {
            setStyle(Style.STROKE);
            setAntiAlias(true);
        }
    };

    public StrokeView(Context context) {
        super(context);
        init();
    }

    public StrokeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StrokeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void addStroke(Stroke stroke) {
        strokes.add(stroke);
    }

    public void setStrokes(List<Stroke> strokes) {
        this.strokes.clear();
        this.strokes.addAll(strokes);
    }

    public void clearStrokes() {
        strokes.clear();
    }

    /**
     * Point coordinates are multiplied by the canvas size, so x 0.5 on an 800 px wide canvas maps
     * to 400.
     */
    public final float scaleX(Canvas canvas, Point point) {
        return point.getX() * canvas.getWidth();
    }

    public final float scaleY(Canvas canvas, Point point) {
        return point.getY() * canvas.getHeight();
    }

    public final void init() {
        // A software layer makes the CLEAR mode of erase strokes clear pixels in this view's own
        // layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        strokeWidthUnit = getResources().getDimensionPixelSize(R.dimen.stroke_width_unit);
        strokePath = new Path();
    }

    public final void moveTo(Canvas canvas, Path path, Point p) {
        path.moveTo(scaleX(canvas, p), scaleY(canvas, p));
    }

    public final void lineTo(Canvas canvas, Path path, Point p) {
        path.lineTo(scaleX(canvas, p), scaleY(canvas, p));
    }

    public final void quadTo(Canvas canvas, Path path, Point point1, Point point2) {
        path.quadTo(scaleX(canvas, point1), scaleY(canvas, point1), scaleX(canvas, point2), scaleY(canvas, point2));
    }

    public final void applyPaint(Stroke stroke) {
        // A zero color falls back to one fixed opaque color, whatever the stroke type.
        if (stroke.getLineColor() == 0) {
            paint.setColor(0xFFFF0000);
            paint.setAlpha(0xFF);
        } else {
            // stroke type 2 erases, type 1 is translucent
            if (stroke.getStrokeType() == 2) {
                paint.setColor(Color.TRANSPARENT);
            } else {
                // Masking with 0xFFFFFF keeps the red, green and blue bytes and drops any alpha,
                // so 0x80123456 becomes "#123456". Alpha then comes from the stroke type: 76 of
                // 255 for type 1 and opaque for the rest.
                paint.setColor(Color.parseColor(String.format("#%06X", 0xFFFFFF & stroke.getLineColor())));
                paint.setAlpha(stroke.getStrokeType() == 1
                        ? (int) (0xff * 0.3f) : 0xff);
            }
        }

        // Types 1 and 2 get flat ends and bevelled joins, and all other types get round ones.
        if (stroke.getStrokeType() == 1
                || stroke.getStrokeType() == 2) {
            paint.setStrokeCap(Paint.Cap.BUTT);
            paint.setStrokeJoin(Paint.Join.BEVEL);
        } else {
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        // The line width is halved and rounded up, and 0 means 2 units. A width of 5 gives 3
        // units, which is 3 * strokeWidthUnit pixels.
        int widthUnit = stroke.getLineWidth() == 0 ? 2 : (int) Math.ceil(stroke.getLineWidth() / 2d);
        // Erase strokes with a positive ratio are sized from the view width instead, for example
        // 400 px * 0.05 = 20 px, once the view has been laid out.
        if (stroke.getStrokeType() == 2
                && stroke.getLineWidthRatio() > 0 && getWidth() > 0) {
            paint.setStrokeWidth((int) (getWidth() * stroke.getLineWidthRatio()));
        } else {
            paint.setStrokeWidth(widthUnit * strokeWidthUnit);
        }

        // The transfer mode is reset to null for strokes that do not erase, because the one paint
        // is reused for every stroke.
        paint.setXfermode(stroke.getStrokeType() == 2
                ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (strokes == null || strokes.isEmpty()) {
            canvas.drawColor(Color.TRANSPARENT);
            return;
        }

        for (Stroke stroke : strokes) {
            Point[] points = stroke.getPoints();
            // A stroke with fewer than two points draws nothing.
            if (points == null || points.length < 2) {
                continue;
            }

            int size = points.length;
            Point p0 = points[0], p1 = points[1], p2;
            strokePath.reset();
            moveTo(canvas, strokePath, p0);

            // Takes the points in pairs. Each quadTo uses the current anchor p0 as its control and
            // points[i] as its end, then moves p0 and p1 to points[i + 1]. Five points a to e give
            // moveTo a, quadTo(a, b), quadTo(c, d) and then lineTo e.
            int i = 1;
            for (; i < size - 1; i += 2) {
                p2 = points[i + 1];
                quadTo(canvas, strokePath, p0, points[i]);
                p0 = p2;
                p1 = p0;
            }
            // An even count leaves points after the loop. Four points a to d end with lineTo c and
            // lineTo d, and with two points both lines go to the second point.
            if (i == size - 1) {
                lineTo(canvas, strokePath, p1);
                lineTo(canvas, strokePath, points[i]);
            } else if (i == size) {
                lineTo(canvas, strokePath, p1);
            }
            // The paint is set after the path is built and before the draw, so each stroke is
            // drawn with its own settings.
            applyPaint(stroke);
            canvas.drawPath(strokePath, paint);
        }
    }
}
