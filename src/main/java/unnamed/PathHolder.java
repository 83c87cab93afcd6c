/*
 * Parses the points attribute of a polyline or polygon into a point list and a matching Path. Both
 * objects are reused, so each parse replaces the last result.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The points of a polyline or polygon ("points" attribute) and the path through them.
 */
public class PathHolder {
    public final List<PointF> points = new ArrayList<>();
    public final Path path = new Path();

    /** close: the last point joins the first, as for a polygon. */
    public void parse(XmlPullParser parser, boolean close) {
        // Both are cleared first, because getPoints and getPath hand out these same instances.
        points.clear();
        path.reset();
        List<Float> numbers = SvgParserUtils.readNumbers(parser.getAttributeValue(SvgParserUtils.namespace, "points"));
        // Numbers are taken in x,y pairs, and an odd trailing number is ignored. For "1 2 3 4 5"
        // the points are (1,2) and (3,4).
        for (int i = 0; i + 1 < numbers.size(); i += 2) {
            PointF point = new PointF(numbers.get(i), numbers.get(i + 1));
            points.add(point);
            if (i == 0) {
                path.moveTo(point.x, point.y);
            } else {
                path.lineTo(point.x, point.y);
            }
        }
        // With no points the path stays empty and close is skipped.
        if (close && !points.isEmpty()) {
            path.close();
        }
    }

    public Path getPath() {
        return path;
    }

    public List<PointF> getPoints() {
        return points;
    }
}
