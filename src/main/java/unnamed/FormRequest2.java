package unnamed;

/**
 * Every request gets an ApiResponseParser. The two-argument constructor passes a null callback.
 */
public abstract class FormRequest2<Form extends FormType, Result> extends BaseFormTask<Form, Result> {

    public FormRequest2(String url, Form form) {
        this(url, form, null);
    }

    public FormRequest2(String url, Form form, FormCallback<Result> callback) {
        super(url, form, callback);
        setResponseParser(new ApiResponseParser<Result>());
    }
}
