/*
 * Adds search input and two extra live values to a paged view model. Subclasses supply the search,
 * the clearing of the query, the total result count and the request id.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * A paged search whose pages come with the total result count and the server's request id.
 */
public abstract class PagedViewModelWithRequestId<T, Key> extends PagedViewModel<T, Key> {

    public abstract void search(String coursePrefix, String query);

    public abstract void clearQuery();

    public abstract MutableLiveData<Integer> getTotalCount();

    public abstract MutableLiveData<Long> getRequestId();
}
