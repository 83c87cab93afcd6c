package unnamed;

import com.vallenix.android.module.jingpinban.home.data.Syllabus;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The study syllabus (学习大纲) of a 精品班 lecture.
 */
public interface SyllabusApi {

    static SyllabusApi getInstance() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), SyllabusApi.class);
    }

    @GET("/android/jingpinban/syllabuses/{tikuSyllabusId}")
    Observable<BaseRsp<Syllabus>> getSyllabus(@Path("tikuSyllabusId") long tikuSyllabusId);
}
