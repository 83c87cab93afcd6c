/*
 * Checks the node's concrete type in order and builds a new path for it, then applies the node's
 * transform to that path. Nodes based on a path are copied with new Path(...), so the transform
 * never changes the node's own path.
 */
package unnamed;

import android.graphics.Path;

/**
 * The outline of an svg shape node as a path in the node's own coordinates; null for groups, text
 * and unknown nodes.
 */
public class ShapeFactory {

    public static Path createShape(SvgNode node) {
        Path path = null;
        if (node instanceof LineShape) {
            LineShape line = (LineShape) node;
            path = new Path();
            path.moveTo(line.x1, line.y1);
            path.lineTo(line.x2, line.y2);
        } else if (node instanceof PathNode) {
            path = new Path(((PathNode) node).getPath());
        } else if (node instanceof VectorPath) {
            path = new Path(((VectorPath) node).getPath());
        } else if (node instanceof ClippedPathShape) {
            path = new Path(((ClippedPathShape) node).getPath());
        } else if (node instanceof RectShape) {
            RectShape rect = (RectShape) node;
            path = new Path();
            // rx and ry round the corners; 0 for both gives a plain rectangle.
            path.addRoundRect(rect.rect, rect.rx, rect.ry, Path.Direction.CW);
        } else if (node instanceof CircleShape) {
            CircleShape circle = (CircleShape) node;
            path = new Path();
            path.addCircle(circle.getCenterX(), circle.getCenterY(), circle.getRadius(), Path.Direction.CW);
        } else if (node instanceof EllipseShape) {
            EllipseShape ellipse = (EllipseShape) node;
            path = new Path();
            // The oval's bounds are the centre plus and minus the radii: centre (10, 20) with
            // radii 5 and 3 gives left 5, top 17, right 15 and bottom 23.
            path.addOval(ellipse.centerX - ellipse.radiusX, ellipse.centerY - ellipse.radiusY,
                    ellipse.centerX + ellipse.radiusX, ellipse.centerY + ellipse.radiusY, Path.Direction.CW);
        }
        if (path != null && node.getTransform() != null) {
            path.transform(node.getTransform());
        }
        return path;
    }
}
