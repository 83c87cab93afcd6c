/*
 * Static helpers that give ElementFactory its default behaviour: createNode maps a numeric tag id
 * to a node class, names it and parses its attribute text, and createNodeWithStyle builds on the
 * factory's createNode to add style. The small delegates go through the factory, so an override of
 * createNode, createNodeWithStyle or getKey is the one used.
 */
package unnamed;

import com.vallenix.android.ubb.latex.element.LatexElement;

import java.util.Map;

/**
 * Default behaviour of ElementFactory. The tag argument is the attribute text of the opening tag
 * ("color:#FF430F" in [em=color:#FF430F]); its "key:value" pairs, separated by ';', become
 * entries of the node.
 */
public final class ElementFactories {

    public static UbbNode createNode(ElementFactory factory, int tagId, String tag) {
        UbbNode node;
        // Several ids share a class, e.g. 13 and 14 both give ListElement; any id not listed
        // becomes an InlineElement.
        switch (tagId) {
            case 1: node = new ParagraphElement(); break;
            case 13: case 14: node = new ListElement(); break;
            case 11: case 12: case 15: case 16: node = new BlockElement(); break;
            case 21: case 22: node = new ImageElement(); break;
            case 23: node = new FloatEventLogger(); break;
            case 31: node = new FormulaElement(); break;
            case 42: node = new BlankInputNode(); break;
            case 91: node = new BreakElement(); break;
            case 101: node = new AnnotationNode(); break;
            case 201: node = new LatexElement(); break;
            case 221: node = new BlankQuestionElement(); break;
            default: node = new InlineElement(); break;
        }
        String name = nameOf(tagId);
        if (name != null) {
            node.setTagName(name);
        }
        if (tag != null) {
            node.setAttribute("value", tag);
            // Each pair splits at its first colon, so "a:b:c" gives key a and value "b:c"; pairs
            // with no colon or an empty key, such as "x" or ":x", are skipped, while the whole
            // text stays under "value".
            for (String pair : tag.split(";")) {
                int colon = pair.indexOf(':');
                if (colon > 0) {
                    node.putEntry(pair.substring(0, colon).trim(), pair.substring(colon + 1).trim());
                }
            }
        }
        return node;
    }

    /**
     * Style tags ([b], [i], [em], [color]) take the style in effect and add their own entries.
     */
    public static UbbNode createNodeWithStyle(ElementFactory factory, int tagId, String tag, StyleState style) {
        UbbNode node = factory.createNode(tagId, tag);
        // Only BlockElement nodes that are not InlineElement get a style; tags 11 and 12 add bold
        // and italic, and the node's own writer entries are written last so they win over
        // inherited values.
        if (node instanceof BlockElement && !(node instanceof InlineElement)) {
            StyleState own = style != null ? style.clone() : StyleState.defaultStyle();
            if (tagId == 11) own.put("bold", "true");
            if (tagId == 12) own.put("italic", "true");
            for (Map.Entry<String, String> entry : ((BlockElement) node).getWriter().entries.entrySet()) {
                own.put(entry.getKey(), entry.getValue());
            }
            node.setStyle(own);
        }
        return node;
    }

    public static UbbNode createStyledNode(ElementFactory factory, int tagId, String tag, StyleState style) {
        return factory.createNodeWithStyle(tagId, tag, style);
    }

    public static ElementUtils.Key getTagIdMapper(ElementFactory factory) {
        return factory.getKey();
    }

    public static ElementUtils.Key getKey(ElementFactory factory) {
        return ElementUtils.tagResolver;
    }

    public static String nameOf(int tagId) {
        // Linear scan of tagTypes that returns the first name mapped to this id; null leaves the
        // node's tag name unset.
        for (Map.Entry<String, Integer> entry : ElementUtils.tagTypes.entrySet()) {
            if (entry.getValue() == tagId) {
                return entry.getKey();
            }
        }
        return null;
    }
}
