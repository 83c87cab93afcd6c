/*
 * Renders a parsed svg document into a view and maps touches back to its nodes. draw fits the
 * document into the view bounds, keeps the inverse of that fit, and passes every element to
 * drawNode in list order. drawNode finds the node's renderer through the element factory by the
 * node's class. findNode uses the inverse from the last draw to turn a view point into document
 * coordinates, then into each node's own space, so hit tests follow what was last drawn.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.List;
import java.util.Map;

/**
 * Draws a parsed svg onto a view: prepareDraw fits the document into the view, then every node is
 * handed to drawNode, which draws it with the renderer the element factory registers for it.
 */
public class SvgRender {
    public final SvgResource resource;
    /**
     * Document-to-view matrix from the latest draw; inverse maps back and stays identity until the
     * first draw.
     */
    public final Matrix matrix = new Matrix();
    public final Matrix inverse = new Matrix();
    /**
     * Stroke paint handed to every renderer; subclasses recolour it around a single draw.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public SvgRenderListener renderListener;

    public SvgRender(SvgResource resource) {
        this.resource = resource;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        paint.setColor(Color.BLACK);
    }

    public SvgResource getResource() {
        return resource;
    }

    public SvgRenderListener getRenderListener() {
        return renderListener;
    }

    public void setRenderListener(SvgRenderListener renderListener) {
        this.renderListener = renderListener;
    }

    public void prepareDraw(Matrix matrix, Rect bounds, float vw, float vh) {
        SvgRenderUtils.applyTransform(this, matrix, bounds, vw, vh);
    }

    /** Draws the whole document into bounds (view coordinates). */
    public void draw(Canvas canvas, Rect bounds) {
        SvgDocument document = resource == null ? null : resource.getDocument();
        if (document == null || document.getElements() == null) {
            return;
        }
        RectF documentBounds = document.getBounds();
        prepareDraw(matrix, bounds, documentBounds.width(), documentBounds.height());
        matrix.invert(inverse);
        // save and restore bracket the concat, so the fit does not stay on the canvas after this
        // draw.
        canvas.save();
        canvas.concat(matrix);
        CanvasMatrix canvasMatrix = new CanvasMatrix(canvas);
        for (SvgNode node : document.getElements()) {
            drawNode(canvasMatrix, document, node, resource.getElementFactory());
        }
        canvas.restore();
    }

    public void drawNode(CanvasMatrix canvas, SvgDocument document, SvgNode node, SvgElementFactory factory) {
        LabelRenderer renderer = rendererOf(factory, node);
        if (renderer != null) {
            renderer.drawShapeWithStyle(canvas, node, null, paint);
        }
    }

    /** The renderer the factory registers under the node's element name; null for groups and unknown nodes. */
    public static LabelRenderer rendererOf(SvgElementFactory factory, SvgNode node) {
        if (factory == null || node == null) {
            return null;
        }
        for (Map.Entry<String, Class<? extends SvgNode>> entry : factory.elementTypes.entrySet()) {
            // Matching is by exact class, so a subclass of a registered node type finds no
            // renderer.
            if (entry.getValue() == node.getClass()) {
                return factory.getParser(entry.getKey());
            }
        }
        return null;
    }

    /**
     * The topmost node under the view point (x, y), or null. Groups and the root are not
     * selectable.
     */
    public SvgNode findNode(float x, float y) {
        SvgDocument document = resource == null ? null : resource.getDocument();
        if (document == null || document.getElements() == null) {
            return null;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        List<SvgNode> elements = document.getElements();
        // Walking backwards tests the later, drawn-on-top nodes first; the loop stops before index
        // 0, so the first element is never returned.
        for (int i = elements.size() - 1; i > 0; i--) {
            SvgNode node = elements.get(i);
            if (node instanceof SvgGroupNode) {
                continue;
            }
            float[] local = {point[0], point[1]};
            if (node.getTransform() != null) {
                Matrix nodeInverse = new Matrix();
                // A transform that cannot be inverted leaves the point in document coordinates.
                if (node.getTransform().invert(nodeInverse)) {
                    nodeInverse.mapPoints(local);
                }
            }
            if (node.contains(local[0], local[1])) {
                return node;
            }
        }
        return null;
    }
}
