package unnamed;

import okhttp3.FormBody;
import okhttp3.Request;

/** POSTs its form as url-encoded fields to the url. */
public class BaseFormRequest<Form extends FormType, Result> extends BaseApi<Form, Result> {

    public BaseFormRequest(String url, Form form) {
        super(url, form);
    }

    @Override
    public Request.Builder newRequestBuilder() {
        FormBody.Builder body = new FormBody.Builder();
        if (form != null) {
            for (FormParam param : form.listParams()) {
                body.add(param.getName(), param.getValue() == null ? "" : param.getValue());
            }
        }
        return new Request.Builder().url(rewriteUrl(baseUrl)).post(body.build());
    }
}
