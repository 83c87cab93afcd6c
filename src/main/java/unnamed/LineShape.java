/*
 * Parses the four endpoint attributes after the base node attributes, and uses them for the bounds
 * and for hit testing.
 */
package unnamed;

import android.graphics.RectF;

import org.xmlpull.v1.XmlPullParser;

/**
 * A "line" element from (x1, y1) to (x2, y2); a touch near the segment hits it.
 */
public class LineShape extends SvgNode {
    public float x1;
    public float y1;
    public float x2;
    public float y2;

    @Override
    public void parse(XmlPullParser parser, SvgNode parent) {
        super.parse(parser, parent);
        x1 = SvgParserUtils.readFloat(parser, "x1");
        y1 = SvgParserUtils.readFloat(parser, "y1");
        x2 = SvgParserUtils.readFloat(parser, "x2");
        y2 = SvgParserUtils.readFloat(parser, "y2");
    }

    @Override
    public void computeBounds(RectF rectF) {
        super.computeBounds(rectF);
        // Replaces whatever the base computeBounds set with the box spanned by the two ends; a
        // horizontal line gives a box of zero height.
        rectF.set(Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2));
    }

    @Override
    public boolean contains(float x, float y) {
        return HitTest.isNearSegment(x, y, x1, y1, x2, y2);
    }
}
