/*
 * Keeps one svg element's attributes and its full transform, made from the parent's transform and
 * the element's own transform attribute. The render uses that transform to map points into the
 * node's space, and parentIndex is set from outside.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * One parsed svg element: its attributes, its transform (the parent's transform applied first) and
 * the index of its parent group in the document's element list.
 */
public class SvgNode {
    public final Map<String, String> attributes = new HashMap<>();
    public Matrix transform;
    public int parentIndex;

    /**
     * Reads the attributes of the element the parser stands on. Subclasses read their geometry
     * after calling this.
     */
    public void parse(XmlPullParser parser, SvgNode parent) {
        // Clearing first lets a node be parsed again without keeping attributes from an earlier
        // element.
        attributes.clear();
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        Matrix own = SvgParserUtils.parseTransform(attributes.get("transform"));
        Matrix inherited = parent != null ? parent.getTransform() : null;
        if (inherited == null) {
            // With no parent transform the node keeps its own, which is null when there is no
            // transform attribute.
            transform = own;
        } else {
            transform = new Matrix(inherited);
            if (own != null) {
                // preConcat applies the own transform to points before the inherited one: with
                // parent translate(10,0) and own scale(2), the point (1,0) becomes (2,0), then
                // (12,0).
                transform.preConcat(own);
            }
        }
    }

    /** Leaves the bounds empty; shapes set their own. */
    public void computeBounds(RectF bounds) {
        bounds.setEmpty();
    }

    public boolean contains(float x, float y) {
        return false;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public Matrix getTransform() {
        return transform;
    }

    public int getParentId() {
        return parentIndex;
    }

    public void setParentIndex(int parentIndex) {
        this.parentIndex = parentIndex;
    }
}
