/*
 * Maps SVG tag names to node classes and to renderer classes, and builds instances of them by
 * reflection. Nodes are created anew on every createElement call. Renderers are built lazily by
 * getParser and cached per tag name, so one renderer instance serves every element with that tag.
 * createDefault registers the standard shapes and text; svg and g get node classes but no
 * renderer.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class SvgElementFactory {
  public final Map<String, Class<? extends SvgNode>> elementTypes;

  public final Map<String, Class<? extends LabelRenderer>> parserTypes;

  /**
   * Cache of renderer instances that holds only non-null values, so containsKey in getParser
   * implies a usable entry.
   */
  public final Map<String, LabelRenderer> parsers;

  public static SvgElementFactory createDefault() {
    SvgElementFactory registry = new SvgElementFactory();
    registry.registerElement("svg", SvgRoot.class);
    registry.registerElement("g", SvgGroupNode.class);
    registry.registerElement("path", PathNode.class);
    registry.registerParser("path", ShapeRenderer.class);
    registry.registerElement("circle", CircleShape.class);
    registry.registerParser("circle", CircleRenderer.class);
    registry.registerElement("line", LineShape.class);
    registry.registerParser("line", LineShapeRenderer.class);
    registry.registerElement("rect", RectShape.class);
    registry.registerParser("rect", RectRenderer.class);

    registry.registerElement("polyline", VectorPath.class);
    registry.registerParser("polyline", StrokePathRenderer.class);
    registry.registerElement("polygon", ClippedPathShape.class);
    registry.registerParser("polygon", PathRenderer.class);
    registry.registerElement("ellipse", EllipseShape.class);
    registry.registerParser("ellipse", EllipseRenderer.class);
    registry.registerElement("text", PositionedText.class);
    registry.registerParser("text", TextLabelRenderer.class);
    return registry;
  }

  public SvgElementFactory() {
    this.elementTypes = new HashMap();
    this.parserTypes = new HashMap();
    this.parsers = new HashMap();
  }

  public <T extends SvgNode> LabelRenderer<T> getParser(String elementName) {
    if (this.parsers.containsKey(elementName))
      return this.parsers.get(elementName);
    LabelRenderer parser = createParser(elementName);
    // A missing or failing renderer is not cached, so later calls for that name try again and get
    // null again until a class is registered.
    if (parser != null)
      this.parsers.put(elementName, parser);
    return parser;
  }

  public <T extends SvgNode> T createElement(String name) {
    Class clz = this.elementTypes.get(name);
    if (clz == null)
      return null;
    try {
      // Needs an accessible no-argument constructor; the cast to T is unchecked, so a mismatched
      // type surfaces as a ClassCastException at the caller.
      return (T) (SvgNode) clz.newInstance();
    } catch (InstantiationException | IllegalAccessException e) {
      e.printStackTrace();
    }
    return null;
  }

  public <T extends SvgNode> LabelRenderer<T> createParser(String name) {
    Class clz = this.parserTypes.get(name);
    if (clz == null)
      return null;
    try {
      return (LabelRenderer) clz.newInstance();
    } catch (InstantiationException | IllegalAccessException e) {
      e.printStackTrace();
    }
    return null;
  }

  public void registerElement(String elementName, Class<? extends SvgNode> clz) {
    if (clz == null)
      this.elementTypes.remove(elementName);
    else
      this.elementTypes.put(elementName, clz);
  }

  public void registerParser(String elementName, Class<? extends LabelRenderer> clz) {
    // Evicts the cached renderer so the next getParser builds the newly registered class; passing
    // null unregisters the tag.
    this.parsers.remove(elementName);
    if (clz == null)
      this.parserTypes.remove(elementName);
    else
      this.parserTypes.put(elementName, clz);
  }
}
