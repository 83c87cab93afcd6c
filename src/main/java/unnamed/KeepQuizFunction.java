/*
 * Adapts FavoriteQuizSwitcher.keepQuiz to an RxJava Function, so a stream of add-quiz responses
 * can be mapped to the quiz this instance holds.
 */
package unnamed;

import com.vallenix.android.business.tiku.common.model.FavoriteQuiz;

import io.reactivex.functions.Function;
import retrofit2.Response;

/**
 * Passes the quiz on in place of the add-quiz response (FavoriteQuizSwitcher.keepQuiz).
 */
public final class KeepQuizFunction implements Function<Response<Void>, FavoriteQuiz> {
    public final FavoriteQuiz favoriteQuiz;

    public KeepQuizFunction(FavoriteQuiz favoriteQuiz) {
        this.favoriteQuiz = favoriteQuiz;
    }

    @Override
    public FavoriteQuiz apply(Response<Void> response) throws Exception {
        // Whatever keepQuiz returns or throws for the response passes straight into the stream.
        return FavoriteQuizSwitcher.keepQuiz(favoriteQuiz, response);
    }
}
