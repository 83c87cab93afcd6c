package unnamed;

import com.vallenix.android.home.ti.keypoint.BriefExerciseInfo;
import com.vallenix.android.retrofit.data.TiRsp;
import io.reactivex.Observable;

public interface ExerciseApi2 {
    @Endpoint("/android/{tiCourse}/category-exercises-unfinished")
    @RequestHeaders({"Cache-Control:max-stale=3"})
    Observable<TiRsp<BriefExerciseInfo>> fetchUnfinishedExercises(@PathParam("tiCourse") String tiCourse, @QueryParam("fb_cache_id") String fbCacheKey);
}
