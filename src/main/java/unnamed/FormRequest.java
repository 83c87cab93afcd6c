/*
 * Empty-body form request whose URL UrlBuilder builds from the project URL and format code.
 */
package unnamed;

public class FormRequest extends BaseFormRequest2<BaseForm.FormBody, Void> {
    public FormRequest(String projectUrl, int urlFormat) {
        super(UrlBuilder.build(projectUrl, urlFormat), BaseForm.EMPTY_FORM_INSTANCE);
    }

    @Override
    public String getTag() {
        return FormRequest.class.getSimpleName();
    }
}
