package unnamed;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.post.create.PostRequest;
import com.vallenix.android.moment.post.forward.ForwardPostRequest;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Posting and forwarding posts into a community on the hera host.
 */
public interface MainPageApi {

    static MainPageApi instance() {
        return RetrofitServiceCache.getDefault().getService(HeraApi.getHeraHost(), MainPageApi.class);
    }

    @POST("/android/post/create")
    Observable<BaseRsp<Post>> createPost(@Body PostRequest request);

    @POST("/android/post/forward")
    Observable<BaseRsp<Post>> forwardPost(@Body ForwardPostRequest request);
}
