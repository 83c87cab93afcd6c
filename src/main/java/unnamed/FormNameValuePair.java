/*
 * Name/value pair given out through FormParam's getters; nothing checks either value.
 */
package unnamed;

/**
 * Immutable name/value form parameter; either value may be null.
 */
public class FormNameValuePair implements FormParam {

    public final String name;
    public final String value;

    /**
     * Both fields are final, so a pair never changes after it is built.
     */
    public FormNameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }
}
