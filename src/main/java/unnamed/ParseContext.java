/*
 * Tracks nesting while JSON is parsed. Each context records its type, a current field name and
 * value, an entry index and a start line and column. An optional DupDetector rejects repeated
 * field names. Contexts link to their parent, and each parent keeps one child that is reset and
 * reused when parsing descends to that depth again. createRoot starts the chain with type 0;
 * createChild uses type 1 and createChildObject type 2.
 */
package unnamed;
import com.fasterxml.jackson.core.json.DupDetector;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;

public final class ParseContext extends JsonPathSegment
{
    public final ParseContext parent;
    public ParseContext child;
    public String currentName;
    public DupDetector delegate;
    public Object currentValue;
    public int lineNr;
    public int columnNr;

    public ParseContext(ParseContext parent, DupDetector delegate, int type, int lineNr, int columnNr) {
        this.parent = parent;
        this.delegate = delegate;
        this.type = type;
        this.lineNr = lineNr;
        this.columnNr = columnNr;
        // Starting at -1 makes the first hasNextEntry call move the index to 0.
        this.index = -1;
    }

    public ParseContext withDelegate(DupDetector d) {
        this.delegate = d;
        return this;
    }

    /**
     * Clears this level's value before returning to the parent. The cached child link is kept for
     * reuse.
     */
    public ParseContext popParent() {
        currentValue = null;
        return parent;
    }

    /**
     * The parse exception carries the detector's source only when that source is a JsonParser;
     * otherwise it gets a null parser.
     */
    public final void checkDuplicate(DupDetector delegate, String name) throws JsonProcessingException {
        if (delegate.isDup(name)) {
            Object src = delegate.getSource();
            JsonParser p = null;
            if (src instanceof JsonParser) {
                p = (JsonParser) src;
            }
            throw new JsonParseException(p, "Duplicate field '" + name + "'");
        }
    }

    public JsonLocation getLocation(Object srcRef) {
        // The character offset is reported as -1. Only the stored line and column are given.
        return new JsonLocation(srcRef, -1L, lineNr, columnNr);
    }

    /**
     * Resetting also clears the detector's seen names, so a reused child does not report names
     * from an earlier object as duplicates.
     */
    public void reset(int type, int lineNr, int columnNr) {
        this.type = type;
        index = -1;
        this.lineNr = lineNr;
        this.columnNr = columnNr;
        currentName = null;
        currentValue = null;

        if (delegate != null) {
            delegate.reset();
        }
    }

    /**
     * The name is stored before the check, so after a duplicate is thrown, currentName already
     * holds the repeated name.
     */
    public void setCurrentName(String name) throws JsonProcessingException{
        currentName = name;
        if (delegate != null) {
            checkDuplicate(delegate, name);
        }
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
    public void setValue(Object value) {
        this.currentValue = value;
    }

    public ParseContext createChild(final int lineNr, final int colNr) {
        ParseContext c = child;
        if (c == null) {
            // A new child gets a detector derived from this one through child(), or none when this
            // context has none.
            c = new ParseContext(this,
                    (delegate == null) ? null : delegate.child(),
                    1, lineNr, colNr);
            child = c;
        } else {
            c.reset(1, lineNr, colNr);
        }
        return c;
    }

    public ParseContext createChildObject(final int lineNr, final int colNr) {
        ParseContext c = child;
        if (c == null) {
            c = new ParseContext(this,
                    (delegate == null) ? null : delegate.child(),
                    2, lineNr, colNr);
            child = c;
        } else {
            c.reset(2, lineNr, colNr);
        }
        return c;
    }

    public boolean hasNextEntry() {
        // ++index runs on every call, even when the result is false. The first call returns false
        // as the index reaches 0, and a root of type 0 always returns false. Example: a type 1
        // context returns false, true, true.
        return ++index != 0 && type != 0;
    }

    public DupDetector getDelegate() {
        return delegate;
    }

    @Override
    public ParseContext getParent() {
        return parent;
    }

    public static ParseContext createRoot(DupDetector d) {
        return new ParseContext(
                null,
                d,
                0,
                1,
                0
        );
    }
}
