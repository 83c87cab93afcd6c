/*
 * Immutable pair of a SnakeYAML Tag and its Pattern, with a readable toString.
 */
package unnamed;

import org.yaml.snakeyaml.nodes.Tag;

import java.util.regex.Pattern;

public final class TagRegexpTuple {
    public final Tag tag;
    public final Pattern regexp;

    public TagRegexpTuple(Tag tag, Pattern regexp) {
        this.tag = tag;
        this.regexp = regexp;
    }

    public Pattern getRegexp() {
        return regexp;
    }

    public Tag getTag() {
        return tag;
    }

    @Override
    public String toString() {
        return "Tuple tag=" + this.tag + " regexp=" + this.regexp;
    }
}
