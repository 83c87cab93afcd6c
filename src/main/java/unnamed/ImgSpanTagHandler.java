/*
 * A UBB tag node with the imgspan_ prefix that keeps every attribute in its own AttributeParser as
 * well as in the base node.
 */
package unnamed;

public class ImgSpanTagHandler extends UbbNode {
    public AttributeParser attributes = new AttributeParser();

    public ImgSpanTagHandler() {
        this.tagPrefix = "imgspan_";
    }

    @Override
    public void parseAttribute(String key, String value) {
        super.parseAttribute(key, value);
        attributes.parseAttribute(key, value);
    }

    public AttributeParser getAttributes() {
        return attributes;
    }

    public String getTagName() {
        return tagName;
    }
}
