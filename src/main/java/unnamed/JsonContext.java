package unnamed;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Sub-class of {@link JsonPathSegment} describing one level (root, array or object) of the
 * current path. Child contexts are kept and reused.
 */
public class JsonContext extends JsonPathSegment
{
    /**
     * Parent context for this context; null for root context.
     */
    public final JsonContext parent;

    /*
    /**********************************************************
    /* Optional child context
    /**********************************************************
     */

    // // // Optimization: we'll retain child context for reuse as needed

    public JsonContext child;

    /*
    /**********************************************************
    /* Location information (minus source reference)
    /**********************************************************
     */

    public PathRef location;

    public String currentName;

    /*
    /**********************************************************
    /* State
    /**********************************************************
     */

    /**
     * Whether the start token of this context has already been returned by {@link #nextToken()}.
     */
    public boolean started;

    /**
     * Marker used to indicate that we just read a property name that has not been returned yet.
     */
    public boolean pendingName;

    /*
    /**********************************************************
    /* Instance construction, reuse
    /**********************************************************
     */

    public JsonContext(int type, JsonContext parent, PathRef location, boolean started)
    {
        // _index starts at -1 so the first advance yields index 0.
        this.type = type;
        this.parent = parent;
        this.location = location;
        _index = -1;
        this.started = started;
        pendingName = false;
    }

    /**
     * The root has type 0 and starts as already started, so nextToken never emits a start token
     * for it.
     */
    public static JsonContext createRootContext(PathRef loc)
    {
        return new JsonContext(0, null, loc, true);
    }

    /**
     * Method called to create context instances for Array contexts.
     */
    public JsonContext createArrayChild(PathRef loc, boolean inEmptyFilter) {
        JsonContext ctx = child;
        if (ctx == null) {
            child = ctx = new JsonContext(1, this, loc, inEmptyFilter);
            return ctx;
        }
        return ctx.reset(1, loc, inEmptyFilter);
    }

    /**
     * Method called to create context instances for Object contexts.
     */
    public JsonContext createObjectChild(PathRef loc, boolean inEmptyFilter) {
        JsonContext ctx = child;
        if (ctx == null) {
            child = ctx = new JsonContext(2, this, loc, inEmptyFilter);
            return ctx;
        }
        return ctx.reset(2, loc, inEmptyFilter);
    }

    @Override
    public final String getKey() {
        return currentName;
    }

    /**
     * Objects leave loc and index unchanged. Arrays bump the index and return loc.childAt(index),
     * e.g. 0 on first call. The root bumps the index and sets it on the same loc instance.
     */
    public PathRef advance(PathRef loc)
    {
        switch (type) {
        case 2: // object: index is not advanced
            return loc;
        case 1: 
            ++_index;
            return loc.childAt(_index);
        default: 
            ++_index;
        	loc.setIndex(_index);
            return loc;
        }
    }

    /*
    /**********************************************************
    /* Overridden standard methods
    /**********************************************************
     */

    /**
     * Overridden to provide developer-readable "JsonPathSegment description"
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder(64);
        appendDescription(sb);
        return sb.toString();
    }

    /*
    /**********************************************************
    /* Other methods
    /**********************************************************
     */

    public JsonContext findAncestorChild(JsonContext ancestor) {
        // Returns this when its own parent is ancestor, otherwise the ancestor's direct child on
        // this chain. Returns null if ancestor is not on the chain. A null ancestor yields the
        // root.
        JsonContext c = parent;
        if(c == ancestor)
        {
            return this;
        }
        while(c != null)
        {
            if(c.parent == ancestor)
            {
                return c;
            }
            c = c.parent;
        }
        return null;
	}

    @Override
    public final JsonContext getParent() {
        return parent;
    }

    /**
     * Accessor for getting metadata on "where did context start?"
     */
    public PathRef getLocation() {
        return location;
    }

    /**
     * Method that can be called on starting value of {@link JsonToken#FIELD_NAME}
     *
     * @return Location value of this context
     */
    public PathRef setCurrentName(String name) throws JsonProcessingException
    {
        // Only object contexts later turn the pending name into one FIELD_NAME token.
        currentName = name;
        pendingName = true;
        return location;
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public void setValue(Object value) {
    }

    /**
     * Whether the start token of this context has already been returned.
     */
    public boolean isStarted() {
        return started;
    }


    /**
     * 
     * @return 尚未输出开始标记时为START_OBJECT或START_ARRAY，有待输出的字段名时为FIELD_NAME，否则为null
     */
    public JsonToken nextToken() {
        // The start token always comes first; a pending name is only reported on a later call.
        if(!started)
        {
            started = true;
            if (type == 2) {
                return JsonToken.START_OBJECT;
            } else {
                return JsonToken.START_ARRAY;
            }
        }
        if(pendingName && type == 2)
        {
        	pendingName = false;
        	return JsonToken.FIELD_NAME;
        }
        return null;
    }
    
    /**
     * Parents print first, e.g. an array at index 2 under property "a" of the root gives
     * /{"a"}[2]. An object without a name prints {?}.
     */
    public void appendDescription(StringBuilder sb)
    {
        if(parent != null)
        {
            parent.appendDescription(sb);
        }
        switch (type)
        {
            case 2:
                sb.append('{');
                if (currentName != null)
                {
                    sb.append('"');
                    sb.append(currentName);
                    sb.append('"');
                }
                else
                {
                    sb.append('?');
                }
                sb.append('}');
                break;
            case 1:
                sb.append('[');
                sb.append(getIndex());
                sb.append(']');
                break;
            default:
                sb.append("/");
                break;
        }
    }

    /**
     * Clears the name and pending flag but keeps the child pointer, so deeper contexts stay cached
     * for reuse.
     */
    public JsonContext reset(int type, PathRef loc, boolean st) {
    	this.type = type;
        location = loc;
        _index = -1;
        currentName = null;
        started = st;

        pendingName = false;
        return this;
    }
}
