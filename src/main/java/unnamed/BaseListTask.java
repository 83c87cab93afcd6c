/*
 * Base for form requests whose result is a list: every construction registers a
 * ListResponseDecoder as result parser, and subclasses implement parseItem for one string.
 */
package unnamed;

import java.util.List;

public abstract class BaseListTask<Form extends FormType, Result> extends BaseFormRequest<Form, List<Result>> {

    public BaseListTask(String tag, Form form) {
        this(tag, form, null);
    }

    public BaseListTask(String tag, Form form, ApiCallback<List<Result>> callback) {
        super(tag, form, callback);
        addResultParser(new ListResponseDecoder<>());
    }

    public abstract Result parseItem(String line);

    public void onProgress(int downloadSize) {

    }

}
