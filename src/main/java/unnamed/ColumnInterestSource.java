/*
 * Pages through an owner's column interest list, using the score of the last loaded column as the
 * cursor for the next page. Each request runs through BlockingApiClient with the page size and
 * owner id, and the result reaches the paging code through a ListCallbackObserver. The nested
 * factory builds one instance per owner id for a ViewModelProvider.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.annotation.NonNull;

import com.vallenix.android.business.moment.bean.Column;

import java.util.List;

public class ColumnInterestSource extends PagedViewModel<Column, Long> {
    public final long ownerId;

    public ColumnInterestSource(long ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public Long getInitialPage() {
        // Null marks the first page, which loadPage requests without a score parameter.
        return null;
    }

    @Override
    public Long getNextKey(final Long key, final List<Column> list) {
        // An empty or null page returns null, which ends paging; a page whose last column has
        // score 120 makes the next request send score=120.
        if (CollectionUtils2.isNotEmpty(list)) {
            return list.get(list.size() - 1).getScore();
        }
        return null;
    }

    @Override
    public void loadPage(final Long key, final int pageSize, final PageCallback<Column> pageCallback) {
        BlockingApiClient.create(() -> {
            RequestParams params = new RequestParams();
            params.addParam("num", pageSize);
            params.addParam("ownerId", ownerId);
            // Long.MIN_VALUE is treated like null, so no score is sent.
            if (key != null && key.longValue() != Long.MIN_VALUE) {
                params.addParam("score", key.longValue());
            }
            return BlockingApiClient.getList(ApiPaths.buildWebAppUrl("/column/interest/list"), params, Column.class);
        }).subscribe(new ListCallbackObserver<Column>(pageCallback));
    }

    public void reloadIfEmpty() {
        // Invalidates to force a fresh load when no paged data exists yet or its first list is
        // empty; loaded data is left alone.
        if (this.getPagedData() == null || this.getPagedData().getValue() == null
                || CollectionUtils2.isEmpty(((ListTriple) this.getPagedData().getValue()).firstList)) {
            this.invalidate();
        }
    }

    public static class ColumnSourceFactory implements ViewModelProvider.Factory {
        public final long ownerId;

        public ColumnSourceFactory(long ownerId) {
            this.ownerId = ownerId;
        }

        @Override
        @NonNull
        public <T extends ViewModel> T create(@NonNull final Class<T> clazz) {
            // Unchecked cast: a ColumnInterestSource is returned whatever class is requested.
            return (T)new ColumnInterestSource(this.ownerId);
        }
    }
}
