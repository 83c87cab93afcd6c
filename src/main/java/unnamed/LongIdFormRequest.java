/*
 * Sends an empty form to a URL built from an int URL id and a long id; the short constructor
 * passes a null callback.
 */
package unnamed;

public class LongIdFormRequest extends BaseFormRequest<RequestParams.FormBody, Void> {

    public LongIdFormRequest(int urlId, long idLong) {
        this(urlId, idLong, null);
    }

    public LongIdFormRequest(int urlId, long idLong, ApiCallback callback) {
        super(ApiUrls.buildUrl(urlId, idLong),
                RequestParams.EMPTY_FORM_INSTANCE, callback);
    }
}
