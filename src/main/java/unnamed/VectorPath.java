/*
 * Represents a vector path node: it parses its path data from XML and answers bounds and hit tests
 * from the parsed path.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import org.xmlpull.v1.XmlPullParser;

public class VectorPath extends SvgNode {
    public final PathHolder pathHolder = new PathHolder();

    @Override
    public void computeBounds(RectF rectF) {
        super.computeBounds(rectF);
        // Path.computeBounds writes into the rect, overwriting what super.computeBounds put there.
        this.pathHolder.getPath().computeBounds(rectF, true);
    }

    @Override
    public boolean contains(float x, float y) {
        if (this.pathHolder.getPoints() != null && this.pathHolder.getPoints().size() > 0) {
            PointF pointF = this.pathHolder.getPoints().get(0);
            if (this.pathHolder.getPoints().size() == 1) {
                return HitTest.isNearPoint(x, y, pointF.x, pointF.y);
            }
            // Each segment tested runs from the first point to point i. A single point is tested
            // by distance to that point, and no points means no hit.
            for (int i = 1; i < this.pathHolder.getPoints().size(); i++) {
                if (HitTest.isNearSegment(x, y, pointF.x, pointF.y, this.pathHolder.getPoints().get(i).x, this.pathHolder.getPoints().get(i).y)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public void parse(XmlPullParser xmlPullParser, SvgNode svgNode) {
        super.parse(xmlPullParser, svgNode);
        this.pathHolder.parse(xmlPullParser, false);
    }

    public Path getPath() {
        return this.pathHolder.getPath();
    }
}
