/*
 * A form request to the group-quit URL with an empty form body; its result is read from the
 * response text as a Boolean.
 */
package unnamed;

import com.vallenix.android.network.exception.DecodeResponseException;

/**
 * Takes the user out of a group.
 */
public class QuitGroupRequest extends BaseDecodeRequest<RequestParams.FormBody, Boolean> {

    public QuitGroupRequest(String groupId, String userId) {
        super(ImApiUrls.getQuitGroupUrl(groupId, userId), RequestParams.EMPTY_FORM_INSTANCE);
    }

    @Override
    public Boolean decodeResponse(String rspString) throws DecodeResponseException {
        // Boolean.valueOf gives true only for "true" in any letter case. Any other text, or null,
        // decodes as false rather than failing.
        return Boolean.valueOf(rspString);
    }
}
