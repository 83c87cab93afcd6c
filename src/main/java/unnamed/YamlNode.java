/*
 * Base for YAML nodes, holding a required tag and the node's start and end marks in the source.
 */
package unnamed;

import org.yaml.snakeyaml.nodes.Tag;

import org.yaml.snakeyaml.error.Mark;

public abstract class YamlNode {

    public Tag tag;
    public Mark startMark;
    public Mark endMark;

    public YamlNode(Tag tag, Mark startMark, Mark endMark) {
        setTag(tag);
        this.startMark = startMark;
        this.endMark = endMark;
    }

    public Mark getEndMark() {
        return this.endMark;
    }

    public Mark getStartMark() {
        return this.startMark;
    }

    public Tag getTag() {
        return this.tag;
    }

    /**
     * The constructor routes through this check, so a null tag is rejected at creation as well as
     * on later calls to setTag.
     */
    public void setTag(Tag tag) {
        if (tag == null) {
            throw new NullPointerException("tag in a Node is required.");
        }
        this.tag = tag;
    }

    /**
     * These methods are final and delegate to Object, so nodes compare by identity and subclasses
     * cannot change that; two nodes with equal tags and marks are still unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }
}
