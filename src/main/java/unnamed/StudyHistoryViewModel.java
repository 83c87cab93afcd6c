/*
 * Loads a lecture's history page by page through the shared paging base, starting at offset 0.
 * Each page's days are flattened into one item list. hasData reports whether the first page found
 * anything, and error carries each failure. The Factory supplies the lecture id, since the view
 * model needs it at construction.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.module.coroom.history.StudyRoomDayTime;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.List;

/**
 * A lecture's study-room history, paged by day: each day gives its date (a Long) followed by the
 * rooms studied that day.
 */
public class StudyHistoryViewModel extends PagedViewModel<Object, Integer> {
    public static final int PAGE_SIZE = 20;

    public final long userLectureId;
    public MutableLiveData<Boolean> hasData = new MutableLiveData<>();
    public MutableLiveData<Throwable> error = new MutableLiveData<>();

    public StudyHistoryViewModel(long userLectureId) {
        super(PAGE_SIZE);
        this.userLectureId = userLectureId;
    }

    @Override
    public Integer getInitialPage() {
        return 0;
    }

    // the next page starts after the days loaded so far
    @Override
    public Integer getNextKey(Integer currentPage, List<Object> pageResult) {
        // Each next key is the previous start plus PAGE_SIZE, so requests start at 0, 20, 40 and
        // so on, whatever the page returned.
        return currentPage + PAGE_SIZE;
    }

    @Override
    public void loadPage(Integer start, int pageSize, PageCallback<Object> callback) {
        ShareUrls.createKeApi().getStudyHistory(userLectureId, start, pageSize)
                .subscribe(new ApiObserverNew<BaseRsp<List<StudyRoomDayTime>>>() {
                    @Override
                    public void onData(BaseRsp<List<StudyRoomDayTime>> rsp) {
                        List<Object> items = new ArrayList<>();
                        if (rsp.getData() != null) {
                            for (StudyRoomDayTime day : rsp.getData()) {
                                // The result is a flat list of mixed types: two days with 2 and 1
                                // rooms give [date, room, room, date, room].
                                items.add(day.getDayTime());
                                if (day.getUserStudyRooms() != null) {
                                    items.addAll(day.getUserStudyRooms());
                                }
                            }
                        }
                        // Only the first page sets hasData, and it is false when that page is
                        // empty. Later pages never change it.
                        if (start == 0) {
                            // postValue rather than setValue, so this may run off the main thread.
                            hasData.postValue(!items.isEmpty());
                        }
                        callback.onSuccess(items);
                    }

                    @Override
                    public void handleError(Throwable e) {
                        // The error goes to the base observer, then to the error LiveData, then to
                        // the pager, so the pager learns the load failed.
                        super.handleError(e);
                        error.postValue(e);
                        callback.onError(e);
                    }
                });
    }

    public void onItemSelected(boolean retry) {
        // Only forwards the retry flag to loadMore.
        loadMore(retry);
    }

    public MutableLiveData<Boolean> getHasData() {
        return hasData;
    }

    public MutableLiveData<Throwable> getError() {
        return error;
    }

    public static class Factory implements ViewModelProvider.Factory {
        public final long userLectureId;

        public Factory(long userLectureId) {
            this.userLectureId = userLectureId;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Always builds a StudyHistoryViewModel whatever modelClass asks for. The cast is
            // unchecked.
            return (T) new StudyHistoryViewModel(userLectureId);
        }
    }
}
