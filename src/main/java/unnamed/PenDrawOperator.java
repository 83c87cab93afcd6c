/*
 * Keeps one open stroke in lastPoint across calls to drawPoints, so a stroke whose points arrive
 * over several batches is drawn as one continuous line. Each point is scaled by its own paper
 * size, so strokes from different paper types land in the same relative place on the bitmap. The
 * canvas and paint are reused for every segment. drawPoints is synchronized so that batches from
 * different threads do not interleave their segments.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.vallenix.android.smartpen.table.FbPointBean;

import java.util.List;

/**
 * Draws pen points as strokes onto a bitmap that shows a whole paper page. Points are in the
 * paper's millimetres and are scaled to the bitmap by their paper type's size.
 */
public class PenDrawOperator {
    public final Bitmap bitmap;
    public final Canvas canvas;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public FbPointBean lastPoint;

    public PenDrawOperator(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.canvas = new Canvas(bitmap);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    // forgets the open stroke, so the next point starts a new one
    public void reset() {
        lastPoint = null;
    }

    public synchronized void drawPoints(List<FbPointBean> points) {
        // A recycled bitmap can't be drawn on. The whole batch is dropped and the open stroke is
        // kept as it was.
        if (CollectionUtils2.isEmpty(points) || bitmap.isRecycled()) {
            return;
        }
        for (FbPointBean point : points) {
            float paperWidth = point.getPaperWidth();
            float paperHeight = point.getPaperHeight();
            // A point without a usable paper size leaves lastPoint untouched, so the next good
            // point joins the one before it.
            if (paperWidth <= 0 || paperHeight <= 0) {
                continue;
            }
            // An end point draws nothing and only closes the stroke.
            if (point.stroke_end) {
                lastPoint = null;
                continue;
            }
            // For example, with a 1000 px wide bitmap and 200 mm wide paper, scaleX is 5 and a
            // point at x = 40 lands at 200 px. The stroke width also uses scaleX and is kept at 1
            // px or more.
            float scaleX = bitmap.getWidth() / paperWidth;
            float scaleY = bitmap.getHeight() / paperHeight;
            // A start point draws no segment. It only anchors the next one.
            if (lastPoint != null && !point.stroke_start) {
                paint.setColor(point.getRealColor());
                paint.setStrokeWidth(Math.max(1f, point.getRealThickness() * scaleX));
                canvas.drawLine(lastPoint.x * scaleX, lastPoint.y * scaleY, point.x * scaleX, point.y * scaleY, paint);
            }
            lastPoint = point;
        }
    }
}
