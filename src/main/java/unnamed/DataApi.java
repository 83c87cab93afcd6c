package unnamed;

import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.gwy.mkds.data.Jam;
import com.vallenix.android.question.common.data.MixQuestionWrapper;
import com.vallenix.android.question.common.data.MixSolutionWrapper;
import io.reactivex.Observable;

public interface DataApi {
    /**
     * format=ubb is fixed in the path; the three ids fill the path segments.
     */
    @HttpGet("jams/cdn/uni/questions/{jamId}/{provinceId}/{dataVersion}?format=ubb")
     Observable<MixQuestionWrapper> getMixQuestions(@PathParam("jamId") long jamId, @PathParam("provinceId") long provinceId, @PathParam("dataVersion") long dataVersion);

    @HttpGet("jams/cdn/uni/solutions/{jamId}/{provinceId}/{dataVersion}?format=ubb")
     Observable<MixSolutionWrapper> getMixSolutions(@PathParam("jamId") long jamId, @PathParam("provinceId") long provinceId, @PathParam("dataVersion") long dataVersion);

    /**
     * Jam without a province segment; getProvinceJam adds provinceId before v3.
     */
    @HttpGet("jams/cdn/{jamId}/v3/{jamVersion}")
     Observable<Jam> getJam(@PathParam("jamId") long jamId, @PathParam("jamVersion") long jamVersion);

    @HttpGet("jams/cdn/{jamId}/{provinceId}/v3/{jamVersion}")
     Observable<Jam> getProvinceJam(@PathParam("jamId") long jamId, @PathParam("provinceId") long provinceId, @PathParam("jamVersion") long jamVersion);

    /**
     * Sheet uses the same jamId, provinceId and dataVersion segments as questions and solutions.
     */
    @HttpGet("jams/cdn/sheets/{jamId}/{provinceId}/{dataVersion}")
     Observable<Sheet> getSheet(@PathParam("jamId") long jamId, @PathParam("provinceId") long provinceId, @PathParam("dataVersion") long dataVersion);
}
