/*
 * Keeps the subtype page's search in LiveData so it outlives activity recreation. search records
 * the keyword, disposes the previous request, and then delivers the response data to result or the
 * failure to error on the main thread scheduler.
 */
package com.vallenix.android.im.search.subtype;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.im.search.common.SearchResult;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import unnamed.ImApiFactory;
import unnamed.MainThreadScheduler;

/**
 * Search of the chat search subtype page: the keyword searched last and its result or error. A new
 * search drops the one still running.
 */
public class SearchSubtypeViewModel extends ViewModel {
    public final MutableLiveData<String> keyword = new MutableLiveData<>();
    public final MutableLiveData<SearchResult> result = new MutableLiveData<>();
    public final MutableLiveData<Throwable> error = new MutableLiveData<>();
    public Disposable searching;

    public void search(String key) {
        if (searching != null) {
            searching.dispose();
        }
        // LiveData.setValue must run on the main thread, so search is to be called from it.
        keyword.setValue(key);
        // An empty parameter map, so unlike the summary page no len is sent.
        searching = ImApiFactory.getApi().searchConversations(key, new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe((BaseRsp<SearchResult> rsp) -> result.setValue(rsp.getData()), error::setValue);
    }

    @Override
    protected void onCleared() {
        // Disposing here stops a response arriving after the ViewModel is cleared from setting
        // values.
        super.onCleared();
        if (searching != null) {
            searching.dispose();
        }
    }
}
