/*
 * Reads a rect element's position, size and corner radii from the parser into a RectF, which then
 * answers bounds and hit tests.
 */
package unnamed;

import android.graphics.RectF;

import org.xmlpull.v1.XmlPullParser;

/**
 * A "rect" element, with optional corner radii rx and ry.
 */
public class RectShape extends SvgNode {
    public final RectF rect = new RectF();
    public float rx;
    public float ry;

    @Override
    public void parse(XmlPullParser parser, SvgNode parent) {
        super.parse(parser, parent);
        float x = SvgParserUtils.readFloat(parser, "x");
        float y = SvgParserUtils.readFloat(parser, "y");
        // Width and height are added to the origin: x=10, y=20, width=30, height=40 give the rect
        // (10, 20, 40, 60).
        rect.set(x, y, x + SvgParserUtils.readFloat(parser, "width"), y + SvgParserUtils.readFloat(parser, "height"));
        rx = SvgParserUtils.readFloat(parser, "rx");
        ry = SvgParserUtils.readFloat(parser, "ry");
        // One radius given stands for both.
        if (rx == 0) {
            rx = ry;
        } else if (ry == 0) {
            ry = rx;
        }
    }

    @Override
    public void computeBounds(RectF rectF) {
        super.computeBounds(rectF);
        // Overwrites whatever super wrote with the rect itself.
        rectF.set(rect);
    }

    @Override
    public boolean contains(float x, float y) {
        // RectF.contains includes the left and top edges, excludes the right and bottom, and is
        // false for an empty rect.
        return rect.contains(x, y);
    }
}
