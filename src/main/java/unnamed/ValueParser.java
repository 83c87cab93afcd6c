/*
 * Makes response decoding a single step: the whole body text goes to parse, and its result becomes
 * the request's result, with no envelope or field lookup in between.
 */
package unnamed;

import com.vallenix.android.network.exception.DecodeResponseException;

/**
 * Request whose whole response body is one plain value; parse turns the body text into it.
 */
public abstract class ValueParser<Form extends FormType, Result> extends BaseApi<Form, Result> {

    public ValueParser(String url, Form form) {
        super(url, form);
    }

    public abstract Result parse(String value);

    @Override
    public Result decodeResponse(String content) throws DecodeResponseException {
        return parse(content);
    }
}
