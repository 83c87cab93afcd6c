/*
 * Retrofit endpoint for a tutoring course's time description by biz id. getInstance takes the
 * service from the default RetrofitServiceCache under ApiFactory's service key rather than
 * building a new one.
 */
package unnamed;

import com.vallenix.android.module.jingpinban.tasks.header.fudaoke.descrip.FudaokeTimeDes;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 精品班 tutoring course (辅导课) time description.
 */
public interface TimeDesApi {

    static TimeDesApi getInstance() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), TimeDesApi.class);
    }

    @GET("/android/jingpinban/fudaoke/{bizId}/time_description")
    Observable<BaseRsp<FudaokeTimeDes>> getTimeDes(@Path("bizId") long bizId);
}
