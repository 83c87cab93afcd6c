/*
 * Form request base whose constructors both register an ApiResponseParser for the result type; the
 * two-argument constructor passes a null callback.
 */
package unnamed;

public abstract class FormRequest2<Form extends FormType, Result> extends BaseFormRequest<Form, Result> {

    public FormRequest2(String url, Form form) {
        this(url, form, null);
    }

    public FormRequest2(String url, Form form, ApiCallback<Result> callback) {
        super(url, form, callback);
        addResultParser(new ApiResponseParser<Result>());
    }
}
