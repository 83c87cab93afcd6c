/*
 * A JsonPathSegment used as a Jackson parsing context that holds a parent segment, current field
 * name, current value and location. A context is built in one of three ways: by wrapping an
 * existing segment (copying its parent, key and value), as a root, or as an array or object child.
 * parentContext() walks upward and wraps a parent that is not a ParserContext on demand.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonProcessingException;

public class ParserContext extends JsonPathSegment {

    public final JsonPathSegment parent;
    public String currentName;
    public Object currentValue;
    public final JsonLocation location;

    public static ParserContext create(JsonPathSegment parentSeg) {
        if (parentSeg == null) {
            // A null parent gives a root context; otherwise the segment is wrapped with a null
            // location.
            return new ParserContext();
        } else {
            return new ParserContext(parentSeg, null);
        }
    }

    public ParserContext(JsonPathSegment parentSeg, JsonLocation location) {
        super(parentSeg);
        this.parent = parentSeg.getParent();
        this.currentName = parentSeg.getKey();
        this.currentValue = parentSeg.getValue();
        this.location = location;
    }

    public ParserContext() {
        // A root has type 0, line -1 and JsonLocation.NA, and starts with a null name and value.
        super(0, -1);
        this.parent = null;
        this.location = JsonLocation.NA;
    }

    public ParserContext(ParserContext parent, int type, int lineNr) {
        super(type, lineNr);
        this.parent = parent;
        // A child shares its parent's location, and its name and value start out null.
        this.location = parent.location;
    }

    @Override
    public String getKey() {
        return currentName;
    }

    @Override
    public Object getValue() {
        return currentValue;
    }

    @Override
    public JsonPathSegment getParent() {
        return parent;
    }

    @Override
    public void setValue(Object value) {
        this.currentValue = value;
    }

    public ParserContext createChildArray() {
        return new ParserContext(this, 1, -1);
    }

    public ParserContext createChildObject() {
        return new ParserContext(this, 2, -1);
    }

    public ParserContext parentContext() {
        if (this.parent instanceof ParserContext) {
            return (ParserContext) parent;
        } else if (parent == null) {
            // Each call with no parent builds a new root, so repeated calls do not return the same
            // object.
            return new ParserContext();
        } else {
            return new ParserContext(parent, location);
        }
    }

    public void setCurrentName(String name) throws JsonProcessingException {
        currentName = name;
    }
}
