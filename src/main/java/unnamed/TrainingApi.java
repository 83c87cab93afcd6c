/*
 * Retrofit interface for a training's word book, created through the shared service cache with the
 * service key as its base URL. The paths start with '/', so Retrofit resolves them from the host
 * of that base.
 */
package unnamed;

import com.vallenix.android.module.jingpinban.training.word.WordBook;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 精品班 word book of a training.
 */
public interface TrainingApi {

    static TrainingApi getApi() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), TrainingApi.class);
    }

    /** Address of the word book image the server renders for sharing or saving. */
    static String getShareImagePath(String shareId) {
        // Builds the image address by hand from the same service key, so it is a plain string and
        // not a Retrofit call.
        return ApiFactory.getServiceKey() + "/android/jingpinban/wordbooks/share/" + shareId + ".jpg";
    }

    @GET("/android/jingpinban/trainings/{userTrainingId}/wordbook")
    Observable<BaseRsp<WordBook>> getWordBook(@Path("userTrainingId") long userTrainingId);

    /**
     * The offset and len values are sent as query parameters for paging through the word pairs.
     */
    @GET("/android/jingpinban/trainings/{userTrainingId}/words")
    Observable<BaseRsp<List<WordBook.WordPair>>> getWordPairs(@Path("userTrainingId") long userTrainingId,
                                                             @Query("offset") int offset, @Query("len") int len);
}
