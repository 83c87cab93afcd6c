/*
 * Turns an SVG-style path string into an android Path and caches the result, so later parseInto
 * calls only copy the cache. The tokenizer returns each command letter as its own token, and each
 * run of numbers goes to applyCommand together with the last letter seen. applyCommand reads the
 * numbers and tracks the current point and the subpath start in fields, which H, V and Z rely on.
 * That state lives on the instance and carries over from one command to the next.
 */
package unnamed;

import android.graphics.Path;

import java.util.StringTokenizer;

public final class PathDataParser {
  public Path cachedPath;
  public final String pathData;
  private float currentX;
  private float currentY;
  private float startX;
  private float startY;

  /**
   * Commas become spaces so that "10,20" splits like "10 20".
   */
  public PathDataParser(String originValue) {
    this.pathData = originValue.contains(",") ? originValue.replace(",", " ") : originValue;
  }

  /**
   * Only the first call parses; later calls copy cachedPath into toPath.
   */
  public final void parseInto(Path toPath) {
    Path cached = this.cachedPath;
    if (cached != null) {
      toPath.set(cached);
      return;
    }
    Path path = new Path();
    // Command letters are returned as tokens of their own, followed by their arguments
    StringTokenizer tokenizer = new StringTokenizer(this.pathData, "MLHVCSQRAZmlhvcsqraz", true);
    String command = "";
    while (tokenizer.hasMoreTokens()) {
      String segment = tokenizer.nextToken();
      if (segment.length() == 0) {
        continue;
      }
      if (PathCommands.getValidCommands().contains(segment)) {
        // Z and z take no numbers, so they are applied as soon as the letter is seen, with an
        // empty tokenizer.
        if ("Z".equals(segment) || "z".equals(segment)) {
          this.applyCommand(path, segment, new StringTokenizer("", ""));
        }
        command = segment;
        continue;
      }
      // A space is inserted before a minus that follows a digit or a dot, so "10-5" splits into 10
      // and -5.
      this.applyCommand(path, command, new StringTokenizer(segment.replaceAll("(?<=[0-9.])-", " -"), " "));
    }
    this.cachedPath = path;
    toPath.set(path);
  }

  /**
   * The first six numbers fill x1, y1, x2, y2, x3, y3 in order. Missing ones stay 0, and each
   * command uses only as many as it needs; for example, L uses x1 and y1.
   */
  public final void applyCommand(Path path, String command, StringTokenizer tokenizer) {
    float x1 = 0.0F;
    float y1 = 0.0F;
    float x2 = 0.0F;
    float y2 = 0.0F;
    float x3 = 0.0F;
    float y3 = 0.0F;
    int index = 0;
    // A number that fails to parse ends the reading. Values already read are kept and the rest
    // stay 0.
    try {
      while (tokenizer.hasMoreTokens()) {
        String s = tokenizer.nextToken();
        if (s.length() == 0) {
          continue;
        }
        if (index == 0) {
          x1 = Float.parseFloat(s);
        }
        if (index == 1) {
          y1 = Float.parseFloat(s);
        }
        if (index == 2) {
          x2 = Float.parseFloat(s);
        }
        if (index == 3) {
          y2 = Float.parseFloat(s);
        }
        if (index == 4) {
          x3 = Float.parseFloat(s);
        }
        if (index == 5) {
          y3 = Float.parseFloat(s);
        }
        index++;
      }
    } catch (Exception e) {
    }

    PathPoint point = new PathPoint(0.0F, 0.0F, 0.0F);
    if ("M".equals(command)) {
      path.moveTo(x1, y1);
      currentX = x1;
      currentY = y1;
      // M starts a new subpath, and Z later returns the current point to this start.
      startX = currentX;
      startY = currentY;
      point = new PathPoint(x1, y1, 0.0F);
    } else if ("m".equals(command)) {
      path.rMoveTo(x1, y1);
      currentX += x1;
      currentY += y1;
      startX = currentX;
      startY = currentY;
      point = new PathPoint(point.getX() + x1, point.getY() + y1, 0.0F);
    }

    if ("L".equals(command)) {
      path.lineTo(x1, y1);
      currentX = x1;
      currentY = y1;
    } else if ("l".equals(command)) {
      path.rLineTo(x1, y1);
      currentX += x1;
      currentY += y1;
    }

    if ("C".equals(command)) {
      path.cubicTo(x1, y1, x2, y2, x3, y3);
      currentX = x3;
      currentY = y3;
    } else if ("c".equals(command)) {
      path.rCubicTo(x1, y1, x2, y2, x3, y3);
      currentX += x3;
      currentY += y3;
    }

    if ("Q".equals(command)) {
      path.quadTo(x1, y1, x2, y2);
      currentX = x2;
      currentY = y2;
    } else if ("q".equals(command)) {
      path.rQuadTo(x1, y1, x2, y2);
      currentX += x2;
      currentY += y2;
    }

    // After "M 10 20", "H 30" draws a line to (30, 20), using the tracked currentY.
    if ("H".equals(command)) {
      path.lineTo(x1, currentY);
      currentX = x1;
    } else if ("h".equals(command)) {
      path.rLineTo(x1, 0.0F);
      currentX += x1;
    }

    if ("V".equals(command)) {
      // V's single argument is the first number read, so it sits in x1.
      path.lineTo(currentX, x1);
      currentY = x1;
    } else if ("v".equals(command)) {
      path.rLineTo(0.0F, x1);
      currentY += x1;
    }

    // Closing returns the tracked point to the start of the subpath opened by the last M or m.
    if ("Z".equals(command)) {
      path.close();
      currentX = startX;
      currentY = startY;
    } else if ("z".equals(command)) {
      path.close();
      currentX = startX;
      currentY = startY;
    }
  }
}
