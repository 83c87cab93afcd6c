package unnamed;

import com.fasterxml.jackson.databind.ser.PropertyFilter;

/**
 * Looks up filters by id. The deprecated findFilter returns a PropertySchemaWriter.
 * findPropertyFilter also receives the object whose properties are filtered, so its result may
 * depend on it.
 */
public abstract class FilterProvider
{
    /*
    /**********************************************************************
    /* Life-cycle
    /**********************************************************************
     */

    public FilterProvider() { }

    /*
    /**********************************************************************
    /* Public API
    /**********************************************************************
     */

    /**
     * Method for finding filter with specified id.
     * 
     * @param filterId Identifier of filter to find
     */
    @Deprecated
    public abstract PropertySchemaWriter findFilter(Object filterId);

    /**
     * Method for finding property filter with specified id.
     * 
     * @param filterId Identifier of filter to find
     * @param valueToFilter Object whose properties are filtered
     */
    public abstract PropertyFilter findPropertyFilter(Object filterId, Object valueToFilter);
}
