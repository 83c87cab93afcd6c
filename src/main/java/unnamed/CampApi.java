package unnamed;

import com.vallenix.android.training_camp.home.CampHint;
import com.vallenix.android.training_camp.home.CampHomeStatus;
import com.vallenix.android.training_camp.summary.CampSummary;
import io.reactivex.Observable;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CampApi {

    Observable<? extends CampHomeStatus> getCampStatus(String prefix, int productId);

    /**
     * Here all three values are Path parameters, while getCampHint passes productId, exerciseId
     * and type as Query parameters.
     */
    Observable<CampSummary> getCampSummary(
            @Path("coursePrefix") String coursePrefix,
            @Path("productId") int productId,
            @Path("exerciseId") long exerciseId);

    Observable<CampHint> getCampHint(
            @Path("coursePrefix") String prefix,
            @Query("productId") int productId,
            @Query("exerciseId") long exerciseId,
            @Query("type") int type
    );
}
