package unnamed;

import com.fasterxml.jackson.core.io.NumberInput;

/**
 * "Pointer" abstraction used to refer to specific <code>JsonNode</code> from
 * a tree. Use of this like Path abstraction used for file access.
 *<p/>
 * Based on the JSON Pointer specification, RFC 6901.
 */
public class JsonPointer
{
    /**
     * Marker <code>JsonPointer</code> that points to the root of the input
     * document.
     */
    public final static JsonPointer EMPTY = new JsonPointer();

    /**
     * Full expression this pointer was built from
     */
    public final String expression;
    /**
     * Pointer for the remaining segments; null only for the root, which EMPTY is.
     */
    public final JsonPointer parent;

    /**
     * We will retain representation of the pointed-to property, to simplify
     * access.
     */
    public final String property;

    /**
     * -1 when property is not a valid array index.
     */
    public final int index;

    /*
    /**********************************************************************
    /* Construction
    /**********************************************************************
     */

    /**
     * Constructor used for creating "empty" instance, used to represent
     * state that matches current node.
     */
    public JsonPointer() {
        parent = null;
        expression = "";
        index = -1;
        property = "";
    }

    public JsonPointer(String expr, String property, JsonPointer parent)
    {
        expression = expr;
        this.parent = parent;
        this.property = property;
        index = _parseIndex(property);
    }

    /**
     * "~0" becomes '~' and "~1" becomes '/'. Any other character after a tilde keeps the tilde, so
     * "~x" stays "~x".
     */
    public static void _appendEscaped(StringBuilder sb, char c) {
        if (c == '0') {
            c = '~';
        } else if (c == '1') {
            c = '/';
        } else {
            sb.append('~');
        }
        sb.append(c);
    }

    public final static int _parseIndex(String str) {
        final int len = str.length();
        // beware of super long indexes; assume we never
        // have arrays over 2 billion entries so ignore cases of 10 digit
        // numbers > 2 billion
        if (len == 0 || len > 10) {
            return -1;
        }
        // no leading zeroes allowed
        char c = str.charAt(0);
        // Catches leading zeros and anything below '0', such as '-'. "0" alone gives 0, while "01"
        // gives -1.
        if (c <= '0') {
            return (len == 1 && c == '0') ? 0 : -1;
        }
        if (c > '9') {
            return -1;
        }
        for (int i = 1; i < len; ++i) {
            c = str.charAt(i);
            if (c > '9' || c < '0') {
                return -1;
            }
        }
        // Ten digits may overflow an int, so they are checked as a long first: "2147483647"
        // parses, "2147483648" gives -1.
        if (len == 10) {
            long l = NumberInput.parseLong(str);
            if (l > Integer.MAX_VALUE) {
                return -1;
            }
        }
        return NumberInput.parseInt(str);
    }

    /**
     * input starts with '/'. Segments are split recursively, so "/a/b" gives property "a" whose
     * parent is the pointer for "/b", whose parent is EMPTY.
     */
    public static JsonPointer _parseTail(String input)
    {
        final int end = input.length();

        // first char is the contextual slash, skip
        for (int i = 1; i < end; ) {
            char c = input.charAt(i);
            if (c == '/') { // common case, got a piece
                return new JsonPointer(input, input.substring(1, i),
                                       _parseTail(input.substring(i)));
            }
            ++i;
            // quoting is different; offline this case
            if (c == '~' && i < end) { // possibly, quote
                return _parseQuotedTail(input, i);
            }
            // otherwise, loop on
        }
        // end of the road, no escapes
        return new JsonPointer(input, input.substring(1), EMPTY);
    }

    /**
     * Method called to parse tail of pointer path, when a potentially
     * escaped character has been seen.
     *
     * @param input Full input for the tail being parsed
     * @param i Offset to character after tilde
     *
     * @return Pointer instance constructed
     */
    public static JsonPointer _parseQuotedTail(String input, int i)
    {
        final int end = input.length();
        StringBuilder sb = new StringBuilder(Math.max(16, end));
        // i is just past the tilde, so this copies the unescaped text between the leading slash
        // and the tilde. When i is 2 the tilde comes first and there is nothing to copy.
        if (i > 2) {
            sb.append(input, 1, i-1);
        }
        _appendEscaped(sb, input.charAt(i++));
        while (i < end) {
            char c = input.charAt(i);
            if (c == '/') { // end is nigh!
                return new JsonPointer(input, sb.toString(),
                                       _parseTail(input.substring(i)));
            }
            ++i;
            if (c == '~' && i < end) {
                _appendEscaped(sb, input.charAt(i));
                ++i;
                continue;
            }
            sb.append(c);
        }
        // end of the road, last segment
        return new JsonPointer(input, sb.toString(), EMPTY);
    }
    
    /*
    /**********************************************************************
    /* Factory methods
    /**********************************************************************
     */

    /**
     * Factory method that parses given input and construct matching pointer
     * instance, if it has valid content.
     * 
     * @throws IllegalArgumentException If the expression contains syntax that
     *   cannot be used as JSON Pointer.
     */
    public static JsonPointer compile(String input) throws IllegalArgumentException
    {
        // First quick checks for well-known 'empty' pointer
        if ((input == null) || input.length() == 0) {
            // Null and "" both give the root pointer.
            return EMPTY;
        }
        // And then verification that there's the leading slash
        if (input.charAt(0) != '/') {
            // should we require empty, or non-empty leading slash?
            throw new IllegalArgumentException("Invalid input: JSON Pointer expression must start with '/': "+"\""+input+"\"");
        }
        return _parseTail(input);
    }
    
    /*
    /**********************************************************************
    /* Public API
    /**********************************************************************
     */

    /**
     * Accessor for simple matching check for whether pointer
     * points to a root or not.
     *
     * @return True if this pointer represents root node pointer; false if not
     */
    public boolean isRoot() {
        // Only EMPTY has no parent. "/" compiles to an empty property under EMPTY and is not root.
        return parent == null;
    }
    
    /*
    /**********************************************************************
    /* Public API, traversal
    /**********************************************************************
     */

    /**
     * Method that may be called to see if the pointer would match property
     * (of a JSON Object) with given name.
     *
     * @param prop Property to match
     *
     * @return Pointer instance if it does match; {@code null} if not
     */
    public JsonPointer matchingProperty(String prop) {
        // On a match, returns the pointer for the rest of the path so traversal can continue from
        // it.
        if (parent != null && property.equals(prop)) {
            return parent;
        }
        return null;
    }

    /**
     * Method that may be called to see if the pointer would match array
     * element (of a JSON Array) with given index.
     *
     * @param ix Index to match
     *
     * @return Pointer instance if it does match; {@code null} if not
     */
    public JsonPointer matchingParent(int ix)
    {
        // ix >= 0 keeps -1 from matching a property that is not an index.
        if (ix == index && ix >= 0) {
            return parent;
        }
        return null;
    }

    /*
    /**********************************************************************
    /* Standard method overrides
    /**********************************************************************
     */
    
    @Override public String toString() { return expression; }
    @Override public int hashCode() { return expression.hashCode(); }

    @Override
    public boolean equals(Object o)
    {
        if (o == this) return true;
        if (o == null) return false;
        if (!(o instanceof JsonPointer)) return false;
        // Equality uses the expression only. A tail keeps its substring, so the "/b" tail of
        // "/a/b" equals compile("/b").
        return expression.equals(((JsonPointer) o).expression);
    }
}//class JsonPointer
