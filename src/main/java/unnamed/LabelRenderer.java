/*
 * Each call takes its paint from the caller; the two CanvasMatrix variants differ only in whether
 * StyleProperties are passed alongside it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws one kind of svg node: plainly on a canvas, with the node's transform, or with a style
 * applied to the paint first.
 */
public interface LabelRenderer<T extends SvgNode> {

    void draw(Canvas canvas, SvgNode node, Paint paint);

    void drawShape(CanvasMatrix canvas, SvgNode node, Paint paint);

    void drawShapeWithStyle(CanvasMatrix canvas, SvgNode node, StyleProperties style, Paint paint);
}
