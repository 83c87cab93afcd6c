/*
 * Shape node backed by a parsed path: parsing runs the base node first and then fills the path
 * holder, bounds come from the path's exact bounds, and hit testing rasterizes the path into a
 * region.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

import org.xmlpull.v1.XmlPullParser;

public class ClippedPathShape extends SvgNode {

  public final PathHolder pathHolder = new PathHolder();

  public final RectF bounds = new RectF();

  @Override
  public void computeBounds(RectF bounds) {
    super.computeBounds(bounds);
    pathHolder.getPath().computeBounds(bounds, true);
  }

  @Override
  public boolean contains(float x, float y) {
    if (pathHolder.getPath() == null) return false;
    pathHolder.getPath().computeBounds(bounds, true);
    Region region = new Region();
    // The clip rectangle casts the float bounds to int, truncating them, and the hit point at the
    // next line is truncated the same way.
    region.setPath(pathHolder.getPath(), new Region(((int) bounds.left), ((int) bounds.top), ((int) bounds.right), ((int) bounds.bottom)));
    return region.contains((int) x, (int) y);
  }

  @Override
  public void parse(XmlPullParser xmlPullParser, SvgNode parent) {
    super.parse(xmlPullParser, parent);
    pathHolder.parse(xmlPullParser, true);
  }

  public Path getPath() {
    return pathHolder.getPath();
  }
}
