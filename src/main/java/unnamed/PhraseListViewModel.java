/*
 * Pages chat phrases from the IM API by offset, switching to a search endpoint when a keyword is
 * set. loadPage fetches through requestPhrases, unwraps the response data and forwards it to the
 * paging callback via PhraseListObserver. It keeps that callback so updatePhrase and removePhrase
 * can later push edited lists through it. setKeyword and reloadIfEmpty call the base class's
 * refresh.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.im.chat.subpage.phrase.Phrase;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.List;

public class PhraseListViewModel extends PagedViewModel<Phrase, Integer> {
    public String keyword;
    /**
     * Holds the callback from the most recent loadPage; update and remove return -1 until a page
     * has loaded.
     */
    public PageCallback<Phrase> callback;
    public PhraseListViewModel() {
    }

    @Override
    public void loadPage(Integer pageKey, int requestedLoadSize, PageCallback<Phrase> callback) {
        this.callback = callback;
        requestPhrases(pageKey, requestedLoadSize)
                .flatMap(rsp -> Observable.just(rsp.getData()))
                .subscribe(new PhraseListObserver<>(callback));
    }

    @Override
    public Integer getInitialPage() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer preKey, List<Phrase> items) {
        // Keys are item offsets: a page at offset 20 that returns 10 phrases gives 30, and an
        // empty or null page keeps the same key.
        int base = preKey == null ? 0 : preKey;
        return base + (CollectionUtils2.isNotEmpty(items) ? items.size() : 0);
    }

    public void reloadIfEmpty() {
        if (getPagedData() == null
                || getPagedData().getValue() == null
                || CollectionUtils2.isEmpty(getPagedData().getValue().firstList)) {
            refresh();
        }
    }

    public void setKeyword(String keyword) {
        // An unchanged keyword skips the refresh, so setting the same search twice doesn't reload.
        if (StringUtils.isEqual(this.keyword, keyword)) {
            return;
        }

        this.keyword = keyword;
        refresh();
    }

    public int updatePhrase(Phrase phrase) {
        if (phrase == null) {
            return -1;
        }

        // Update and remove both find the first loaded phrase with a matching id and change the
        // loaded list in place. They re-deliver the whole list through the stored callback and
        // return the phrase's index, or -1 when nothing matched.
        ListTriple<Phrase> value = getPagedData().getValue();
        if (value != null && !CollectionUtils.isEmpty(value.firstList) && callback != null) {
            for (int index = 0; index < value.firstList.size(); index++) {
                Phrase item = value.firstList.get(index);
                if (item.getId() == phrase.getId()) {
                    // The loaded item copies the new data through clone, so the list keeps the
                    // same object.
                    item.clone(phrase);
                    callback.onSuccess(value.firstList);
                    return index;
                }
            }
        }

        return -1;
    }

    public int removePhrase(Phrase phrase) {
        if (phrase == null) {
            return -1;
        }

        ListTriple<Phrase> value = getPagedData().getValue();
        if (value != null && !CollectionUtils.isEmpty(value.firstList) && callback != null) {
            for (int index = 0; index < value.firstList.size(); index++) {
                Phrase item = value.firstList.get(index);
                if (item.getId() == phrase.getId()) {
                    value.firstList.remove(item);
                    callback.onSuccess(value.firstList);
                    return index;
                }
            }
        }

        return -1;
    }

    /**
     * An empty keyword lists all phrases; otherwise the same offset and limit go to the search
     * call.
     */
    public final Observable<BaseRsp<List<Phrase>>> requestPhrases(int offset, int limit) {
        if (StringUtils.isEmpty(keyword)) {
            return ImApiFactory.getApi().getPhrases(offset, limit);
        } else {
            return ImApiFactory.getApi().searchPhrases(keyword, offset, limit);
        }
    }

    public static class PhraseListObserver<T> extends ApiSubscriber<List<T>> {

        public final PageCallback<T> callback;

        public PhraseListObserver(@NonNull PageCallback<T> observer) {
            this.callback = observer;
        }

        @Override
        public void onNext(List<T> data) {
            // The ApiSubscriber handling runs before the paging callback sees the data or the
            // error.
            super.onNext(data);
            callback.onSuccess(data);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            callback.onError(e);
        }
    }

    public static class PhraseViewModelFactory implements ViewModelProvider.Factory {

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is ignored and the cast is unchecked, so this factory suits only requests
            // for PhraseListViewModel.
            return (T) new PhraseListViewModel();
        }
    }
}
