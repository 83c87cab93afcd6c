/*
 * SnakeYAML event that marks the end of a YAML stream, spanning the given start and end marks.
 */
package unnamed;

import org.yaml.snakeyaml.error.Mark;
import org.yaml.snakeyaml.events.Event;

public final class StreamEndEvent extends Event {
    public StreamEndEvent(Mark startMark, Mark endMark) {
        super(startMark, endMark);
    }

    @Override
    public ID getEventId() {
        return ID.StreamEnd;
    }
}
