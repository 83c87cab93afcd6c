// Stand-in for the Tencent VOD UGC upload demo code (com.tencent.ugcupload.demo.videoupload, not served):
// the cloud upload is not available here, so publishVideo never starts an upload and answers a non-zero code.
package com.tencent.ugcupload.demo.videoupload;

import android.content.Context;

public class TXUGCPublish {
    private final Context context;
    private final String customKey;
    private TXUGCPublishTypeDef.ITXVideoPublishListener listener;

    public TXUGCPublish(Context context, String customKey) {
        this.context = context;
        this.customKey = customKey;
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        this.listener = listener;
    }

    /**
     * The listener set earlier is never called, so no progress or completion ever arrives, unlike
     * a real upload.
     */
    public int publishVideo(TXUGCPublishTypeDef.TXPublishParam param) {
        if (param == null || param.signature == null || param.videoPath == null) {
            return TXUGCPublishTypeDef.PUBLISH_RESULT_PUBLISH_PREPARE_ERROR;
        }
        return TXUGCPublishTypeDef.PUBLISH_RESULT_UPLOAD_NOT_AVAILABLE;
    }

    public void canclePublish() {
        listener = null;
    }
}
