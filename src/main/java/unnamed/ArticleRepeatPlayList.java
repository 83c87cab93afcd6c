/*
 * Pages articles for a repeat-play list by handing each load to the AudioRepeatPlayManager
 * singleton with the current play mode. Page keys are article scores. The first page starts at
 * initialKey, or at a fixed offset from the anchor's score when an anchor is set. Each later key
 * is the last article's score. After a successful load, the manager's result index is posted to
 * resultIndex for observers.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import com.vallenix.android.business.moment.auido.AudioRepeatPlayManager;
import com.vallenix.android.business.moment.bean.Article;

import java.util.List;

public class ArticleRepeatPlayList extends PagedViewModel<Article, Long> {
    public long initialKey = 0L;
    public int playMode;
    public AudioPlayItem anchor;
    public MutableLiveData<Integer> resultIndex = new MutableLiveData<>();

    public LiveData<Integer> getResultIndex() {
        return resultIndex;
    }

    @Override
    public void loadPage(Long key, int pageCount, PageCallback<Article> callback) {
        // Only the first-page key is replaced, and only when an anchor exists; without one, the
        // initial key 0 is passed through unchanged.
        if (key == initialKey && anchor != null) {
            key = anchor.score + 432000000L;
        }
        loadArticles(key, callback, 1, null);
    }

    public final void loadArticles(Long key, PageCallback<Article> callback, int type, LifecycleOwner lifecycleOwner) {
        // Paged loads from loadPage use type 1 with no lifecycle owner; requestArticles uses type
        // 2 and passes its owner along.
        AudioRepeatPlayManager.getInstance().loadPlaylist(playMode, key, type, new AudioRepeatPlayManager.ArticleLoadCallback<Article>() {
            @Override
            public void onError(Throwable e) {
                callback.onError(e);
            }

            @Override
            public void onLoaded(List<Article> item, List<Article> result, int resultIndex) {
                callback.onSuccess(result);
                // The page goes to the paging callback first, then the index is posted; postValue
                // allows this to run off the main thread.
                ArticleRepeatPlayList.this.resultIndex.postValue(resultIndex);
            }
        }, lifecycleOwner);
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public void setAnchor(AudioPlayItem item) {
        this.anchor = item;
    }

    public void requestArticles(Long key, PageCallback<Article> callback, LifecycleOwner lifecycleOwner) {
        loadArticles(key, callback, 2, lifecycleOwner);
    }

    @Override
    public Long getInitialPage() {
        return initialKey;
    }

    @Override
    public Long getNextKey(Long nextPage, List<Article> dataList) {
        // The next key is the last article's score, e.g. a page ending at score 1500 gives 1500;
        // an empty page gives 0, which equals the default initialKey.
        return CollectionUtils2.isNotEmpty(dataList) ? dataList.get(dataList.size() - 1).getScore() : 0L;
    }
}
