/*
 * Pages lecture exercises from two server lists into one feed: first the list fetched by
 * fetchPageBefore(), whose size is primaryTotal, then the list fetched by fetchPage(), whose size
 * is secondaryTotal. refreshTotals() learns both sizes and restarts paging. Each PageCounts key
 * holds how many items of each list are loaded, derived by getNextKey() from item status, and
 * loadPage() uses it to choose which list, or both, to request next. A styled header item is
 * inserted before each list's first item.
 */
package unnamed;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.lecture.exercise.LectureExercise;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;

public class LectureExercisePager extends PagedViewModel<LectureExercise, LectureExercisePager.PageCounts> {
    private final String sourceKey;
    private final long sourceId;
    /**
     * Both totals stay 0 until refreshTotals() succeeds; with both at 0 loadPage() falls to its
     * last branch.
     */
    private int primaryTotal;
    private int secondaryTotal;
    /**
     * Set after each page and returned by isFullPage(), so paging stops once both lists are used
     * up.
     */
    private boolean hasMore = true;

    public LectureExercisePager(String sourceKey, long sourceId) {
        super(20);
        this.sourceKey = sourceKey;
        this.sourceId = sourceId;
    }

    @Override
    public PageCounts getInitialPage() {
        return new PageCounts();
    }

    @Override
    public PageCounts getNextKey(PageCounts state, List<LectureExercise> page) {
        int done = 0;
        int todo = 0;
        for (LectureExercise exercise : page) {
            if (exercise.getFinishStatusTitle() != null) {
                continue;
            }
            if (exercise.getStatus() == 2) {
                todo++;
            } else {
                done++;
            }
        }
        PageCounts counts = new PageCounts();
        counts.finishedCount = state.finishedCount + done;
        counts.unfinishedCount = state.unfinishedCount + todo;
        return counts;
    }

    // Pages are always fetched 20 at a time, first from one list and then from the other.
    @Override
    public void loadPage(PageCounts state, int limit, PageCallback<LectureExercise> callback) {
        Observable<List<LectureExercise>> loader;
        if (state.finishedCount + 20 <= primaryTotal) {
            loader = fetchPageBefore(state.finishedCount, 20).map(BaseRsp::getData);
        } else if (state.finishedCount < primaryTotal) {
            int leftCount = primaryTotal - state.finishedCount;
            Observable<BaseRsp<List<LectureExercise>>> left = fetchPageBefore(state.finishedCount, leftCount);
            Observable<BaseRsp<List<LectureExercise>>> right = fetchPage(0, 20 - leftCount);
            // zip emits once both requests answer; a failure of either goes to onError.
            loader = Observable.zip(
                    left,
                    right,
                    (leftRsp, rightRsp) -> {
                        List<LectureExercise> data = new ArrayList<>();
                        data.addAll(leftRsp.getData());
                        data.addAll(rightRsp.getData());
                        return data;
                    }
            );
        } else {
            // Once the first list is used up, the second is paged by its own offset.
            loader = fetchPage(state.unfinishedCount, 20).map(BaseRsp::getData);
        }
        loader.subscribe(
                new ApiSubscriber<List<LectureExercise>>() {
                    @Override
                    public void onNext(List<LectureExercise> list) {
                        super.onNext(list);
                        PageCounts merged = getNextKey(state, list);
                        // Computed from the merged counts, before header items enter the list.
                        hasMore = merged.finishedCount < primaryTotal || merged.unfinishedCount < secondaryTotal;
                        // The first list's header goes on top of the very first page only.
                        if (primaryTotal != 0 && state.finishedCount == 0) {
                            list.add(0, createStatusItem(false, primaryTotal));
                        }
                        if (secondaryTotal != 0 && state.unfinishedCount == 0 && merged.unfinishedCount != 0) {
                            // Placed right before this page's second-list items, which sit at the
                            // end: with 5 first-list items, 15 second-list items and a header at
                            // 0, size 21 minus 15 gives index 6.
                            list.add(list.size() - merged.unfinishedCount, createStatusItem(true, secondaryTotal));
                        }
                        callback.onSuccess(list);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showMessageRes(R.string.load_data_fail);
                        callback.onError(throwable);
                    }
                }
        );
    }

    /**
     * reset() clears paging, then one-item requests to each list read their totals, and refresh()
     * reloads from the start only after both totals are stored.
     */
    public void refreshTotals() {
        reset();
        Observable.zip(
                fetchPageBefore(0, 1),
                fetchPage(0, 1),
                (finished, unfinished) -> new Integer[]{finished.getTotal(), unfinished.getTotal()}
        ).subscribe(
                new ApiSubscriber<Integer[]>() {
                    @Override
                    public void onNext(Integer[] integers) {
                        super.onNext(integers);
                        primaryTotal = integers[0];
                        secondaryTotal = integers[1];
                        LectureExercisePager.this.refresh();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showMessageRes(R.string.load_data_fail);
                    }
                }
        );
    }

    private Observable<BaseRsp<List<LectureExercise>>> fetchPage(int start, int limit) {
        return ApiFactory.getService().getFinishedExercises(sourceKey, sourceId, start, limit);
    }

    private Observable<BaseRsp<List<LectureExercise>>> fetchPageBefore(int start, int limit) {
        return ApiFactory.getService().getUnfinishedExercises(sourceKey, sourceId, start, limit);
    }

    private LectureExercise createStatusItem(boolean hasStarted, int total) {
        LectureExercise exercise = new LectureExercise();
        SpanUtils span = new SpanUtils();
        span.append(hasStarted ? "已完成" : "待完成").setForegroundColor(-12827057);
        span.append(String.valueOf(total)).setForegroundColor(-48369);
        span.append("个").setForegroundColor(-12827057);
        exercise.setFinishStatusTitle(span.create());
        return exercise;
    }

    @Override
    public boolean isFullPage(List<LectureExercise> oldItems, List<LectureExercise> newItems, int limit) {
        return hasMore;
    }

    public static class PageCounts {
        private int finishedCount;
        private int unfinishedCount;

        public PageCounts() {
        }
    }
}
