/*
 * Plain holder for one parsed node, filled and read through setters by the builder and the
 * renderers. All attribute setters write one map, and content and the string form fall back to the
 * text.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A node of a parsed ubb document: its tag, attributes, text and the style it is drawn with.
 */
public class UbbNode {

    public String tagName;
    public String prefix;
    public String tagPrefix;
    public String text;
    public String content;
    /**
     * A random id made per instance, so two nodes with equal content still differ.
     */
    public String uuid = UUID.randomUUID().toString();
    public UbbNode parent;
    public UbbNode owner;
    public Object data;
    public StyleState style = StyleState.defaultStyle();
    public Map<String, String> attributes = new HashMap<>();

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void appendText(String text) {
        // A null text is replaced by the appended one, else the two are joined: null then a gives
        // a, and a then b gives ab.
        this.text = this.text == null ? text : this.text + text;
    }

    public void setLatex(String latex) {
        // Stores the latex source as the node's text, replacing any earlier text.
        this.text = latex;
    }

    public void appendEncoded(String text) {
        appendText(text);
    }

    public String getContent() {
        // Falls back to text while no separate content is set.
        return content != null ? content : text;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUuid() {
        return uuid;
    }

    /** The tag's id entry ([ann=id:12]), else its whole value ([ann=12]); null when neither is set. */
    public String getId() {
        String id = getAttribute("id");
        return id != null ? id : getAttribute("value");
    }

    public UbbNode getParent() {
        return parent;
    }

    public void setParent(UbbNode parent) {
        this.parent = parent;
    }

    public UbbNode getOwner() {
        return owner;
    }

    public void setOwner(UbbNode owner) {
        this.owner = owner;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public StyleState getStyle() {
        return style;
    }

    public void setStyle(StyleState style) {
        this.style = style;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public String getAttribute(String name) {
        return attributes.get(name);
    }

    public void putEntry(String key, String value) {
        // putEntry, putParam and parseAttribute all write the same map, so a later call with the
        // same key wins, and getAttribute reads any of them.
        setAttribute(key, value);
    }

    public void putParam(String key, String value) {
        setAttribute(key, value);
    }

    public void parseAttribute(String key, String value) {
        setAttribute(key, value);
    }

    @Override
    public String toString() {
        // Never null: a node without text prints as an empty string.
        return text != null ? text : "";
    }
}
