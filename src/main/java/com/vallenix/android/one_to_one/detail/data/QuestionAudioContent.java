/*
 * One audio attachment of a question: media metadata plus its upload media id.
 */
package com.vallenix.android.one_to_one.detail.data;

import com.vallenix.android.business.ke.data.MediaMeta;

public class QuestionAudioContent extends MediaMeta {

    public String uploadMediaId;

    public String getUploadMediaId() {
        return uploadMediaId;
    }
}
