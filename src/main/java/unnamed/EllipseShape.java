/*
 * An SVG ellipse node: after the base parse it reads its center and radii from the cx, cy, rx and
 * ry attributes, and it computes bounds and hit tests from those four values.
 */
package unnamed;

import android.graphics.RectF;

import org.xmlpull.v1.XmlPullParser;

public class EllipseShape extends SvgNode {
    public float centerX;
    public float centerY;
    public float radiusX;
    public float radiusY;

    @Override
    public void computeBounds(RectF bounds) {
        super.computeBounds(bounds);
        // Overwrites the base bounds with the box around the ellipse; for example, center (10, 5)
        // with radii 4 and 2 gives 6, 3, 14, 7.
        bounds.set(
                centerX - radiusX,
                centerY - radiusY,
                centerX + radiusX,
                centerY + radiusY);
    }

    @Override
    public boolean contains(float x, float y) {
        // (dx/rx)² + (dy/ry)² < 1, multiplied through by rx²·ry² so no division is needed; points
        // on the edge count as outside, and a zero radius contains nothing.
        return (((x - centerX) * (x - centerX)) * radiusY * radiusY +
                ((y - centerY) * (y - centerY)) * radiusX * radiusX) <
                radiusX * radiusX * radiusY * radiusY;
    }

    @Override
    public void parse(XmlPullParser parser, SvgNode parent) {
        super.parse(parser, parent);

        centerX = SvgParserUtils.readFloat(parser, "cx");
        centerY = SvgParserUtils.readFloat(parser, "cy");
        radiusX = SvgParserUtils.readFloat(parser, "rx");
        radiusY = SvgParserUtils.readFloat(parser, "ry");
    }
}
