/*
 * Holds one paper solution and routes paper exercises. It classifies exercises by sheet type and
 * opens the exercise screen with a fixed request code. When that code returns, it passes the
 * result on and closes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.question.common.data.shenlun.question.PaperSolution;

import io.reactivex.Observable;
import java.util.Locale;

public class ShenlunExerciseHelper {
    public PaperSolution solution = new PaperSolution();

    public boolean handleResult(Activity activity, int requestCode, int resultCode) {
        // 532 为 openExercise 打开练习时使用的请求码
        if (requestCode == 532) {
            // Passing the result code on before finish lets whoever started this activity receive
            // it.
            activity.setResult(resultCode);
            activity.finish();
            return true;
        }

        return false;
    }

    public boolean isCurrent(PaperSolution shenlunPaperSolution) {
        // Identity check: only the exact instance held here counts, not an equal copy.
        return solution == shenlunPaperSolution;
    }

    /**
     * PaperSolution Observable
     *
     * @return PaperSolution
     */
    public Observable<PaperSolution> solutionObservable() {
        // just captures the object held at call time, so reassigning the field later does not
        // affect this observable.
        return Observable.just(solution);
    }

    public boolean isPaperExercise(Exercise exercise) {
        // Sheet types 125, 128 and 201 count as paper exercises; an exercise without a sheet does
        // not.
        return exercise.getSheet() != null &&
                (exercise.getSheet().getType() == 125 ||
                        exercise.getSheet().getType() == 128 ||
                        exercise.getSheet().getType() == 201);
    }

    public void openExercise(Context context, long exerciseId){
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.uriPath(String.format(Locale.CHINESE, "/shenlun/exercise/%d/open", exerciseId));
        builder.requestCode(532);
        builder.addParam("supportMultipleMaterials", Boolean.TRUE);
        Router.getInstance().open(context, builder.build());
    }
}
