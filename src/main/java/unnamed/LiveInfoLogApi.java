package unnamed;

import okhttp3.ResponseBody;

public interface LiveInfoLogApi {
    @FormEncoded
    @PostRequest("logcollector/liveinfo")
    Observable2<ResponseBody> uploadLiveInfo(@FormField("data") String data);
}
