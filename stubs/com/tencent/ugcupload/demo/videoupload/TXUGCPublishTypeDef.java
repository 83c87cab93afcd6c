// Stand-in for the Tencent VOD UGC upload demo code (com.tencent.ugcupload.demo.videoupload, not served):
// publish parameters, result and listener types.
package com.tencent.ugcupload.demo.videoupload;

public class TXUGCPublishTypeDef {
    public static final int PUBLISH_RESULT_OK = 0;
    public static final int PUBLISH_RESULT_PUBLISH_PREPARE_ERROR = 1009;
    public static final int PUBLISH_RESULT_UPLOAD_NOT_AVAILABLE = 1010;

    public interface ITXVideoPublishListener {
        void onPublishProgress(long uploadBytes, long totalBytes);

        void onPublishComplete(TXPublishResult result);
    }

    public static final class TXPublishParam {
        public String signature;
        public String videoPath;
        public String fileName;
    }

    public static final class TXPublishResult {
        public int retCode;
        public String descMsg;
        public String videoId;
        public String videoURL;
    }
}
