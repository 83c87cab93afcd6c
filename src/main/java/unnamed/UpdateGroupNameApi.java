/*
 * Request that renames a group: the new name goes as the form field "name" to the group's name
 * url, the body is read as a boolean, and failures reach onError after the base class handles
 * them.
 */
package unnamed;

import com.vallenix.android.network.exception.DecodeResponseException;

/**
 * Renames a group.
 */
public class UpdateGroupNameApi extends BaseDecodeRequest<RequestParams.FormBody, Boolean> {

    public UpdateGroupNameApi(String groupId, String name) {
        super(ImApiUrls.getGroupNameUrl(groupId), createForm(name));
    }

    public static RequestParams.FormBody createForm(String name) {
        RequestParams.FormBody form = new RequestParams.FormBody();
        form.addParam("name", name);
        return form;
    }

    @Override
    public Boolean decodeResponse(String rspString) throws DecodeResponseException {
        // Boolean.valueOf is true only for "true" (ignoring case); any other body, including null,
        // gives false.
        return Boolean.valueOf(rspString);
    }

    public void onError(int code, String msg) {
    }

    @Override
    public void onFailed(int errorCode, String msg) {
        super.onFailed(errorCode, msg);
        onError(errorCode, msg);
    }
}
