/*
 * SnakeYAML event that marks the end of a YAML document. It carries its source marks and a flag,
 * chosen by its creator, telling whether that end was explicit.
 */
package unnamed;

import org.yaml.snakeyaml.error.Mark;
import org.yaml.snakeyaml.events.Event;

public final class DocumentEndEvent extends Event {
    public final boolean explicit;

    public DocumentEndEvent(Mark startMark, Mark endMark, boolean explicit) {
        super(startMark, endMark);
        this.explicit = explicit;
    }

    @Override
    public Event.ID getEventId() {
        return Event.ID.DocumentEnd;
    }

    public boolean isExplicit() {
        return this.explicit;
    }
}
