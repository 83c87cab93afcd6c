/*
 * Holds the recite home screen's state for one activity: the course list, the selected course, the
 * books shown and a per-prefix cache of book lists, all reachable through public fields and
 * LiveData. selectCourse is the entry point. It loads courses on first use, picks a course and
 * then either reuses cached books or calls requestBooks. requestBooks also fetches the recite mode
 * once and then prefetches each book's subjects on an io thread. refreshBooks reloads the selected
 * course's books after the activity gets a result, and changeMode stores a mode locally and sends
 * it to the server.
 */
package com.vallenix.android.module.recite.home;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.module.recite.keypoints.data.ReciteMode;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.lifecycle.MutableLiveData;
import unnamed.ReciteApi;
import androidx.lifecycle.ViewModelProviders;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.ListUtils;

public class BooksViewModel extends ViewModel {


    /**
     * Course key last passed to selectCourse. It is matched against course prefixes and used as
     * the cache key.
     */
    public String tiCourse;
    /**
     * Stays null until requestBooks fetches it or changeMode sets it. Only a requestBooks that
     * runs while it is null asks the server for it.
     */
    public ReciteMode mode;

    public final MutableLiveData<List<ReciteCourse>> courses = new MutableLiveData<>();
    public final MutableLiveData<List<SubjectItem.BooKItem>> bookItems = new MutableLiveData<>();
    public final MutableLiveData<ReciteCourse> selectedCourse = new MutableLiveData<>();
    /**
     * Book lists keyed by course prefix. selectCourse shows a cached list instead of calling
     * requestBooks, and refreshBooks replaces the entry.
     */
    public final Map<String, List<SubjectItem.BooKItem>> subjectsCache = new HashMap<>();

    /**
     * Returns the BooksViewModel scoped to the given activity. The factory runs only when the
     * activity has none yet, so every call for one activity shares the same state.
     */
    public static BooksViewModel getInstance(final FragmentActivity activity) {
        return ViewModelProviders.of(activity, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
                return (T) new BooksViewModel();
            }
        }).get(BooksViewModel.class);
    }

    public ReciteMode getMode() {
        return mode;
    }

    public String getTiCourse() {
        return tiCourse;
    }

    public final void requestBooks(final ReciteCourse course) {
        ReciteApi.api().getBooks(course.getPrefix())
                .subscribeOn(Schedulers.io())
                .flatMap((rsp) -> {
                    // The mode is fetched inside the books chain, on the io thread, with a
                    // blocking call. A failed request falls back to the mock reply holding 0, so
                    // the mode is still set.
                    if (null == mode) {
                        BaseRsp<Integer> mockRsp = new BaseRsp<>();
                        mockRsp.setData(0);
                        Integer value = ReciteApi.remoteApi(0).getMode()
                                .onErrorReturnItem(mockRsp)
                                .blockingFirst()
                                .getData();
                        mode = ReciteMode.of(value);
                    }
                    return Observable.just(rsp);
                })
                .subscribe(new ApiObserverNew<BaseRsp<List<SubjectItem.BooKItem>>>() {
                    @Override
                    public void onData(final BaseRsp<List<SubjectItem.BooKItem>> rsp) {
                        // The cache entry and the published list are the same list object, so
                        // subjects set later on its books by prefetchSubjects or loadBookSubjects
                        // show in both.
                        subjectsCache.put(course.getPrefix(), rsp.getData());
                        bookItems.setValue(rsp.getData());
                        prefetchSubjects(rsp.getData());
                    }
                });
    }

    /**
     * Loads one book's subjects when the activity's item callback gets a book item. It stores them
     * on the book and posts the current list again.
     */
    public void loadBookSubjects(final SubjectItem.BooKItem book) {
        ReciteApi.api().getBookSubjects(book.getId())
                .subscribe(new ApiObserverNew<BaseRsp<List<SubjectItem>>>() {
                    @Override
                    public void onData(final BaseRsp<List<SubjectItem>> rsp) {
                        book.setSubjects(rsp.getData());
                        // The book was changed in place, so setting the same list again is what
                        // makes observers rebind and show the new subjects.
                        if (ListUtils.isNotEmpty(bookItems.getValue())) {
                            bookItems.setValue(bookItems.getValue());
                        }
                    }
                });
    }

    /**
     * Fetches subjects for each book one after another, with blocking calls on an io thread, and
     * writes them into the book objects. Nothing is emitted; the results reach the screen only
     * through the shared book objects.
     */
    public final void prefetchSubjects(final List<SubjectItem.BooKItem> list) {
        Observable.<Void>create(e -> {
            for (SubjectItem.BooKItem book : list) {
                List<SubjectItem> subjects = ReciteApi.remoteApi(0)
                        .getBookSubjects(book.getId())
                        .blockingFirst()
                        .getData();
                book.setSubjects(subjects);
            }
        }).subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Needs both a loaded course list and a selected course; otherwise it returns without a
     * request.
     */
    public void refreshBooks() {
        if (ListUtils.isEmpty(courses.getValue())) {
            return;
        }
        if (selectedCourse.getValue() == null) {
            return;
        }
        final String prefix = selectedCourse.getValue().getPrefix();
        // The list from the last load of this prefix is compared with the fresh list position by
        // position.
        final List<SubjectItem.BooKItem> lastCacheBooks = subjectsCache.get(prefix);
        // Reload the books; subjects are fetched again only for books whose subjects were already loaded
        ReciteApi.remoteApi(1).getBooks(prefix)
                .flatMap((rsp) -> {
                    // The loop stops at the shorter list. For example, 5 fresh books against 3
                    // cached books checks only indexes 0 to 2.
                    for (int i = 0; i < rsp.getData().size() && i < lastCacheBooks.size(); i++) {
                        SubjectItem.BooKItem cache = lastCacheBooks.get(i);
                        SubjectItem.BooKItem book = rsp.getData().get(i);
                        // A book that has moved to another index fails the id check and comes back
                        // without subjects.
                        if (cache.getId() == book.getId() && !ListUtils.isEmpty(cache.getSubjects())) {
                            List<SubjectItem> subjects = ReciteApi.remoteApi(0)
                                    .getBookSubjects(book.getId())
                                    .blockingFirst()
                                    .getData();
                            book.setSubjects(subjects);
                        }
                    }
                    return Observable.just(rsp);
                }).subscribe(new ApiObserverNew<BaseRsp<List<SubjectItem.BooKItem>>>() {
            @Override
            public void onData(final BaseRsp<List<SubjectItem.BooKItem>> rsp) {
                List<SubjectItem.BooKItem> books = rsp.getData();
                // The fresh list replaces the cache entry and is published, so the old book
                // objects are dropped.
                subjectsCache.put(prefix, books);
                bookItems.setValue(books);
            }
        });
    }

    public void selectCourse(final String course) {
        // Passing the key that is already selected does nothing.
        if (TextUtils.equals(tiCourse, course)) {
            return;
        }
        tiCourse = course;
        // With no course list yet, the courses are fetched for this key, and the first course
        // returned is selected and its books requested. An empty reply leaves everything unset.
        if (ListUtils.isEmpty(courses.getValue())) {
            ReciteApi.api().getCourses(course)
                    .subscribe(new ApiObserverNew<BaseRsp<List<ReciteCourse>>>() {
                        @Override
                        public void onData(final BaseRsp<List<ReciteCourse>> rsp) {
                            if (ListUtils.isNotEmpty(rsp.getData())) {
                                courses.setValue(rsp.getData());
                                ReciteCourse first = rsp.getData().get(0);
                                selectedCourse.setValue(first);
                                requestBooks(first);
                            }
                        }
                    });
            return;
        }
        // Picks the course whose prefix equals the key and keeps the previously selected course
        // when none matches. For example, the key X with prefixes [A, X] selects the second
        // course.
        ReciteCourse newCourse = Observable
                .fromIterable(courses.getValue())
                .filter((c) -> TextUtils.equals(c.getPrefix(), tiCourse))
                .defaultIfEmpty(selectedCourse.getValue())
                .blockingFirst();
        selectedCourse.setValue(newCourse);

        // Cache keys are course prefixes, so a key that matched no prefix is not found here, and
        // the books of the kept course are requested again.
        if (subjectsCache.containsKey(tiCourse)) {
            bookItems.setValue(subjectsCache.get(tiCourse));
        } else {
            requestBooks(newCourse);
        }
    }

    /**
     * Stores the mode at once and sends its server value; the result of that request is not
     * observed here.
     */
    public void changeMode(ReciteMode mode) {
        this.mode = mode;
        ReciteApi.api().setMode(mode.toServerModel()).subscribe();
    }

}
