/*
 * Base for SnakeYAML events that carry an anchor: stores the anchor beside the start and end marks
 * and reports it from getArguments as "anchor=" plus its value.
 */
package unnamed;

import org.yaml.snakeyaml.error.Mark;
import org.yaml.snakeyaml.events.Event;

public abstract class AnchorEvent extends Event {

    public final String anchor;

    public AnchorEvent(String anchor, Mark startMark, Mark endMark) {
        super(startMark, endMark);
        this.anchor = anchor;
    }

    @Override
    public String getArguments() {
        return "anchor=" + anchor;
    }

    public String getAnchor() {
        return anchor;
    }
}
