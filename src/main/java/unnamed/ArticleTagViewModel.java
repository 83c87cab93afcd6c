/*
 * Keeps a live list of tag groups for a screen and fetches one article's tags as an Observable.
 * Adding or removing a group reads the current list, edits that same list object, and posts it
 * back. fetchTagGroups does not touch the held list.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.vallenix.android.business.moment.bean.ArticleTag;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;

public class ArticleTagViewModel extends ViewModel {
    public MutableLiveData<List<List<ArticleTag>>> tagGroups = new MutableLiveData<>();

    /**
     * Starts a new list when the holder has no value set yet.
     */
    public void addTagGroup(List<ArticleTag> group) {
        List<List<ArticleTag>> tagGroups = this.tagGroups.getValue();
        if (tagGroups == null) {
            tagGroups = new ArrayList<>();
        }
        tagGroups.add(group);
        // postValue delivers the edited list to observers later, on the main thread, so a getValue
        // call right after this may not yet see the change.
        this.tagGroups.postValue(tagGroups);
    }

    public void removeTagGroup(List<ArticleTag> group) {
        List<List<ArticleTag>> tagGroups = this.tagGroups.getValue();
        // There is no null check here, so a group can only be removed after the holder already has
        // a value.
        tagGroups.remove(group);
        this.tagGroups.postValue(tagGroups);
    }

    public int getGroupCount() {
        List<List<ArticleTag>> groups = this.tagGroups.getValue();
        return groups != null ? groups.size() : 0;
    }

    public MutableLiveData<List<List<ArticleTag>>> getTagGroups() {
        return tagGroups;
    }

    public Observable<List<ArticleTag>> fetchTagGroups(long articleId) {
        return ArticleNumApi.getApi()
                .getTagList(articleId, 1)
                .flatMap(rsp -> {
                    List<ArticleTag> res = new ArrayList<>();
                    // A null response or null data gives an empty list, so subscribers never
                    // receive null.
                    if (rsp != null && rsp.getData() != null) {
                        res = rsp.getData();
                    }
                    return Observable.just(res);
                });
    }
}
