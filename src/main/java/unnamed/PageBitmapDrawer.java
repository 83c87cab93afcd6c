/*
 * Maps pen points from page millimetres into bitmap pixels. bounds gives the millimetre box of the
 * areas, the constructor derives one pixels-per-millimetre scale from the bitmap width, and
 * drawPoints joins consecutive points with round-capped lines. The last point is kept between
 * calls, so a stroke split over several drawPoints calls still connects. The method is
 * synchronized because that point is shared state.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.vallenix.android.smartpen.data.PageAreaInfo;
import com.vallenix.android.smartpen.table.FbPointBean;

import java.util.List;

/**
 * Draws pen strokes onto the bitmap of a set of page areas. Pen points are in millimetres on the
 * page; the bitmap covers the areas' bounding box.
 */
public class PageBitmapDrawer {
    public final Bitmap bitmap;
    public final Canvas canvas;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds;
    public final float scale;
    /**
     * Start of the next segment; null between strokes.
     */
    public FbPointBean last;

    public PageBitmapDrawer(Bitmap bitmap, List<PageAreaInfo> areas) {
        this.bitmap = bitmap;
        this.canvas = new Canvas(bitmap);
        this.bounds = bounds(areas);
        // A 240 px bitmap over a 40 mm box gives 6 px per mm. The same scale is used vertically,
        // so the bitmap is expected to match the box's aspect ratio. With a zero-width box the
        // scale falls back to 1.
        this.scale = bounds.width() > 0 ? bitmap.getWidth() / bounds.width() : 1f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** The bounding box of the areas in millimetres; empty when there are none. */
    public static RectF bounds(List<PageAreaInfo> areas) {
        RectF rect = new RectF();
        if (areas == null) {
            return rect;
        }
        boolean first = true;
        for (PageAreaInfo area : areas) {
            // min and max order each area's corners, so an area given with start and end reversed
            // still makes a valid box.
            RectF r = new RectF(Math.min(area.startXMm, area.endXMm), Math.min(area.startYMm, area.endYMm),
                    Math.max(area.startXMm, area.endXMm), Math.max(area.startYMm, area.endYMm));
            // The first area seeds the box; later areas widen it.
            if (first) {
                rect.set(r);
                first = false;
            } else {
                rect.union(r);
            }
        }
        return rect;
    }

    public synchronized void drawPoints(List<FbPointBean> points) {
        // Nothing is drawn onto a recycled bitmap.
        if (points == null || bitmap.isRecycled()) {
            return;
        }
        for (FbPointBean point : points) {
            // The first point of a stroke, or any point with no previous one, only becomes the
            // anchor; no line is drawn to it.
            if (point.stroke_start || last == null) {
                last = point;
                continue;
            }
            paint.setColor(point.getRealColor());
            // Thickness is in millimetres too and is kept at 1 px or more, so a 0.1 mm stroke at 6
            // px per mm (0.6 px) is drawn 1 px wide.
            paint.setStrokeWidth(Math.max(1f, point.getRealThickness() * scale));
            // Points are shifted by the box's top-left corner before scaling. At 6 px per mm, a
            // point 10 mm right of and 5 mm below that corner lands at (60, 30) px; points outside
            // the box fall off the canvas.
            canvas.drawLine((last.x - bounds.left) * scale, (last.y - bounds.top) * scale,
                    (point.x - bounds.left) * scale, (point.y - bounds.top) * scale, paint);
            // A stroke's end point closes it, so the next stroke does not join on.
            last = point.stroke_end ? null : point;
        }
    }
}
