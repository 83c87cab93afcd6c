package unnamed;

import com.fasterxml.jackson.core.io.CharTypes;

/**
 * Abstract segment of a JSON location. type 0 is root, 1 is array and 2 is object, and index is
 * the position within the container. Subclasses supply the parent, key and value. toString renders
 * "/" for root, "[n]" for arrays, and the quoted key in braces for objects, or "{?}" when there is
 * no key.
 */
public abstract class JsonPathSegment {
    public int type;
    public int index;

    public JsonPathSegment() {
    }

    public JsonPathSegment(int type, int index) {
        this.type = type;
        this.index = index;
    }

    public JsonPathSegment(JsonPathSegment jsonPathSegment) {
        this.type = jsonPathSegment.type;
        this.index = jsonPathSegment.index;
    }

    public abstract JsonPathSegment getParent();

    public abstract String getKey();

    public abstract Object getValue();

    public abstract void setValue(Object value);

    public final boolean isRoot() {
        return this.type == 0;
    }

    public final boolean isArray() {
        return this.type == 1;
    }

    public final boolean isObject() {
        return this.type == 2;
    }

    public final int getIndex() {
        // A negative index, such as -1 before the first element, is reported as 0.
        if (this.index < 0) {
            return 0;
        }
        return this.index;
    }

    public final int getNextIndex() {
        // Uses the raw index, so -1 gives 0 and 2 gives 3.
        return this.index + 1;
    }

    public String getTypeName() {
        switch (this.type) {
            case 0:
                return "root";
            case 1:
                return "Array";
            case 2:
                return "Object";
            default:
                return "?";
        }
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(64);
        switch (this.type) {
            case 0:
                result.append("/");
                break;
            case 1:
                result.append('[');
                result.append(getIndex());
                result.append(']');
                break;
            // The default branch takes type 2 and any other value, so an unknown type prints in
            // object form while getTypeName returns "?".
            default:
                result.append('{');
                String key = getKey();
                if (key != null) {
                    result.append('\"');
                    // appendQuoted escapes the key's characters; the surrounding quotes are added
                    // here.
                    CharTypes.appendQuoted(result, key);
                    result.append('\"');
                } else {
                    result.append('?');
                }
                result.append('}');
                break;
        }
        return result.toString();
    }
}
