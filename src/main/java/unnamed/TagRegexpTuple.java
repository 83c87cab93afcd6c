package unnamed;

import java.util.regex.Pattern;

/**
 * Immutable pairing of a YAML tag with the pattern used to match scalars that resolve to it.
 */
public final class TagRegexpTuple {
    public final YamlTag tag;
    public final Pattern regexp;

    public TagRegexpTuple(YamlTag tag, Pattern regexp) {
        this.tag = tag;
        this.regexp = regexp;
    }

    public Pattern getRegexp() {
        return regexp;
    }

    public YamlTag getTag() {
        return tag;
    }

    @Override
    public String toString() {
        return "Tuple tag=" + this.tag + " regexp=" + this.regexp;
    }
}
