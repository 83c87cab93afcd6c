/*
 * Loads exercise history for one prefix and course in cursor-based pages of 30. Each fetch stores
 * the cursor the server returns in lastCursor, and that cursor becomes the next page key.
 * isFullPage reports more data whenever the cursor is not -1. Pages that come back empty but still
 * carry a cursor are skipped automatically.
 */
package unnamed;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.ti.exercise.history.ExerciseHistoryPage;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;

public class ExerciseHistoryDataSource extends PagedViewModel<Exercise, Integer> {
    public int lastCursor;
    public String prefix;
    public int courseId;

    public ExerciseHistoryDataSource(String prefix, int courseId) {
        super(30);
        this.prefix = prefix;
        this.courseId = courseId;
    }

    @Override
    public Integer getInitialPage() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer offset, List<Exercise> items) {
        // Ignores its arguments and relies on fetchExercises having already stored the cursor of
        // the page just loaded.
        return lastCursor;
    }

    @Override
    public void loadPage(Integer offset, int size, PageCallback<Exercise> callback) {
        fetchExercises(prefix, courseId, offset, size).subscribe(new ApiSubscriber<List<Exercise>>() {
            @Override
            public void onNext(List<Exercise> exercises) {
                super.onNext(exercises);
                callback.onSuccess(exercises);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callback.onError(e);
            }
        });
    }

    @Override
    public boolean isFullPage(List<Exercise> previousData, List<Exercise> currentData, int pageSize) {
        return hasCursor(lastCursor);
    }


    public final Observable<ExerciseHistoryPage> fetchHistoryPage(String prefix, int courseId, int cursor, int count) {
        // Recurses while a page is non-null, has no items and has a cursor. If cursor 0 returns an
        // empty page with cursor 30, the request repeats at 30. It stops at the first page with
        // items, at a null page, or at cursor -1.
        return ExerciseHistoryApi.getInstance().getCategoryExercises(prefix, courseId, cursor, count)
                .flatMap(page -> page == null || CollectionUtils.isNotEmpty(page.getDatas()) ||
                        !hasCursor(page.getCursor()) ? Observable.just(page) :
                        fetchHistoryPage(prefix, courseId, page.getCursor(), count));
    }

    public final Observable<List<Exercise>> fetchExercises(String prefix, int courseId, int cursor, int count) {
        return fetchHistoryPage(prefix, courseId, cursor, count).map(page -> {
            if (page != null) {
                lastCursor = page.getCursor();
                return page.getDatas();
            } else {
                // A null page ends paging by setting -1 and yields an empty list.
                lastCursor = -1;
                return new ArrayList<>();
            }
        });
    }

    public final boolean hasCursor(int cursor) {
        return cursor != -1;
    }
}
