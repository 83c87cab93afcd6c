package unnamed;

/**
 * Lets tokens through only along the path given by a JSON pointer.
 */
public class JsonPointerFilter extends JsonTokenFilter
{
    public final PointerPath pointer;

    public JsonPointerFilter(String fullPath) {
        this(PointerPath.parse(fullPath));
    }
    public JsonPointerFilter(PointerPath pointer) { this.pointer = pointer; }

    @Override
    public boolean includeScalar()  { return pointer.matches(); }
    @Override
    public JsonTokenFilter startObject() { return this; }
    @Override
    public JsonTokenFilter startArray() { return this; }

    @Override
    public JsonTokenFilter includeElement(int i) {
        // A null result from the pointer drops this element and everything under it.
        PointerPath next = pointer.matchElement(i);
        if (next == null) {
            return null;
        }
        // Once the pointer is fully matched, the whole subtree is included with no further checks.
        if (next.matches()) {
            return JsonTokenFilter.INCLUDE_ALL;
        }
        return new JsonPointerFilter(next);
    }

    @Override
    public JsonTokenFilter includeProperty(String name) {
        PointerPath next = pointer.matchProperty(name);
        if (next == null) {
            return null;
        }
        if (next.matches()) {
            return JsonTokenFilter.INCLUDE_ALL;
        }
        return new JsonPointerFilter(next);
    }

    @Override
    public String toString() {
        return "[JsonPointerFilter at: "+pointer+"]";
    }
}
