package unnamed;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

public interface LiveInfoLogApi {
    @FormEncoded
    @PostRequest("logcollector/liveinfo")
    Observable<ResponseBody> uploadLiveInfo(@FormField("data") String data);
}
