/*
 * Retrofit declarations for word training on the same host-root paths and service key as
 * JingpinbanApi.
 */
package unnamed;

import com.vallenix.android.module.jingpinban.training.word.WordBook;
import com.vallenix.android.module.jingpinban.training.word.WordsStat;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 精品班 word training: statistics and pages of word pairs.
 */
public interface JingpinbanApis {

    static JingpinbanApis getInstance() {
        // The service is fetched from the default cache keyed by the service key and this
        // interface.
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), JingpinbanApis.class);
    }

    @GET("/android/jingpinban/trainings/{userTrainingId}/words/stat")
    Observable<BaseRsp<WordsStat>> getWordsStat(@Path("userTrainingId") long userTrainingId);

    /**
     * offset and len select one slice of the training's word pairs per request.
     */
    @GET("/android/jingpinban/trainings/{userTrainingId}/words")
    Observable<BaseRsp<List<WordBook.WordPair>>> listWordPairs(@Path("userTrainingId") long userTrainingId,
                                                              @Query("offset") int offset, @Query("len") int len);
}
