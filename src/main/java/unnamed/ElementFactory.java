/*
 * Node creation for ubb tags, where every default method hands this factory to the static helpers
 * in ElementFactories so they can call back into any method an implementation overrides.
 * createElement, createStyledElement and getTags only forward to createNode, createStyledNode and
 * getTagIdMapper, so overriding those three also changes the aliases.
 */
package unnamed;

/**
 * Creates the document nodes for ubb tags. Every method has a default (ElementFactories), so a
 * factory overrides only the tags it treats differently.
 */
public interface ElementFactory {

    default UbbNode createNode(int tagId, String tag) {
        return ElementFactories.createNode(this, tagId, tag);
    }

    default UbbNode createNodeWithStyle(int tagId, String tag, StyleState style) {
        return ElementFactories.createNodeWithStyle(this, tagId, tag, style);
    }

    default UbbNode createStyledNode(int tagId, String tag, StyleState style) {
        return ElementFactories.createStyledNode(this, tagId, tag, style);
    }

    default ElementUtils.Key getKey() {
        return ElementFactories.getKey(this);
    }

    default ElementUtils.Key getTagIdMapper() {
        return ElementFactories.getTagIdMapper(this);
    }

    default UbbNode createElement(int tagId, String tag) {
        return createNode(tagId, tag);
    }

    default UbbNode createStyledElement(int tagId, String tag, StyleState style) {
        return createStyledNode(tagId, tag, style);
    }

    default ElementUtils.Key getTags() {
        return getTagIdMapper();
    }
}
