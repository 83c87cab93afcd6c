/*
 * SnakeYAML collection-end event that identifies itself as a mapping end, spanning the given start
 * and end marks.
 */
package unnamed;

import org.yaml.snakeyaml.error.Mark;
import org.yaml.snakeyaml.events.CollectionEndEvent;
import org.yaml.snakeyaml.events.Event;

public final class MappingEndTerminator extends CollectionEndEvent {

    public MappingEndTerminator(Mark start, Mark end) {
        super(start, end);
    }

    @Override
    public Event.ID getEventId() {
        return Event.ID.MappingEnd;
    }
}
