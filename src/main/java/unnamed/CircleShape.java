/*
 * Circle element of an SVG tree: it reads the cx, cy and r attributes after the base SvgNode
 * parsing, reports its bounding square, and tests whether a point falls inside.
 */
package unnamed;

import android.graphics.RectF;

import org.xmlpull.v1.XmlPullParser;

public class CircleShape extends SvgNode {
    public float centerX;
    public float centerY;
    public float radius;

    @Override
    public void computeBounds(RectF rectF) {
        super.computeBounds(rectF);
        // Overwrites whatever super.computeBounds wrote into rectF with the square that encloses
        // the circle.
        rectF.set(centerX - radius, centerY - radius,
                  centerX + radius, centerY + radius);
    }

    @Override
    public boolean contains(float x, float y) {
        // Compares squared distances, so no square root is needed. The test is strict: with centre
        // (0,0) and radius 2, the point (2,0) gives 4 < 4 and counts as outside.
        return (x - centerX) * (x - centerX) + (y - centerY) * (y - centerY) < radius * radius;
    }

    @Override
    public void parse(XmlPullParser xmlPullParser, SvgNode svgNode) {
        super.parse(xmlPullParser, svgNode);
        centerX = SvgParserUtils.readFloat(xmlPullParser, "cx");
        centerY = SvgParserUtils.readFloat(xmlPullParser, "cy");
        radius = SvgParserUtils.readFloat(xmlPullParser, "r");
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public float getRadius() {
        return radius;
    }
}
