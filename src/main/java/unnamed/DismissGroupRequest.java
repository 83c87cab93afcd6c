/*
 * Posts an empty form to the group's dismiss URL and reads the plain-text reply as a Boolean.
 */
package unnamed;

import com.vallenix.android.network.exception.DecodeResponseException;

/**
 * Dismisses a group (owner only).
 */
public class DismissGroupRequest extends BaseDecodeRequest<RequestParams.FormBody, Boolean> {

    public DismissGroupRequest(String groupId) {
        super(ImApiUrls.getDismissGroupUrl(groupId), RequestParams.EMPTY_FORM_INSTANCE);
    }

    @Override
    public Boolean decodeResponse(String rspString) throws DecodeResponseException {
        // Boolean.valueOf yields true only for "true" in any letter case; any other reply,
        // including null, gives false.
        return Boolean.valueOf(rspString);
    }
}
