package unnamed;

import com.vallenix.android.ti.exercise.history.ExerciseHistoryPage;
import io.reactivex.Observable;

public interface ExerciseHistoryApi {
    /**
     * Fetches one page of a category's exercises, chosen by cursor and count.
     */
    @HttpGet("/android/{tiCourse}/category-exercises")
    Observable<ExerciseHistoryPage> getCategoryExercises(@PathParam("tiCourse") String tiCourse, @QueryParam("categoryId") int categoryId, @QueryParam("cursor") int cursor, @QueryParam("count") int count);
}
