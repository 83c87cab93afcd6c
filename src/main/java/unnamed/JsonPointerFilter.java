/*
 * Jackson token filter that keeps only the part of a document addressed by a JSON Pointer. Each
 * property name or array index is matched against one pointer segment, and on a match a filter
 * holding the remaining tail is returned. Once the tail is empty, the whole subtree is included. A
 * mismatch returns null, so that branch is skipped.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonPointer;
import com.fasterxml.jackson.core.filter.TokenFilter;

public class JsonPointerFilter extends TokenFilter
{
    public final JsonPointer pointer;

    public JsonPointerFilter(String fullPath) {
        this(JsonPointer.compile(fullPath));
    }
    public JsonPointerFilter(JsonPointer pointer) { this.pointer = pointer; }

    @Override
    public boolean _includeScalar()  { return pointer.matches(); }
    @Override
    public TokenFilter filterStartObject() { return this; }
    @Override
    public TokenFilter filterStartArray() { return this; }

    @Override
    public TokenFilter includeElement(int i) {
        JsonPointer next = pointer.matchElement(i);
        if (next == null) {
            return null;
        }
        if (next.matches()) {
            return TokenFilter.INCLUDE_ALL;
        }
        return new JsonPointerFilter(next);
    }

    @Override
    public TokenFilter includeProperty(String name) {
        JsonPointer next = pointer.matchProperty(name);
        if (next == null) {
            return null;
        }
        if (next.matches()) {
            return TokenFilter.INCLUDE_ALL;
        }
        return new JsonPointerFilter(next);
    }

    @Override
    public String toString() {
        return "[JsonPointerFilter at: "+pointer+"]";
    }
}
