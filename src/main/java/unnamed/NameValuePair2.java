package unnamed;

/**
 * Immutable name/value form parameter; either value may be null.
 */
public class NameValuePair2 implements FormParam {

    public final String name;
    public final String value;

    public NameValuePair2(String name, String value) {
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
