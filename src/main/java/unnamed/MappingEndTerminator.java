package unnamed;

import org.yaml.snakeyaml.error.Mark;
import org.yaml.snakeyaml.events.Event;

/**
 * Terminator that matches only the mapping-end event.
 */
public final class MappingEndTerminator extends BaseTerminator {

    public MappingEndTerminator(Mark start, Mark end) {
        super(start, end);
    }

    @Override
    public boolean isMappingEnd(Event.ID event) {
        return Event.ID.MappingEnd == event;
    }
}
