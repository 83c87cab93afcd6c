/*
 * Base for SnakeYAML node events that carry an optional tag, a flag for implicit tag resolution
 * and a required flow style. getArguments extends the parent's text with the tag and implicit
 * values, and isFlow reports whether the style is FLOW.
 */
package unnamed;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.error.Mark;
import org.yaml.snakeyaml.events.NodeEvent;

public abstract class TaggedFlowEvent extends NodeEvent {
    public final String tag;
    public final boolean implicit;
    public final DumperOptions.FlowStyle flowStyle;

    public TaggedFlowEvent(String anchor, String tag, boolean implicit, Mark startMark, Mark endMark, DumperOptions.FlowStyle flowStyle) {
        super(anchor, startMark, endMark);
        this.tag = tag;
        this.implicit = implicit;
        // The check runs after the super call, and a null style makes construction fail with a
        // NullPointerException.
        if (flowStyle == null) {
            throw new NullPointerException("Flow style must be provided.");
        }
        this.flowStyle = flowStyle;
    }

    @Override
    public String getArguments() {
        return super.getArguments() + ", tag=" + tag + ", implicit=" + implicit;
    }

    /**
     * @return the tag is implicitly resolved
     */
    public boolean isImplicit() {
        return implicit;
    }

    /**
     * @return the tag or null
     */
    public String getTag() {
        return tag;
    }

    public boolean isFlow() {
        // AUTO and BLOCK both give false.
        return DumperOptions.FlowStyle.FLOW == flowStyle;
    }

}
