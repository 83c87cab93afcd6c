/*
 * isLoadable tells whether the route has anything to fetch, and fetchExercise supplies the
 * exercise as an Rx Observable.
 */
package unnamed;

import com.vallenix.android.business.question.data.Exercise;

import io.reactivex.Observable;

/**
 * Where an exercise screen gets its exercise from: the route's parameters decide whether there is
 * anything to load and which request fetches it.
 */
public interface ExerciseLoader {
    boolean isLoadable();

    Observable<Exercise> fetchExercise();
}
