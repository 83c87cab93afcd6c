/*
 * Loads a jam in two dependent requests and keeps what it receives. fetchExercise first gets the
 * jam and stores it, then gets the exercise and stores that too. loadSolution reads the stored
 * exercise's sheet, so it must run after fetchExercise has emitted.
 */
package unnamed;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.essay.feature.jam.data.Jam;
import com.vallenix.android.question.common.data.shenlun.question.PaperSolution;

import io.reactivex.Observable;

/**
 * Loads a shenlun mock exam: the exam itself, its exercise, and the paper solution of that
 * exercise's sheet.
 */
public class JamExerciseLoader implements ExerciseLoader {
    public final String tiCourse;
    public final long jamId;
    /**
     * Set by fetchExercise from the response data; null until then.
     */
    public Jam jam;
    public Exercise exercise;

    public JamExerciseLoader(String tiCourse, long jamId) {
        this.tiCourse = tiCourse;
        this.jamId = jamId;
    }

    public Jam getJam() {
        return jam;
    }

    @Override
    public boolean isLoadable() {
        // Ids of 0 or less mean there is no jam to load.
        return jamId > 0;
    }

    @Override
    public Observable<Exercise> fetchExercise() {
        // flatMap starts the exercise request only after the jam has arrived, so an error on the
        // jam request skips it.
        return JamApis.getInstance().getJam(tiCourse, jamId, 0)
                .flatMap(jamRsp -> {
                    jam = jamRsp.getData();
                    return JamApis.getInstance().getExercise(tiCourse, jamId);
                })
                .map(exerciseRsp -> {
                    exercise = exerciseRsp.getData();
                    return exercise;
                });
    }

    public Observable<PaperSolution> loadSolution() {
        // With no exercise or sheet yet, paper id 0 is sent instead of failing here.
        long paperId = exercise == null || exercise.getSheet() == null ? 0 : exercise.getSheet().getPaperId();
        return JamApis.getInstance().getSolution(paperId, 0).map(rsp -> rsp.getData());
    }
}
