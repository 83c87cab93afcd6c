/*
 * Parses an SVG stream into a flat node list, where element 0 is the svg root and each later node
 * records the index of its parent group. A stack of indexes tracks the current enclosing group as
 * the loop walks the pull-parser events. The document bounds start from the root's width and
 * height and grow to enclose every non-empty node bound.
 */
package unnamed;

import android.graphics.RectF;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.LinkedList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SvgDocument {
    public static SvgDocument parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        SvgElementFactory factory = SvgElementFactory.createDefault();
        SvgDocument document = new SvgDocument();

        document.elements = new LinkedList<>();
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, SvgParserUtils.namespace, "svg");
        // The cast requires the default factory to map "svg" to an SvgRoot.
        SvgRoot root = (SvgRoot) factory.createElement("svg");
        root.parse(parser, null);
        document.elements.add(root);
        parser.nextTag();
        ArrayDeque<Integer> indexes = new ArrayDeque<>();
        // Index 0 is the root, so top-level nodes get it as their parent.
        indexes.push(0);

        int eventType = parser.getEventType();
        RectF bounds = document.bounds;
        bounds.set(0, 0, root.getWidth(), root.getHeight());

        RectF nodeBounds = new RectF();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                String name = parser.getName();
                int parentIndex = indexes.peek();

                SvgNode node = factory.createElement(name);
                // Tags for which the factory returns null get no node and are handed to
                // SvgParserUtils.skip.
                if (node == null) {
                    SvgParserUtils.skip(parser);
                    eventType = parser.next();
                    continue;
                }

                node.parse(parser, document.getElements().get(parentIndex));
                node.setParentIndex(parentIndex);
                document.getElements().add(node);
                if ("g".equals(name)) {
                    // Only a g pushes a new parent, and a g end tag pops it. Example: g, rect, /g,
                    // circle gives the rect parent 1 and the circle parent 0.
                    indexes.push(document.elements.size() - 1);
                }

                node.computeBounds(nodeBounds);
                // Empty node bounds are ignored, so nodes without geometry do not change the
                // union.
                if (!nodeBounds.isEmpty()) {
                    bounds.left = Math.min(bounds.left, nodeBounds.left);
                    bounds.top = Math.min(bounds.top, nodeBounds.top);
                    bounds.right = Math.max(bounds.right, nodeBounds.right);
                    bounds.bottom = Math.max(bounds.bottom, nodeBounds.bottom);
                }
            } else if (eventType == XmlPullParser.END_TAG && "g".equals(parser.getName())) {
                indexes.pop();
            }

            eventType = parser.next();
        }
        return document;
    }

    public final RectF bounds;
    public List<SvgNode> elements;


    public List<SvgNode> getElements() {
        return elements;
    }

    public RectF getBounds() {
        return bounds;
    }

    public SvgDocument() {
        bounds = new RectF();
    }

    @SuppressWarnings("WeakerAccess")
    public SvgRoot getRoot() {
        return (SvgRoot) elements.get(0);
    }
}
