/*
 * Retrofit declarations of GET endpoints, resolved against the client's base URL, that load mixed
 * questions and solutions, the jam itself with or without a province, and the answer sheet. Each
 * @Path value is substituted into its braces. Each call returns an Observable that emits the
 * parsed response body.
 */
package unnamed;

import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.gwy.mkds.data.Jam;
import com.vallenix.android.question.common.data.MixQuestionWrapper;
import com.vallenix.android.question.common.data.MixSolutionWrapper;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface DataApi {
    /**
     * The query format=ubb is fixed in the path of both the questions and the solutions endpoints.
     */
    @GET("jams/cdn/uni/questions/{jamId}/{provinceId}/{dataVersion}?format=ubb")
     Observable<MixQuestionWrapper> getMixQuestions(@Path("jamId") long jamId, @Path("provinceId") long provinceId, @Path("dataVersion") long dataVersion);

    @GET("jams/cdn/uni/solutions/{jamId}/{provinceId}/{dataVersion}?format=ubb")
     Observable<MixSolutionWrapper> getMixSolutions(@Path("jamId") long jamId, @Path("provinceId") long provinceId, @Path("dataVersion") long dataVersion);

    @GET("jams/cdn/{jamId}/v3/{jamVersion}")
     Observable<Jam> getJam(@Path("jamId") long jamId, @Path("jamVersion") long jamVersion);

    @GET("jams/cdn/{jamId}/{provinceId}/v3/{jamVersion}")
     Observable<Jam> getProvinceJam(@Path("jamId") long jamId, @Path("provinceId") long provinceId, @Path("jamVersion") long jamVersion);

    @GET("jams/cdn/sheets/{jamId}/{provinceId}/{dataVersion}")
     Observable<Sheet> getSheet(@Path("jamId") long jamId, @Path("provinceId") long provinceId, @Path("dataVersion") long dataVersion);
}
