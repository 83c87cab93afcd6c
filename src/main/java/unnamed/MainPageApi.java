/*
 * Retrofit service whose calls return RxJava Observables wrapping a BaseRsp. instance obtains the
 * service for the hera host from RetrofitServiceCache's default cache.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.post.create.PostRequest;
import com.vallenix.android.moment.post.homepage.favorite.Favorite;
import com.vallenix.android.moment.post.forward.ForwardPostRequest;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Posting and forwarding posts into a community, and the user's favorites and likes, on the hera
 * host.
 */
public interface MainPageApi {

    static MainPageApi instance() {
        return RetrofitServiceCache.getDefault().getService(HeraApi.getHeraHost(), MainPageApi.class);
    }

    @POST("/android/post/create")
    Observable<BaseRsp<Post>> createPost(@Body PostRequest request);

    @POST("/android/post/forward")
    Observable<BaseRsp<Post>> forwardPost(@Body ForwardPostRequest request);

    /**
     * The current user's favorites of the given types ("[1,3,5]"), paged by score.
     */
    @GET("/android/user/favorite/list")
    Observable<BaseRsp<List<Favorite>>> listFavorites(@Query("score") Long score, @Query("types") String types,
                                                      @Query("num") int num);

    /**
     * What the current user has liked, paged by score.
     */
    @GET("/android/user/like/list")
    Observable<BaseRsp<List<Favorite>>> listLikes(@Query("score") Long score, @Query("num") int num);
}
