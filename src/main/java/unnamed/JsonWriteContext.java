/*
 * Tracks where a JSON generator is in the output, with one context per nesting level, and tells
 * the caller what separator each field name or value needs. Type 0 is the root, 1 an array and 2
 * an object; index counts entries written so far, starting at -1. Each level keeps one cached
 * child that is reset and reused for the next nested array or object. Children get their own
 * duplicate detector, taken from the parent's.
 */
package unnamed;
import com.fasterxml.jackson.core.json.DupDetector;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;

public class JsonWriteContext extends JsonPathSegment {

    public final JsonWriteContext parent;

    public JsonWriteContext child;

    public String currentName;
    public Object currentValue;

    public DupDetector duplicateDetector;

    public boolean gotName;

    public JsonWriteContext(int type, JsonWriteContext parent, DupDetector duplicateDetector) {
        this.type = type;
        this.parent = parent;
        this.duplicateDetector = duplicateDetector;
        index = -1;
    }

    public static JsonWriteContext createRootContext(DupDetector dd) {
        return new JsonWriteContext(0, null, dd);
    }

    @Override
    public final String getKey() {
        return currentName;
    }

    @Override
    public Object getValue() {
        return currentValue;
    }

    @Override
    public void setValue(Object value) {
        currentValue = value;
    }

    public final void checkDuplicate(DupDetector dd, String fieldName) throws JsonProcessingException {
        if (dd.isDup(fieldName)) {
            Object src = dd.getSource();
            // The generator is attached to the exception only when the detector's source is a
            // JsonGenerator; otherwise null is passed.
            throw new JsonGenerationException("Duplicate field '" + fieldName + "'",
                    (src instanceof JsonGenerator) ? ((JsonGenerator) src) : null);
        }
    }

    public JsonWriteContext clearAndGetParent() {
        currentValue = null;
        return parent;
    }

    public JsonWriteContext createChildArrayContext() {
        JsonWriteContext ctxt = child;
        if (ctxt == null) {
            // Created once and kept in child. Later calls reset it to type 1 instead of allocating
            // a new one, so a nested context stays valid only until its next sibling is opened.
            child = ctxt = new JsonWriteContext(1, this,
                    (duplicateDetector == null) ? null : duplicateDetector.child());
            return ctxt;
        }
        return ctxt.reset(1);
    }

    public JsonWriteContext createChildObjectContext() {
        JsonWriteContext ctxt = child;
        if (ctxt == null) {
            child = ctxt = new JsonWriteContext(2, this,
                    (duplicateDetector == null) ? null : duplicateDetector.child());
            return ctxt;
        }
        return ctxt.reset(2);
    }

    public DupDetector getDupDetector() {
        return duplicateDetector;
    }

    @Override
    public final JsonWriteContext getParent() {
        return parent;
    }

    /**
     * Clears everything tied to the previous use, so a reused child starts out like a newly
     * created one.
     */
    public JsonWriteContext reset(int type) {
        this.type = type;
        index = -1;
        currentName = null;
        gotName = false;
        currentValue = null;
        if (duplicateDetector != null) {
            duplicateDetector.reset();
        }
        return this;
    }

    public JsonWriteContext withDupDetector(DupDetector dd) {
        duplicateDetector = dd;
        return this;
    }

    public int writeFieldName(String name) throws JsonProcessingException {
        // Returns 4 when a name is not allowed: outside an object, or as a second name before the
        // previous one got its value.
        if (type != 2 || gotName) {
            return 4;
        }
        gotName = true;
        this.currentName = name;
        if (duplicateDetector != null) {
            checkDuplicate(duplicateDetector, name);
        }
        // Gives 0 for the first name in the object and 1 for later ones. For example,
        // writeFieldName("a") on a fresh object gives 0, the value then moves index to 0, and
        // writeFieldName("b") gives 1.
        return (index < 0) ? 0 : 1;
    }

    public int writeValue() {
        // Object context
        if (type == 2) {
            if (!gotName) {
                // 5 means a value arrived in an object without a preceding name; index is left
                // unchanged.
                return 5;
            }
            gotName = false;
            // index advances only once the value completes the name and value pair.
            index++;
            return 2;
        }

        // Array context
        if (type == 1) {
            int ix = index;
            ++index;
            // The old index is tested, so the first element gives 0 and later ones give 1.
            return (ix < 0) ? 0 : 1;
        }

        // Root context
        ++index;
        // The first root value gives 0 and each later one gives 3.
        return (index == 0) ? 0 : 3;
    }
}
