/*
 * Declares one Retrofit GET whose path and query both come from the caller and which returns a
 * page of papers as an RxJava stream. getInstance takes the service from a shared cache, keyed on
 * the base url with a trailing slash.
 */
package unnamed;

import com.vallenix.android.ti.paperlist.data.PapersPage;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Paper lists of the question bank; the path says which list (a course's papers, or its
 * recommended ones).
 */
public interface PaperListApi {

    static PaperListApi getInstance() {
        return RetrofitServiceCache.getDefault().getService(PathUtils.getBaseUrl() + "/", PaperListApi.class);
    }

    @GET
    Observable<PapersPage> getPapers(@Url String apiPath, @QueryMap Map<String, String> params);
}
