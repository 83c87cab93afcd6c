/*
 * Root SVG element: it parses like a group node, then reads its width and height attributes
 * through SvgParserUtils.readDimension.
 */
package unnamed;

import org.xmlpull.v1.XmlPullParser;

public class SvgRoot extends SvgGroupNode {

    public float width;
    public float height;

    @Override
    public void parse(XmlPullParser parser, SvgNode parent) {
        super.parse(parser, parent);
        width = SvgParserUtils.readDimension(parser, "width");
        height = SvgParserUtils.readDimension(parser, "height");
    }

    public float getHeight() {
        return height;
    }

    public float getWidth() {
        return width;
    }
}
