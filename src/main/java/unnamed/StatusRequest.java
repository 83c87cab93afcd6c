/*
 * Form request to the URL built from a path and series id, always sending status set to 1.
 */
package unnamed;

public class StatusRequest extends BaseFormRequest<FormType, Void> {
    public static class StatusParams extends RequestParams {
        public StatusParams() {
            super();
            addParam("status", 1);
        }
    }

    public StatusRequest(String path, int seriesId) {
        super(PkApiUrls.buildUrl(path, seriesId), new StatusParams());
    }
}
