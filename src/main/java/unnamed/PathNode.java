/*
 * Holds the geometry of an SVG path element: parse reads the d attribute into an android Path, and
 * the bounds and hit-test methods both work from that Path.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

import androidx.core.graphics.PathParser;

import org.xmlpull.v1.XmlPullParser;

/**
 * A "path" element; its geometry comes from the "d" attribute.
 */
public class PathNode extends SvgNode {
    public Path path = new Path();
    public final RectF bounds = new RectF();

    @Override
    public void parse(XmlPullParser parser, SvgNode parent) {
        super.parse(parser, parent);
        String data = parser.getAttributeValue(SvgParserUtils.namespace, "d");
        Path parsed = null;
        if (data != null) {
            try {
                parsed = PathParser.createPathFromPathData(data);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        // A missing d attribute, or one PathParser rejects, leaves an empty Path, so path is never
        // null after parse.
        path = parsed != null ? parsed : new Path();
    }

    @Override
    public void computeBounds(RectF rectF) {
        super.computeBounds(rectF);
        // Overwrites rectF with the path's own bounds, replacing whatever the superclass put
        // there.
        path.computeBounds(rectF, true);
    }

    @Override
    public boolean contains(float x, float y) {
        path.computeBounds(bounds, true);
        Region region = new Region();
        // The clip region uses bounds cut to whole pixels, and the point is truncated the same
        // way, so x = 10.9 is tested as pixel 10.
        region.setPath(path, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
        return region.contains((int) x, (int) y);
    }

    public Path getPath() {
        return path;
    }
}
