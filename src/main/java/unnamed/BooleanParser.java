/*
 * Parses form values into Booleans; only "true" in any letter case gives true, and any other text
 * or null gives false.
 */
package unnamed;

public class BooleanParser extends ValueParser<RequestParams.FormBody, Boolean> {

    public BooleanParser(final String defaultValue) {
        super(ParamUtils.wrap(defaultValue), RequestParams.EMPTY_FORM_INSTANCE);
    }

    @Override
    public Boolean parse(final String valueAttr) {
        return Boolean.valueOf(valueAttr);
    }

}
